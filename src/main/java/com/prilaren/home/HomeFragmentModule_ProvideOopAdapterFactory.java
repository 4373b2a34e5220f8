/*
 * Supplies a FilterSuggestionListAdapter by handing the HomeFragment from the provider to
 * HomeFragmentModule.provideOopAdapter. A null result from that module method throws an exception
 * instead of being injected.
 */
package com.prilaren.home;

import com.prilaren.main.adapter.FilterSuggestionListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideOopAdapterFactory implements Factory<FilterSuggestionListAdapter> {
  private final HomeFragmentModule module;

  private final Provider<HomeFragment> activityProvider;

  public HomeFragmentModule_ProvideOopAdapterFactory(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FilterSuggestionListAdapter get() {
    return provideOopAdapter(module, activityProvider.get());
  }

  public static HomeFragmentModule_ProvideOopAdapterFactory create(HomeFragmentModule module,
      Provider<HomeFragment> activityProvider) {
    return new HomeFragmentModule_ProvideOopAdapterFactory(module, activityProvider);
  }

  /**
   * Static so the module method can be called with a fragment directly, without building this
   * factory; the same null check still applies.
   */
  public static FilterSuggestionListAdapter provideOopAdapter(HomeFragmentModule instance,
      HomeFragment activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideOopAdapter(activity));
  }
}
