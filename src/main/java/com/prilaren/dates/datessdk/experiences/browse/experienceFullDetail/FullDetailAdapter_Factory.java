/*
 * Creates FullDetailAdapter around a FullDetailAdapter.Fragment taken from its provider, building
 * a new adapter on every get() with no caching.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullDetailAdapter_Factory implements Factory<FullDetailAdapter> {
  private final Provider<FullDetailAdapter.Fragment> viewProvider;

  public FullDetailAdapter_Factory(Provider<FullDetailAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FullDetailAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static FullDetailAdapter_Factory create(
      Provider<FullDetailAdapter.Fragment> viewProvider) {
    return new FullDetailAdapter_Factory(viewProvider);
  }

  /**
   * The static method runs the constructor directly, so a caller that already holds a
   * FullDetailAdapter.Fragment can build an adapter without a provider.
   */
  public static FullDetailAdapter newInstance(FullDetailAdapter.Fragment view) {
    return new FullDetailAdapter(view);
  }
}
