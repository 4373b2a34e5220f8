/*
 * Provides Dagger bindings for the settings screen: the injected SettingsFragment is exposed as
 * the presenter's View, and Builder generates the fragment's injector.
 */
package com.prilaren.settings

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class SettingsFragmentModule {

    @Provides
    fun provideSettingsPresenterView(fragment: SettingsFragment) = fragment as SettingsPresenter.View

    @Module
    interface Builder{
        @ContributesAndroidInjector(modules = (arrayOf(SettingsFragmentModule::class)))
        fun bindSettingsFragmet(): SettingsFragment
    }

}
