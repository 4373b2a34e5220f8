/*
 * Dagger module that generates an injector for FilteredExperiencesActivity and supplies that
 * activity as the presenter's View.
 */
package com.prilaren.experiences.browse.filteredExperiences

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class FilteredExperiencesActivityModule {

    @Module
    interface Builder {
        /**
         * The generated injector installs this module, so the provider below receives the injected
         * activity.
         */
        @ContributesAndroidInjector(modules = [FilteredExperiencesActivityModule::class])
        fun bindFilteredExperiencesActivity(): FilteredExperiencesActivity
    }

    @Provides
    fun provideFilteredExperiencesPresenterView(activity: FilteredExperiencesActivity): FilteredExperiencesPresenter.View = activity
}
