/*
 * Dagger wiring for the settings fragment. The nested Builder's @ContributesAndroidInjector
 * creates an injector that installs this module. That injector supplies the fragment itself as
 * both the adapter's Fragment callback and the presenter's View. The adapter is built from that
 * same fragment plus SharedPreferences.
 */
package com.prilaren.mutualUpSettings

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class MutualUpSettingsFragmentModule {

    @Provides
    fun provideSettingsAdapterView(fragment: MutualUpSettingsFragment): MutualUpAdapter.Fragment {
        return fragment
    }

    @Provides
    fun provideSettingsAdapter(fragment: MutualUpSettingsFragment, pref: SharedPreferences): MutualUpAdapter {
        return MutualUpAdapter(fragment, pref)
    }

    @Provides
    fun provideAppBuggyPresenterView(fragment: MutualUpSettingsFragment): MutualUpSettingsPresenter.View {
        return fragment
    }

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [MutualUpSettingsFragmentModule::class])
        fun bindSettingsFragment(): MutualUpSettingsFragment
    }
}
