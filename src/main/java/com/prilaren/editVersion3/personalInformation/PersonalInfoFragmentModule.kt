/*
 * Dagger setup that generates an injector for the personal information fragment and hands that
 * fragment to the presenter as its View.
 */
package com.prilaren.editVersion3.personalInformation

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
public class PersonalInfoFragmentModule {

  @Provides
  fun providePersonalInformationPresenterView(fragment: PersonalInfoFragment): PersonalInformationPresenter.View {
    return fragment
  }

  @Module
  public interface Builder {
    @ContributesAndroidInjector(modules = [PersonalInfoFragmentModule::class])
    public fun bindPersonalInfoFragment(): PersonalInfoFragment
  }
}
