/*
 * Supplies ApplyFiltersAdapter by calling FiltersFragmentModule.provideApplyFiltersAdapter with
 * the current FiltersFragment and SharedPreferences taken from Providers. The module instance is
 * held directly, while the other inputs stay behind Providers and are resolved only when get()
 * runs.
 */
package com.prilaren.filters;

import android.content.SharedPreferences;

import com.prilaren.preferences.ApplyFiltersAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersFragmentModule_ProvideApplyFiltersAdapterFactory
    implements Factory<ApplyFiltersAdapter> {
  private final FiltersFragmentModule module;

  private final Provider<FiltersFragment> fragmentProvider;

  private final Provider<SharedPreferences> prefProvider;

  public FiltersFragmentModule_ProvideApplyFiltersAdapterFactory(
      FiltersFragmentModule module,
      Provider<FiltersFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ApplyFiltersAdapter get() {
    // The fragment is resolved before the preferences, matching the parameter order of the module
    // method.
    return provideApplyFiltersAdapter(module, fragmentProvider.get(), prefProvider.get());
  }

  public static FiltersFragmentModule_ProvideApplyFiltersAdapterFactory create(
      FiltersFragmentModule module,
      Provider<FiltersFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    return new FiltersFragmentModule_ProvideApplyFiltersAdapterFactory(
        module, fragmentProvider, prefProvider);
  }

  public static ApplyFiltersAdapter provideApplyFiltersAdapter(
      FiltersFragmentModule instance, FiltersFragment fragment, SharedPreferences pref) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null adapter never reaches the fragment's adapter field.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplyFiltersAdapter(fragment, pref));
  }
}
