/*
 * Lets dagger.android inject FirstNameFragment, and within that fragment's subcomponent binds the
 * fragment itself as FirstNamePresenter.View so the presenter can be constructed with it.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.firstName.FirstNameFragment
import com.prilaren.newOnboardingV2.firstName.FirstNamePresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class FirstNameFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                FirstNameFragmentModule::class
            ]
        )
        fun bindFirstNameFragment(): FirstNameFragment
    }

    @Provides
    fun provideFirstNamePresenterView(fragment: FirstNameFragment) =
        fragment as FirstNamePresenter.View
}
