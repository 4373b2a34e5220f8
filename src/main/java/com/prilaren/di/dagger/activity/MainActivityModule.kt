/*
 * Provides MainActivity's dependencies inside the subcomponent generated from Builder. The one
 * activity instance is bound to three interfaces: AdView, RateAppPresenter.View and
 * MainPresenter.View. It is also passed in to construct the filter suggestion adapter.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.ads.ui.AdView
import com.prilaren.main.MainActivity
import com.prilaren.main.MainPresenter
import com.prilaren.main.adapter.FilterSuggestionListAdapter
import com.prilaren.rateapp.RateAppPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class MainActivityModule {
  @Module
  interface Builder {
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    fun bindMainActivity(): MainActivity
  }

  @Provides
  fun provideAdView(activity: MainActivity): AdView = activity

  @Provides
  fun provideRateAppView(activity: MainActivity): RateAppPresenter.View = activity

  @Provides
  fun providePresenterView(activity: MainActivity): MainPresenter.View = activity

  /**
   * No scope is declared, so every request builds a new FilterSuggestionListAdapter around the
   * same activity.
   */
  @Provides
  fun provideOopAdapter(activity: MainActivity): FilterSuggestionListAdapter =
      FilterSuggestionListAdapter(activity)
}
