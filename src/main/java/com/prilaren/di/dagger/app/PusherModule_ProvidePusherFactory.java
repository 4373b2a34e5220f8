/*
 * Supplies a Pusher client by calling providePusher on a held PusherModule instance with an
 * Authorizer from the held provider. An Authorizer is the same type that
 * PusherModule_ProvidePusherAuthorizerFactory produces. Each get() call builds the Pusher again,
 * since nothing is stored.
 */
package com.prilaren.di.dagger.app;

import com.pusher.client.Authorizer;
import com.pusher.client.Pusher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PusherModule_ProvidePusherFactory implements Factory<Pusher> {
  private final PusherModule module;

  private final Provider<Authorizer> authorizerProvider;

  public PusherModule_ProvidePusherFactory(PusherModule module,
      Provider<Authorizer> authorizerProvider) {
    this.module = module;
    this.authorizerProvider = authorizerProvider;
  }

  @Override
  public Pusher get() {
    // The Authorizer is resolved from its provider only when a Pusher is requested.
    return providePusher(module, authorizerProvider.get());
  }

  public static PusherModule_ProvidePusherFactory create(PusherModule module,
      Provider<Authorizer> authorizerProvider) {
    return new PusherModule_ProvidePusherFactory(module, authorizerProvider);
  }

  public static Pusher providePusher(PusherModule instance, Authorizer authorizer) {
    // checkNotNullFromProvides turns a null Pusher from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePusher(authorizer));
  }
}
