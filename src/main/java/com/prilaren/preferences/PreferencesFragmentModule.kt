/*
 * Wires the preferences screen into Dagger: a generated subcomponent injects PreferencesFragment,
 * and this module hands that same fragment back as the presenter's View and as the adapter's
 * Activity.
 */
package com.prilaren.preferences

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class PreferencesFragmentModule {
    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [PreferencesFragmentModule::class])
        fun bindPreferencesFragment(): PreferencesFragment
    }

    @Provides
    fun providePreferencesPresenterView(fragment: PreferencesFragment): PreferencesPresenter.View = fragment

    @Provides
    fun provideApplyFiltersAdapterView(fragment: PreferencesFragment): ApplyFiltersAdapter.Activity = fragment

    /**
     * Unscoped, so every request builds a new adapter around the fragment and SharedPreferences.
     */
    @Provides
    fun provideApplyFiltersAdapter(fragment: PreferencesFragment, pref: SharedPreferences): ApplyFiltersAdapter =
            ApplyFiltersAdapter(fragment, pref)
}
