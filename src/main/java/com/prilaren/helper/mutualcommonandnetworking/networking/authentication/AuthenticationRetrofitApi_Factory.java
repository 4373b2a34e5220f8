/*
 * Wraps an IAuthenticationApi in a new AuthenticationRetrofitApi on each get() call. Whether the
 * wrapped api is shared between calls depends on how the provider's binding is scoped.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication;

import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationApi.IAuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRetrofitApi_Factory implements Factory<AuthenticationRetrofitApi> {
  private final Provider<IAuthenticationApi> apiProvider;

  public AuthenticationRetrofitApi_Factory(Provider<IAuthenticationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthenticationRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static AuthenticationRetrofitApi_Factory create(Provider<IAuthenticationApi> apiProvider) {
    return new AuthenticationRetrofitApi_Factory(apiProvider);
  }

  /**
   * Calls the constructor directly, with no null check, for callers that already hold an
   * IAuthenticationApi.
   */
  public static AuthenticationRetrofitApi newInstance(IAuthenticationApi api) {
    return new AuthenticationRetrofitApi(api);
  }
}
