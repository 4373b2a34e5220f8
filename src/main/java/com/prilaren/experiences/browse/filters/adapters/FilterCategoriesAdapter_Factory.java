/*
 * Builds a FilterCategoriesAdapter for Dagger. Each get call reads the fragment view from the
 * provider and passes it to newInstance, which calls the constructor, so every call yields a new
 * adapter.
 */
package com.prilaren.experiences.browse.filters.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCategoriesAdapter_Factory implements Factory<FilterCategoriesAdapter> {
  private final Provider<FilterCategoriesAdapter.Fragment> viewProvider;

  public FilterCategoriesAdapter_Factory(Provider<FilterCategoriesAdapter.Fragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FilterCategoriesAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static FilterCategoriesAdapter_Factory create(
      Provider<FilterCategoriesAdapter.Fragment> viewProvider) {
    return new FilterCategoriesAdapter_Factory(viewProvider);
  }

  /**
   * Callers that already have the fragment view can use this to skip the provider.
   */
  public static FilterCategoriesAdapter newInstance(FilterCategoriesAdapter.Fragment view) {
    return new FilterCategoriesAdapter(view);
  }
}
