/*
 * Provides the profile-list editing screen's dependencies inside the subcomponent generated from
 * Builder. The injected EditProfileListActivity fills two interfaces, the presenter's View and the
 * adapter's Activity, and it is also the argument used to build the adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.editVersion3.EditProfileListActivity
import com.prilaren.editVersion3.EditProfileListAdapter
import com.prilaren.editVersion3.EditProfileListPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class EditProfileListActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [EditProfileListActivityModule::class])
    fun bindEditProfileListActivity(): EditProfileListActivity
  }

  @Provides
  fun provideEditProfileListPresenterView(activity: EditProfileListActivity)
      : EditProfileListPresenter.View = activity

  @Provides
  fun provideEditProfileListAdapterView(activity: EditProfileListActivity)
      : EditProfileListAdapter.Activity = activity

  /**
   * Unscoped, so injecting EditProfileListAdapter in two places would yield two separate adapters
   * over the same activity.
   */
  @Provides
  fun provideEditProfileListAdapter(activity: EditProfileListActivity)
      : EditProfileListAdapter = EditProfileListAdapter(activity)
}
