/*
 * Wires the filters fragment into Dagger. The Builder generates an Android injector whose
 * subcomponent installs this module, so the fragment instance being injected is available to every
 * provider here. That fragment is handed out as the presenter's View and as the Fragment callback
 * of both adapters. Each adapter provider builds a new adapter around it.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.DaysAvailableAdapter
import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.FilterCategoriesAdapter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperiencesFiltersFragmentModule {

    @Module
    interface Builder {
        /**
         * AndroidSupportInjection.inject in the fragment relies on this binding.
         */
        @ContributesAndroidInjector(modules = [ExperiencesFiltersFragmentModule::class])
        fun bindExperiencesFiltersFragment(): ExperiencesFiltersFragment
    }


    @Provides
    fun provideExperiencesFiltersPresenterView(fragment: ExperiencesFiltersFragment): ExperiencesFiltersPresenter.View {
        return fragment
    }

    @Provides
    fun provideDaysOfWeekAdapterView(fragment: ExperiencesFiltersFragment): DaysAvailableAdapter.Fragment {
        return fragment
    }
    @Provides
    fun provideDaysOfWeekAdapter(fragment: ExperiencesFiltersFragment): DaysAvailableAdapter {
        return DaysAvailableAdapter(fragment)
    }


    @Provides
    fun provideFilterCategoriesAdapterView(fragment: ExperiencesFiltersFragment): FilterCategoriesAdapter.Fragment {
        return fragment
    }
    @Provides
    fun provideFilterCategoriesAdapter(fragment: ExperiencesFiltersFragment): FilterCategoriesAdapter {
        return FilterCategoriesAdapter(fragment)
    }
}
