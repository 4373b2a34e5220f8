/*
 * Registers LastNameFragment with dagger.android and, inside its subcomponent, provides the
 * fragment cast to LastNamePresenter.View for the presenter's view.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.lastName.LastNameFragment
import com.prilaren.newOnboardingV2.lastName.LastNamePresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class LastNameFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                LastNameFragmentModule::class
            ]
        )
        fun bindLastNameFragment(): LastNameFragment
    }

    @Provides
    fun provideLastNamePresenterView(fragment: LastNameFragment) =
        fragment as LastNamePresenter.View
}
