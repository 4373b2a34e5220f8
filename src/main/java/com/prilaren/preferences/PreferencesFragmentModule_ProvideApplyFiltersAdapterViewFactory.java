/*
 * Supplies ApplyFiltersAdapter.Activity by passing the fragment from its provider to
 * PreferencesFragmentModule.provideApplyFiltersAdapterView. This is the type
 * ApplyFiltersAdapter_Factory takes as its view.
 */
package com.prilaren.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesFragmentModule_ProvideApplyFiltersAdapterViewFactory implements Factory<ApplyFiltersAdapter.Activity> {
  private final PreferencesFragmentModule module;

  private final Provider<PreferencesFragment> fragmentProvider;

  public PreferencesFragmentModule_ProvideApplyFiltersAdapterViewFactory(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ApplyFiltersAdapter.Activity get() {
    // The fragment is fetched and converted again on each call, and nothing is kept between calls.
    return provideApplyFiltersAdapterView(module, fragmentProvider.get());
  }

  public static PreferencesFragmentModule_ProvideApplyFiltersAdapterViewFactory create(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider) {
    return new PreferencesFragmentModule_ProvideApplyFiltersAdapterViewFactory(module, fragmentProvider);
  }

  public static ApplyFiltersAdapter.Activity provideApplyFiltersAdapterView(
      PreferencesFragmentModule instance, PreferencesFragment fragment) {
    // The result is checked for null, so the module method must return a value; a null becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplyFiltersAdapterView(fragment));
  }
}
