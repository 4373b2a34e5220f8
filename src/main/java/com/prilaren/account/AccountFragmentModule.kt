/*
 * Dagger module that lets AccountFragment receive injections. The nested Builder has
 * dagger-android generate a subcomponent for the fragment that uses this module. The providers
 * expose that same fragment as the adapter's and the presenter's view and build an AccountAdapter
 * from it.
 */
package com.prilaren.account

import android.content.SharedPreferences
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@dagger.Module
class AccountFragmentModule {

    @Provides
    fun provideSettingsAdapterView(fragment: AccountFragment): AccountAdapter.Fragment = fragment

    @Provides
    fun provideSettingsAdapter(
        fragment: AccountFragment,
        pref: SharedPreferences
    ): AccountAdapter = AccountAdapter(fragment, pref)

    @Provides
    fun provideAppBuggyPresenterView(fragment: AccountFragment): AccountPresenter.View = fragment

    @dagger.Module
    interface Builder {
        @ContributesAndroidInjector(modules = [AccountFragmentModule::class])
        fun bindSettingsFragment(): AccountFragment
    }
}
