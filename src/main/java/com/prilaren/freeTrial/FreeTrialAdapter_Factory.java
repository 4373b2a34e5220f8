/*
 * Builds a FreeTrialAdapter around a FreeTrialAdapter.Activity taken from a provider. get asks the
 * provider once per call and passes the value to newInstance, which calls the adapter constructor,
 * so every get returns a new adapter.
 */
package com.prilaren.freeTrial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrialAdapter_Factory implements Factory<FreeTrialAdapter> {
  private final Provider<FreeTrialAdapter.Activity> viewProvider;

  public FreeTrialAdapter_Factory(Provider<FreeTrialAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FreeTrialAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static FreeTrialAdapter_Factory create(Provider<FreeTrialAdapter.Activity> viewProvider) {
    return new FreeTrialAdapter_Factory(viewProvider);
  }

  public static FreeTrialAdapter newInstance(FreeTrialAdapter.Activity view) {
    return new FreeTrialAdapter(view);
  }
}
