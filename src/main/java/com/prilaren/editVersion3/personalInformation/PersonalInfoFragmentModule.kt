package com.prilaren.editVersion3.personalInformation

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
public class PersonalInfoFragmentModule {

  @Provides
  fun providePersonalInformationPresenterView(fragment: PersonalInfoFragment): PersonalInformationPresenter.View {
    // Injection fails with a ClassCastException unless the fragment implements the presenter's
    // View.
    return fragment as PersonalInformationPresenter.View
  }

  @Module
  public interface Builder {
    /**
     * The fragment's injector is built with this module, so it can resolve the View binding.
     */
    @ContributesAndroidInjector(modules = [PersonalInfoFragmentModule::class])
    public fun bindPersonalInfoFragment(): PersonalInfoFragment
  }
}
