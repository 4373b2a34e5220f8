/*
 * Dagger module that lets OnboardingSliderFragment be injected and supplies it as
 * OnboardingSliderPresenter.View.
 */
package com.prilaren.newOnboardingV2.slider

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class OnboardingSliderFragmentModule {
    /**
     * Returns the fragment itself, so the View dependency is the same fragment being injected.
     */
    @Provides
    fun provideSliderPresenterView(fragment: OnboardingSliderFragment): OnboardingSliderPresenter.View =
        fragment

    @Module
    interface Builder {
        @ContributesAndroidInjector(modules = [(OnboardingSliderFragmentModule::class)])
        fun bindOnboardingDoubleSliderFragment(): OnboardingSliderFragment
    }
}
