/*
 * Creates a new AuthenticationRepository on each get() call, passing it the AuthApi that the
 * provider yields at that moment.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthApi> apiProvider;

  public AuthenticationRepository_Factory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<AuthApi> apiProvider) {
    return new AuthenticationRepository_Factory(apiProvider);
  }

  /**
   * Calls the constructor directly, with no null check, for callers that already hold an AuthApi.
   */
  public static AuthenticationRepository newInstance(AuthApi api) {
    return new AuthenticationRepository(api);
  }
}
