/*
 * Builds PaywallPresenter instances for Dagger from a View provider and a user id provider. get()
 * resolves both providers on every call and passes the results to newInstance, which calls the
 * presenter constructor; newInstance can also be used directly when both values are already in
 * hand.
 */
package com.prilaren.ui.paywall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallPresenter_Factory implements Factory<PaywallPresenter> {
  private final Provider<PaywallPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public PaywallPresenter_Factory(Provider<PaywallPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PaywallPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static PaywallPresenter_Factory create(Provider<PaywallPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    return new PaywallPresenter_Factory(viewProvider, userIdProvider);
  }

  public static PaywallPresenter newInstance(PaywallPresenter.View view, String userId) {
    return new PaywallPresenter(view, userId);
  }
}
