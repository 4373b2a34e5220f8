/*
 * Builds a DaysAvailableAdapter for Dagger. Each get call reads the fragment view from the
 * provider and hands it to newInstance, so every call yields a new adapter bound to that view.
 */
package com.prilaren.experiences.browse.filters.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaysAvailableAdapter_Factory implements Factory<DaysAvailableAdapter> {
  private final Provider<DaysAvailableAdapter.Fragment> viewProvider;

  public DaysAvailableAdapter_Factory(Provider<DaysAvailableAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DaysAvailableAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static DaysAvailableAdapter_Factory create(
      Provider<DaysAvailableAdapter.Fragment> viewProvider) {
    return new DaysAvailableAdapter_Factory(viewProvider);
  }

  /**
   * Callers that already hold the view can use this to build an adapter without any provider.
   */
  public static DaysAvailableAdapter newInstance(DaysAvailableAdapter.Fragment view) {
    return new DaysAvailableAdapter(view);
  }
}
