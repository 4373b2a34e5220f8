/*
 * Supplies an OnboardingConfig to the Dagger graph by delegating to
 * AdvanceFilteringModule.provideOnboardingConfig. The instance get() path and the static create
 * and provide helpers share one route: get() calls the static provider, which calls the module and
 * rejects a null result.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing AdvanceFiltering module's OnboardingConfig dependency.
 */
public final class AdvanceFilteringModule_ProvideOnboardingConfigFactory
        implements Factory<OnboardingConfig> {
  private final AdvanceFilteringModule module;

  public AdvanceFilteringModule_ProvideOnboardingConfigFactory(
      AdvanceFilteringModule module) {
    this.module = module;
  }

  @Override
  public OnboardingConfig get() {
    return provideOnboardingConfig(module);
  }

  public static AdvanceFilteringModule_ProvideOnboardingConfigFactory create(
      AdvanceFilteringModule module) {
    return new AdvanceFilteringModule_ProvideOnboardingConfigFactory(module);
  }

  public static OnboardingConfig provideOnboardingConfig(
      AdvanceFilteringModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingConfig());
  }
}
