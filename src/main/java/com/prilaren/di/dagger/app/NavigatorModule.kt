/*
 * Supplies one shared NewOnboardingProfileCompletePercentHandler, built with no arguments, to
 * anything that injects that concrete type.
 */
package com.prilaren.di.dagger.app

import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NavigatorModule {
    @Provides
    @Singleton
    fun provideNewOnboardingV2Navigator(): NewOnboardingProfileCompletePercentHandler =
        NewOnboardingProfileCompletePercentHandler()
}
