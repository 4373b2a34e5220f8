/*
 * Builds WelcomePresenter objects from a View and a String user id. get() resolves both providers
 * and passes the values to newInstance, which calls the constructor directly.
 */
package com.prilaren.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<WelcomePresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public WelcomePresenter_Factory(Provider<WelcomePresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Fresh values are requested from both providers on each call, and newInstance always
    // constructs a new object, so repeated get() calls return separate presenters.
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<WelcomePresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    return new WelcomePresenter_Factory(viewProvider, userIdProvider);
  }

  public static WelcomePresenter newInstance(WelcomePresenter.View view, String userId) {
    return new WelcomePresenter(view, userId);
  }
}
