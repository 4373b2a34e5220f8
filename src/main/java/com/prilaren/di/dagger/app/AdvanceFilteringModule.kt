/*
 * Supplies the onboarding filter configuration used wherever OnboardingConfig is injected.
 */
package com.prilaren.di.dagger.app

import com.prilaren.advancedFiltering.MutualOnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AdvanceFilteringModule {

    /**
     * Singleton scope makes the component create one MutualOnboardingConfig and reuse it.
     */
    @Provides
    @Singleton
    fun provideOnboardingConfig(): OnboardingConfig {
        return MutualOnboardingConfig() as OnboardingConfig
    }

}
