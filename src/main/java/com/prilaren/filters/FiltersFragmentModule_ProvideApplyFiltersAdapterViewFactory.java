/*
 * Supplies the ApplyFiltersAdapter.Activity view by passing the FiltersFragment from its Provider
 * to FiltersFragmentModule.provideApplyFiltersAdapterView. ApplyFiltersAdapter_Factory takes this
 * type as its view input.
 */
package com.prilaren.filters;

import com.prilaren.preferences.ApplyFiltersAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersFragmentModule_ProvideApplyFiltersAdapterViewFactory
    implements Factory<ApplyFiltersAdapter.Activity> {
  private final FiltersFragmentModule module;

  private final Provider<FiltersFragment> fragmentProvider;

  public FiltersFragmentModule_ProvideApplyFiltersAdapterViewFactory(
      FiltersFragmentModule module, Provider<FiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ApplyFiltersAdapter.Activity get() {
    return provideApplyFiltersAdapterView(module, fragmentProvider.get());
  }

  public static FiltersFragmentModule_ProvideApplyFiltersAdapterViewFactory create(
      FiltersFragmentModule module, Provider<FiltersFragment> fragmentProvider) {
    return new FiltersFragmentModule_ProvideApplyFiltersAdapterViewFactory(module, fragmentProvider);
  }

  public static ApplyFiltersAdapter.Activity provideApplyFiltersAdapterView(
      FiltersFragmentModule instance, FiltersFragment fragment) {
    // If the module method returns null, the call fails here with a NullPointerException and the
    // null is never handed on as the adapter's view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplyFiltersAdapterView(fragment));
  }
}
