/*
 * Builds a CategoriesSectionAdapter for Dagger. Each get call reads the activity view from the
 * provider and passes it to newInstance, so every call creates a new adapter tied to that activity
 * view.
 */
package com.prilaren.experiences.browse.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesSectionAdapter_Factory
    implements Factory<CategoriesSectionAdapter> {
  private final Provider<CategoriesSectionAdapter.Activity> viewProvider;

  public CategoriesSectionAdapter_Factory(
      Provider<CategoriesSectionAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoriesSectionAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static CategoriesSectionAdapter_Factory create(
      Provider<CategoriesSectionAdapter.Activity> viewProvider) {
    return new CategoriesSectionAdapter_Factory(viewProvider);
  }

  /**
   * Callers that already hold the activity view can construct the adapter here without a provider.
   */
  public static CategoriesSectionAdapter newInstance(CategoriesSectionAdapter.Activity view) {
    return new CategoriesSectionAdapter(view);
  }
}
