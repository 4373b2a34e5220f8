/*
 * Creates ReceiptPresenter instances for Dagger from a single view provider: get resolves the view
 * and passes it to newInstance, which calls the presenter's one-argument constructor. Nothing is
 * cached, so each get call yields a new presenter.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptPresenter_Factory implements Factory<ReceiptPresenter> {
  private final Provider<ReceiptPresenter.View> viewProvider;

  public ReceiptPresenter_Factory(Provider<ReceiptPresenter.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ReceiptPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ReceiptPresenter_Factory create(Provider<ReceiptPresenter.View> viewProvider) {
    return new ReceiptPresenter_Factory(viewProvider);
  }

  public static ReceiptPresenter newInstance(ReceiptPresenter.View view) {
    return new ReceiptPresenter(view);
  }
}
