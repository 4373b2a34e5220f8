/*
 * Supplies the holiday banner flag by calling the static
 * RemoteConfigModule.provideHolidayBannerEnabled, so no module instance is held.
 */
package com.prilaren.di.dagger.app;

import dagger.internal.Factory;

public final class RemoteConfigModule_ProvideHolidayBannerEnabledFactory implements Factory<Boolean> {
  /**
   * The factory holds no state, so create() returns this one shared instance.
   */
  private static final RemoteConfigModule_ProvideHolidayBannerEnabledFactory INSTANCE = new RemoteConfigModule_ProvideHolidayBannerEnabledFactory();

  @Override
  public Boolean get() {
    return provideHolidayBannerEnabled();
  }

  public static RemoteConfigModule_ProvideHolidayBannerEnabledFactory create() {
    return INSTANCE;
  }

  public static boolean provideHolidayBannerEnabled() {
    return RemoteConfigModule.provideHolidayBannerEnabled();
  }
}
