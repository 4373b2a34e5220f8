/*
 * Supplies NewOnboardingProfileCompletePercentHandler by calling
 * NavigatorModule.provideNewOnboardingV2Navigator. The method and class names mention a navigator,
 * but the value bound and returned is the percent handler type. get() forwards to the static
 * provider, which calls the module and rejects null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing NavigatorModule's NewOnboardingProfileCompletePercentHandler dependency.
 */
public final class NavigatorModule_ProvideNewOnboardingV2NavigatorFactory
        implements Factory<NewOnboardingProfileCompletePercentHandler> {
    private final NavigatorModule module;

    public NavigatorModule_ProvideNewOnboardingV2NavigatorFactory(NavigatorModule module) {
        this.module = module;
    }

    @Override
    public NewOnboardingProfileCompletePercentHandler get() {
        return provideNewOnboardingV2Navigator(module);
    }

    public static NavigatorModule_ProvideNewOnboardingV2NavigatorFactory create(
            NavigatorModule module) {
        return new NavigatorModule_ProvideNewOnboardingV2NavigatorFactory(module);
    }

    public static NewOnboardingProfileCompletePercentHandler provideNewOnboardingV2Navigator(NavigatorModule module) {
        // Throws NullPointerException if the module returns null, so the handlers this factory
        // hands out are never null.
        return Preconditions.checkNotNullFromProvides(module.provideNewOnboardingV2Navigator());
    }
}
