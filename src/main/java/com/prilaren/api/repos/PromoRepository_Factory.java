/*
 * Creates PromoRepository objects for Dagger from a single PromoApi provider; get() resolves it on
 * every call and newInstance passes it to the constructor, so each call yields a new repository.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.PromoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<PromoApi> apiProvider;

  public PromoRepository_Factory(Provider<PromoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PromoRepository_Factory create(Provider<PromoApi> apiProvider) {
    return new PromoRepository_Factory(apiProvider);
  }

  public static PromoRepository newInstance(PromoApi api) {
    return new PromoRepository(api);
  }
}
