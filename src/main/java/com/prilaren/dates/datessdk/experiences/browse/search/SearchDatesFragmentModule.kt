/*
 * Wires the search fragment into Dagger. The nested Builder generates the fragment's injector
 * using this module, which supplies the fragment itself wherever SearchDatesPresenter.View is
 * required.
 */
package com.prilaren.dates.datessdk.experiences.browse.search

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SearchDatesFragmentModule {

    @Provides
    fun provideSearchDatesPresenterView(fragment: SearchDatesFragment): SearchDatesPresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = arrayOf(SearchDatesFragmentModule::class))
        fun bindSearchDatesFragment(): SearchDatesFragment
    }
}
