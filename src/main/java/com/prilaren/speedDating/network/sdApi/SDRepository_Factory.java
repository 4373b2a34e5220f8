/*
 * Supplies SDRepository objects to Dagger from a single SDApi provider. Each get() pulls one SDApi
 * and wraps it in a new repository through newInstance, and the factory keeps no reference to any
 * repository it has built.
 */
package com.prilaren.speedDating.network.sdApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SDRepository_Factory implements Factory<SDRepository> {
  private final Provider<SDApi> speedDatingApiProvider;


  public SDRepository_Factory(Provider<SDApi> speedDatingApiProvider) {
    this.speedDatingApiProvider = speedDatingApiProvider;
  }

  @Override
  public SDRepository get() {
    return newInstance(speedDatingApiProvider.get());
  }

  public static SDRepository_Factory create(Provider<SDApi> speedDatingApiProvider) {
    return new SDRepository_Factory(speedDatingApiProvider);
  }

  /**
   * Builds the repository from an SDApi that the caller already holds, bypassing the provider.
   */
  public static SDRepository newInstance(SDApi speedDatingApi) {
    return new SDRepository(speedDatingApi);
  }
}
