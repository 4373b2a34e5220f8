/*
 * Dagger module that lets the onboarding list fragment stand in for both the presenter's View and
 * the adapter's Fragment dependencies. It builds the adapter from that same fragment plus the
 * injected SharedPreferences. Builder declares the injector that uses this module for
 * OnboardingListFragment.
 */
package com.prilaren.newOnboardingV2.list

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class OnboardingListFragmentModule
{
    @Provides
    fun provideListPresenterView(fragment: OnboardingListFragment): OnboardingListPresenter.View
    {
        return fragment
    }
    
    @Provides
    fun provideOnboardingListAdapterView(fragment: OnboardingListFragment): OnboardingListAdapter.Fragment
    {
        return fragment
    }
    
    @Provides
    fun provideOnboardingListAdapter(
        fragment: OnboardingListFragment,
        preferences: SharedPreferences): OnboardingListAdapter
    {
        return OnboardingListAdapter(fragment, preferences)
    }
    
    @Module
    interface Builder
    {
        @ContributesAndroidInjector(modules = [OnboardingListFragmentModule::class])
        fun bindOnboardingListFragment(): OnboardingListFragment
    }
}
