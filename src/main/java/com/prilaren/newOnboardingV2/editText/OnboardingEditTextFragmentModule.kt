/*
 * Dagger module that provides OnboardingEditTextFragment as OnboardingEditTextPresenter.View, and
 * whose nested Builder asks dagger-android to generate the fragment's injector with this module
 * installed.
 */
package com.prilaren.newOnboardingV2.editText

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class OnboardingEditTextFragmentModule {
    @Provides
    fun provideEditTextPresenterView(fragment: OnboardingEditTextFragment): OnboardingEditTextPresenter.View =
        fragment

    @Module
    interface Builder {

        @ContributesAndroidInjector(modules = [OnboardingEditTextFragmentModule::class])
        fun bindOnboardingEditTextFragment(): OnboardingEditTextFragment

    }
}
