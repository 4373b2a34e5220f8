/*
 * Wires ExperienceSettingsFragment into Dagger: the fragment itself is supplied wherever
 * ExperienceSettingsPresenter.View is requested, and the nested Builder creates the fragment's
 * injector with this same module.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperienceSettingsFragmentModule {
  @Provides
  fun provideExperienceSettingsPresenterView(fragment: ExperienceSettingsFragment):
      ExperienceSettingsPresenter.View = fragment

  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [ExperienceSettingsFragmentModule::class])
    fun bindExperienceSettingsFragment(): ExperienceSettingsFragment
  }
}
