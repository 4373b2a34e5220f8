/*
 * Builds a SavedPaymentsAdapter for Dagger from a provider of its SavedPaymentsAdapter.Fragment
 * view. get resolves the view on each call and passes it to newInstance, so each call yields a new
 * adapter rather than a cached one.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPaymentsAdapter_Factory implements Factory<SavedPaymentsAdapter> {
  private final Provider<SavedPaymentsAdapter.Fragment> viewProvider;

  public SavedPaymentsAdapter_Factory(Provider<SavedPaymentsAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SavedPaymentsAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static SavedPaymentsAdapter_Factory create(
      Provider<SavedPaymentsAdapter.Fragment> viewProvider) {
    return new SavedPaymentsAdapter_Factory(viewProvider);
  }

  public static SavedPaymentsAdapter newInstance(SavedPaymentsAdapter.Fragment view) {
    return new SavedPaymentsAdapter(view);
  }
}
