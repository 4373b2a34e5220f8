/*
 * Supplies the promo endpoint API object by passing a Retrofit and PromoApiModule to the module's
 * providePromoEndpointApi. get() resolves a Retrofit from its provider on every call, so nothing
 * is cached here. The static method throws on a null result rather than passing null to consumers.
 * It can also be called directly when a Retrofit is already at hand.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.api.endpointInterfaces.PromoEndpointApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromoApiModule_ProvidePromoEndpointApiFactory implements Factory<PromoEndpointApi.IPromoApi> {
  private final PromoApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PromoApiModule_ProvidePromoEndpointApiFactory(PromoApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromoEndpointApi.IPromoApi get() {
    return providePromoEndpointApi(module, retrofitProvider.get());
  }

  public static PromoApiModule_ProvidePromoEndpointApiFactory create(PromoApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PromoApiModule_ProvidePromoEndpointApiFactory(module, retrofitProvider);
  }

  public static PromoEndpointApi.IPromoApi providePromoEndpointApi(PromoApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoEndpointApi(retrofit));
  }
}
