/*
 * Builds an AreasAdapter for Dagger. Each get call fetches the fragment view from the provider and
 * passes it to the constructor through newInstance, so every call yields a new adapter.
 */
package com.prilaren.experiences.browse.filters.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreasAdapter_Factory implements Factory<AreasAdapter> {
  private final Provider<AreasAdapter.Fragment> viewProvider;

  public AreasAdapter_Factory(Provider<AreasAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AreasAdapter get() {
    // Nothing is cached here, so repeated calls produce separate adapters.
    return newInstance(viewProvider.get());
  }

  public static AreasAdapter_Factory create(Provider<AreasAdapter.Fragment> viewProvider) {
    return new AreasAdapter_Factory(viewProvider);
  }

  public static AreasAdapter newInstance(AreasAdapter.Fragment view) {
    return new AreasAdapter(view);
  }
}
