/*
 * Dagger wiring that injects the filtered dates fragment and supplies that same fragment as its
 * presenter's View.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class FilteredDatesFragmentModule {

  @Provides
  fun provideFilteredExperiencesPresenterView(
      fragment: FilteredDatesFragment): FilteredDatesPresenter.View {
    return fragment
  }

  /**
   * This contributes an injector for the fragment that uses the module above.
   */
  @dagger.Module
  interface Builder {
    @ContributesAndroidInjector(modules = [FilteredDatesFragmentModule::class])
    fun bindFilteredDatesFragment(): FilteredDatesFragment
  }
}
