/*
 * Provides the personal information screen's dependencies inside the subcomponent generated from
 * Builder. PersonalInformationActivity is bound both as the presenter's View and as
 * PersonalInfoAdapter's Activity interface, and it is the constructor argument for that adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.editVersion3.personalInformation.PersonalInfoAdapter
import com.prilaren.editVersion3.personalInformation.PersonalInformationActivity
import com.prilaren.editVersion3.personalInformation.PersonalInformationPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class PersonalInformationActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [PersonalInformationActivityModule::class])
    fun bindPersonalInformationActivity(): PersonalInformationActivity
  }

  @Provides
  fun providePersonalInformationPresenterView(activity: PersonalInformationActivity)
      : PersonalInformationPresenter.View = activity

  /**
   * Callers asking for the adapter's Activity interface receive the activity being injected, not a
   * separate object.
   */
  @Provides
  fun providePersonalInformationAdapterView(activity: PersonalInformationActivity)
      : PersonalInfoAdapter.Activity = activity

  /**
   * Unscoped, so a new PersonalInfoAdapter is constructed for every request.
   */
  @Provides
  fun providePersonalInformationAdapter(activity: PersonalInformationActivity)
      : PersonalInfoAdapter = PersonalInfoAdapter(activity)
}
