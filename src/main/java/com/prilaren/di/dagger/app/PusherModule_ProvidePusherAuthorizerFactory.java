/*
 * Supplies a Pusher Authorizer by calling providePusherAuthorizer on a held PusherModule instance
 * with an IMutualApi taken from the held provider. Unlike the static-module factories, this one
 * needs the module object itself, so create() must be given both the module and the API provider.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.service.MutualApi;
import com.pusher.client.Authorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PusherModule_ProvidePusherAuthorizerFactory implements Factory<Authorizer> {
  /**
   * The module instance is required because providePusherAuthorizer is an instance method, not a
   * static one.
   */
  private final PusherModule module;

  private final Provider<MutualApi.IMutualApi> apiProvider;

  public PusherModule_ProvidePusherAuthorizerFactory(PusherModule module,
      Provider<MutualApi.IMutualApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public Authorizer get() {
    // The IMutualApi is fetched from its provider on every call, and no Authorizer is cached.
    return providePusherAuthorizer(module, apiProvider.get());
  }

  public static PusherModule_ProvidePusherAuthorizerFactory create(PusherModule module,
      Provider<MutualApi.IMutualApi> apiProvider) {
    return new PusherModule_ProvidePusherAuthorizerFactory(module, apiProvider);
  }

  public static Authorizer providePusherAuthorizer(PusherModule instance, MutualApi.IMutualApi api) {
    // A null Authorizer from the module triggers a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePusherAuthorizer(api));
  }
}
