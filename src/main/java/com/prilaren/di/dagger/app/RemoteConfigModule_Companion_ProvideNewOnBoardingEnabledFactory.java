/*
 * Exposes the new-onboarding flag from RemoteConfigModule.Companion as a Boolean binding, boxing
 * the primitive that the static helper returns.
 */
package com.prilaren.di.dagger.app;

import dagger.internal.Factory;

public final class RemoteConfigModule_Companion_ProvideNewOnBoardingEnabledFactory implements Factory<Boolean> {
  private final RemoteConfigModule.Companion module;

  public RemoteConfigModule_Companion_ProvideNewOnBoardingEnabledFactory(
      RemoteConfigModule.Companion module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNewOnBoardingEnabled(module);
  }

  public static RemoteConfigModule_Companion_ProvideNewOnBoardingEnabledFactory create(
      RemoteConfigModule.Companion module) {
    return new RemoteConfigModule_Companion_ProvideNewOnBoardingEnabledFactory(module);
  }

  /**
   * No null check is needed because the result is a primitive boolean; each call asks the
   * companion again.
   */
  public static boolean provideNewOnBoardingEnabled(RemoteConfigModule.Companion instance) {
    return instance.provideNewOnBoardingEnabled();
  }
}
