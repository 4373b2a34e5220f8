/*
 * Provides EditProfileActivity's dependencies in its generated subcomponent. The activity itself
 * serves as the presenter's View and is also used to construct InstagramApp.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.edit.EditProfileActivity
import com.prilaren.edit.EditProfilePresenter
import com.prilaren.library.instagram.InstagramApp
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class EditProfileActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [EditProfileActivityModule::class])
    fun bindEditProfileActivity(): EditProfileActivity
  }

  @Provides
  fun provideEditProfilePresenterView(activity: EditProfileActivity): EditProfilePresenter.View = activity

  /**
   * InstagramApp has no scope here, so each request creates a separate instance tied to this
   * activity.
   */
  @Provides
  fun provideInstagramApp(activity: EditProfileActivity): InstagramApp = InstagramApp(activity)
}
