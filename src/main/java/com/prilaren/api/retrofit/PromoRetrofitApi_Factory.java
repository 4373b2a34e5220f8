/*
 * Builds PromoRetrofitApi objects for Dagger from a PromoEndpointApi.IPromoApi provider rather
 * than the MutualApi.IMutualApi used by the other retrofit factories; get() resolves it on every
 * call and newInstance passes it to the constructor.
 */
package com.prilaren.api.retrofit;

import com.prilaren.api.endpointInterfaces.PromoEndpointApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRetrofitApi_Factory implements Factory<PromoRetrofitApi> {
  private final Provider<PromoEndpointApi.IPromoApi> apiProvider;

  public PromoRetrofitApi_Factory(Provider<PromoEndpointApi.IPromoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static PromoRetrofitApi_Factory create(Provider<PromoEndpointApi.IPromoApi> apiProvider) {
    return new PromoRetrofitApi_Factory(apiProvider);
  }

  public static PromoRetrofitApi newInstance(PromoEndpointApi.IPromoApi api) {
    return new PromoRetrofitApi(api);
  }
}
