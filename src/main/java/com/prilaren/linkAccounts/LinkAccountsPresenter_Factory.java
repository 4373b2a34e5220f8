/*
 * Builds a LinkAccountsPresenter from a view and a user id string, taking each from its provider
 * on every get, so each call yields a new presenter.
 */
package com.prilaren.linkAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkAccountsPresenter_Factory implements Factory<LinkAccountsPresenter> {
  private final Provider<LinkAccountsPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  public LinkAccountsPresenter_Factory(
      Provider<LinkAccountsPresenter.View> viewProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public LinkAccountsPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get());
  }

  public static LinkAccountsPresenter_Factory create(Provider<LinkAccountsPresenter.View> viewProvider,
      Provider<String> userIdProvider) {
    return new LinkAccountsPresenter_Factory(viewProvider, userIdProvider);
  }

  /**
   * Keeps the constructor call in one place. The arguments must stay in the order of
   * LinkAccountsPresenter's constructor, view first and then userId.
   */
  public static LinkAccountsPresenter newInstance(LinkAccountsPresenter.View view, String userId) {
    return new LinkAccountsPresenter(view, userId);
  }
}
