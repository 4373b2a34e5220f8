/*
 * Gives the onboarding presenter its activity as the View type; Builder makes Dagger generate an
 * injector for that activity with this module installed.
 */
package com.prilaren.di.dagger.activity

import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import com.prilaren.newOnboardingV2.NewOnboardingMainPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
class NewOnboardingMainActivityModule {

    @Provides
    fun provideNewOnboardingMainPresenterView(activity: NewOnboardingMainActivity): NewOnboardingMainPresenter.View{
        return activity as NewOnboardingMainPresenter.View
    }

    @Module
    interface Builder{
        /**
         * This module is listed here so the provider above only runs inside the generated
         * per-activity injector, where the activity is bound.
         */
        @ContributesAndroidInjector(modules = [NewOnboardingMainActivityModule::class])
        fun bindNewOnboardingMainActivity(): NewOnboardingMainActivity

    }

}
