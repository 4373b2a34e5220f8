/*
 * Supplies IAuthenticationApi by getting a Retrofit from its provider and passing it to
 * AuthenticationApiModule.provideAuthenticationApi. The get() method does this on each call, and
 * the static methods let callers create the factory or run the provision directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication;

import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApi.IAuthenticationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationApiModule_ProvideAuthenticationApiFactory
    implements Factory<IAuthenticationApi> {
  private final AuthenticationApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticationApiModule_ProvideAuthenticationApiFactory(
      AuthenticationApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAuthenticationApi get() {
    // A Retrofit is requested on every get() call. Whether each call gets the same client depends
    // on how the Retrofit binding is scoped.
    return provideAuthenticationApi(module, retrofitProvider.get());
  }

  public static AuthenticationApiModule_ProvideAuthenticationApiFactory create(
      AuthenticationApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthenticationApiModule_ProvideAuthenticationApiFactory(module, retrofitProvider);
  }

  public static IAuthenticationApi provideAuthenticationApi(
      AuthenticationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null instead of passing null on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationApi(retrofit));
  }
}
