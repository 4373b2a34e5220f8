/*
 * Makes GenderFragment injectable via dagger.android and, in its subcomponent, provides the same
 * fragment instance cast to GenderPresenter.View.
 */
package com.prilaren.di.dagger.fragment

import com.prilaren.newOnboardingV2.gender.GenderFragment
import com.prilaren.newOnboardingV2.gender.GenderPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class GenderFragmentModule {

    @Module
    interface Builder {
        @ContributesAndroidInjector(
            modules = [
                GenderFragmentModule::class
            ]
        )
        fun bindGenderFragment(): GenderFragment
    }

    @Provides
    fun provideGenderPresenterView(fragment: GenderFragment) =
        fragment as GenderPresenter.View
}
