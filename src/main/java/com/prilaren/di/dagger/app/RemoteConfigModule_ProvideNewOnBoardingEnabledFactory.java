/*
 * Supplies the new-onboarding flag through the static
 * RemoteConfigModule.provideNewOnBoardingEnabled; no module instance is held.
 */
package com.prilaren.di.dagger.app;

import dagger.internal.Factory;

public final class RemoteConfigModule_ProvideNewOnBoardingEnabledFactory implements Factory<Boolean> {
  /**
   * The factory is stateless, so one shared instance serves every create() call.
   */
  private static final RemoteConfigModule_ProvideNewOnBoardingEnabledFactory INSTANCE = new RemoteConfigModule_ProvideNewOnBoardingEnabledFactory();

  @Override
  public Boolean get() {
    return provideNewOnBoardingEnabled();
  }

  public static RemoteConfigModule_ProvideNewOnBoardingEnabledFactory create() {
    return INSTANCE;
  }

  public static boolean provideNewOnBoardingEnabled() {
    return RemoteConfigModule.provideNewOnBoardingEnabled();
  }
}
