/*
 * Builds FilterSuggestionListAdapter instances: get pulls the Activity from the stored provider on
 * every call and passes it to newInstance, so each call yields a new adapter. newInstance can also
 * be called directly when an Activity is already at hand.
 */
package com.prilaren.main.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterSuggestionListAdapter_Factory implements Factory<FilterSuggestionListAdapter> {
  private final Provider<FilterSuggestionListAdapter.Activity> viewProvider;

  public FilterSuggestionListAdapter_Factory(Provider<FilterSuggestionListAdapter.Activity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FilterSuggestionListAdapter get() {
    return newInstance(viewProvider.get());
  }

  public static FilterSuggestionListAdapter_Factory create(Provider<FilterSuggestionListAdapter.Activity> viewProvider) {
    return new FilterSuggestionListAdapter_Factory(viewProvider);
  }

  public static FilterSuggestionListAdapter newInstance(FilterSuggestionListAdapter.Activity view) {
    return new FilterSuggestionListAdapter(view);
  }
}
