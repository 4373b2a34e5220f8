/*
 * Builds SavedPaymentsAdapter objects: get pulls a view from the stored provider and hands it to
 * newInstance, which calls the adapter's constructor with it.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPaymentsAdapter_Factory implements Factory<SavedPaymentsAdapter> {
  private final Provider<SavedPaymentsAdapter.Fragment> viewProvider;

  public SavedPaymentsAdapter_Factory(Provider<SavedPaymentsAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SavedPaymentsAdapter get() {
    // The view provider is resolved on each call and a new adapter is constructed each time, so
    // nothing is cached here.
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
