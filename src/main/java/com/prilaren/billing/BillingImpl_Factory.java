/*
 * Builds BillingImpl instances on demand: get() pulls a Context from the held provider on each
 * call and passes it to newInstance, which just runs the constructor.
 */
package com.prilaren.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingImpl_Factory implements Factory<BillingImpl> {
  private final Provider<Context> contextProvider;

  public BillingImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingImpl get() {
    // Yields a new BillingImpl on every call, with the Context fetched again each time; any reuse
    // must come from the provider or whatever wraps this factory.
    return newInstance(contextProvider.get());
  }

  public static BillingImpl_Factory create(Provider<Context> contextProvider) {
    return new BillingImpl_Factory(contextProvider);
  }

  public static BillingImpl newInstance(Context context) {
    return new BillingImpl(context);
  }
}
