/*
 * Creates a new MiscellaneousRepository on each get() call, passing it the MiscApi that the
 * provider yields at that moment.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscellaneousRepository_Factory implements Factory<MiscellaneousRepository> {
  private final Provider<MiscApi> apiProvider;

  public MiscellaneousRepository_Factory(Provider<MiscApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MiscellaneousRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MiscellaneousRepository_Factory create(Provider<MiscApi> apiProvider) {
    return new MiscellaneousRepository_Factory(apiProvider);
  }

  /**
   * Calls the constructor directly, with no null check, for callers that already hold a MiscApi.
   */
  public static MiscellaneousRepository newInstance(MiscApi api) {
    return new MiscellaneousRepository(api);
  }
}
