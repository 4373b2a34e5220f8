/*
 * Lets Dagger inject TagViewActivity through a generated subcomponent that installs this module,
 * so a TagSelectPresenter asking for its View receives the activity being injected.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.edit.TagSelectPresenter
import com.prilaren.edit.TagViewActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class TagViewActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [TagViewActivityModule::class])
    fun bindTagViewActivity(): TagViewActivity
  }

  @Provides
  fun provideTagSelectPresenterView(activity: TagViewActivity): TagSelectPresenter.View = activity
}
