package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class FilteredDatesFragmentModule {

  @Provides
  fun provideFilteredExperiencesPresenterView(
      activity: FilteredDatesFragment): FilteredDatesPresenter.View {
    // The fragment must implement FilteredDatesPresenter.View, or this cast throws when injection
    // runs.
    return activity as FilteredDatesPresenter.View
  }

  @dagger.Module
  interface Builder {
    /**
     * Listing this module here makes the View binding available only inside the fragment's own
     * injector.
     */
    @ContributesAndroidInjector(modules = [FilteredDatesFragmentModule::class])
    fun bindFilteredDatesFragment(): FilteredDatesFragment
  }
}
