/*
 * Builds a CategoriesSectionAdapter for injection. get() pulls the adapter's view from the stored
 * provider on every call and passes it to the adapter constructor through newInstance, so each
 * call yields a new adapter around whatever view the provider returns.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesSectionAdapter_Factory implements Factory<CategoriesSectionAdapter> {
  private final Provider<CategoriesSectionAdapter.Fragment> viewProvider;

  public CategoriesSectionAdapter_Factory(Provider<CategoriesSectionAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoriesSectionAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static CategoriesSectionAdapter_Factory create(
      Provider<CategoriesSectionAdapter.Fragment> viewProvider) {
    return new CategoriesSectionAdapter_Factory(viewProvider);
  }

  /**
   * Direct constructor call, for callers that already hold the view and need no provider.
   */
  public static CategoriesSectionAdapter newInstance(CategoriesSectionAdapter.Fragment view) {
    return new CategoriesSectionAdapter(view);
  }
}
