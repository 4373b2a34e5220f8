/*
 * Provides OnboardingMainActivity as its presenter's View, and declares an injector for the
 * activity that installs this same module.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.onboarding.OnboardingMainActivity
import com.prilaren.onboarding.OnboardingMainPresenter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/** The legacy onboarding host: its presenter reports to the activity. */
@Module
class OnboardingMainActivityModule {
    /**
     * Returns the activity itself, so the activity must implement the View.
     */
    @Provides
    fun provideOnboardingMainPresenterView(activity: OnboardingMainActivity): OnboardingMainPresenter.View = activity

    @Module
    interface Builder {
        /**
         * Its subcomponent installs this outer module, which supplies the View binding.
         */
        @ContributesAndroidInjector(modules = [OnboardingMainActivityModule::class])
        fun bindOnboardingMainActivity(): OnboardingMainActivity
    }
}
