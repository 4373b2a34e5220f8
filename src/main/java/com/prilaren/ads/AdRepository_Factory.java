/*
 * Creates an AdRepository from a user id String read through a Provider. get fetches the id on
 * each call and passes it to the static newInstance, which calls the constructor directly.
 */
package com.prilaren.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRepository_Factory implements Factory<AdRepository> {
  private final Provider<String> userIdProvider;

  public AdRepository_Factory(Provider<String> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AdRepository get() {
    return newInstance(userIdProvider.get());
  }

  public static AdRepository_Factory create(Provider<String> userIdProvider) {
    return new AdRepository_Factory(userIdProvider);
  }

  public static AdRepository newInstance(String userId) {
    return new AdRepository(userId);
  }
}
