/*
 * Dagger module that hands the filters fragment to its presenter and to both list adapters, typed
 * as the interfaces each one expects. The adapters are built with the fragment, so their clicks
 * reach onDayClicked and onCategoryClicked. The nested Builder declares a
 * ContributesAndroidInjector subcomponent that installs this module, which is what the fragment's
 * AndroidSupportInjection.inject call uses.
 */
package com.prilaren.experiences.browse.filters

import com.prilaren.experiences.browse.filters.adapters.DaysAvailableAdapter
import com.prilaren.experiences.browse.filters.adapters.FilterCategoriesAdapter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class ExperiencesFiltersFragmentModule {

    @Provides
    fun provideExperiencesFiltersPresenterView(fragment: ExperiencesFiltersFragment): ExperiencesFiltersPresenter.View = fragment

    @Provides
    fun provideDaysOfWeekAdapterView(fragment: ExperiencesFiltersFragment): DaysAvailableAdapter.Fragment = fragment

    @Provides
    fun provideDaysOfWeekAdapter(fragment: ExperiencesFiltersFragment): DaysAvailableAdapter = DaysAvailableAdapter(fragment)

    @Provides
    fun provideFilterCategoriesAdapterView(fragment: ExperiencesFiltersFragment): FilterCategoriesAdapter.Fragment = fragment

    @Provides
    fun provideFilterCategoriesAdapter(fragment: ExperiencesFiltersFragment): FilterCategoriesAdapter = FilterCategoriesAdapter(fragment)

    @Module
    interface Builder {
        // The generated subcomponent gets the fragment instance that these provider methods
        // receive.
        @ContributesAndroidInjector(modules = [ExperiencesFiltersFragmentModule::class])
        fun bindExperiencesFiltersFragment(): ExperiencesFiltersFragment
    }
}
