/*
 * Exposes two remote config flags as named Boolean bindings. Neither provider is scoped, so
 * DynamicConfig is read again each time one is injected.
 */
package com.prilaren.di.dagger.app

import com.prilaren.remoteConfig.DynamicConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class RemoteConfigModule {
    @Module
    companion object {
        @Provides
        @Named("new_onboarding_enabled")
        @JvmStatic
        fun provideNewOnBoardingEnabled(): Boolean {
            return DynamicConfig.getBoolean("new_onboarding_enabled")
        }

        @Provides
        @Named("holiday_banner_enabled")
        @JvmStatic
        fun provideHolidayBannerEnabled(): Boolean {
            // The Named key and the config key differ here: this reads the Android-specific
            // holiday_banner_enabled_android entry.
            return DynamicConfig.getBoolean("holiday_banner_enabled_android")
        }
    }
}
