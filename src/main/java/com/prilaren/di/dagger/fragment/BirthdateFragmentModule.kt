/*
 * Dagger module that hands BirthdateFragment to its presenter as BirthdatePresenter.View; the
 * nested Builder generates the fragment's Android injector with this module installed.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment
import com.prilaren.newOnboardingV2.birthdate.BirthdatePresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class BirthdateFragmentModule {

    @Provides
    fun provideBirthdatePresenterView(fragment: BirthdateFragment) = fragment as BirthdatePresenter.View

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [BirthdateFragmentModule::class])
        fun bindBirthdateFragment(): BirthdateFragment
    }

}
