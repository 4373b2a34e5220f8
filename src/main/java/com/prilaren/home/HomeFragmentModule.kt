/*
 * Dagger wiring for HomeFragment. Builder generates an injector that installs this module, whose
 * providers hand out the fragment itself as AdView and HomePresenter.View.
 */
package com.prilaren.home

import com.prilaren.ads.ui.AdView
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class HomeFragmentModule  {

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [HomeFragmentModule::class])
        fun bindHomeFragment(): HomeFragment
    }

    @Provides
    fun provideAdView(activity: HomeFragment): AdView { return activity }

    @Provides
    fun providePresenterView(activity: HomeFragment): HomePresenter.View { return activity }

    /**
     * The method has no scope annotation, so each injection builds a new adapter around the
     * fragment.
     */
    @Provides
    fun provideOopAdapter(activity: HomeFragment): FilterSuggestionListAdapter { return FilterSuggestionListAdapter(activity) }
}
