/*
 * Produces an ApplyFiltersAdapter through PreferencesFragmentModule.provideApplyFiltersAdapter,
 * feeding it the fragment and the SharedPreferences taken from providers.
 * ApplyFiltersAdapter_Factory calls the adapter constructor directly; this route instead lets the
 * module decide how the fragment becomes the adapter's collaborator.
 */
package com.prilaren.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory implements Factory<ApplyFiltersAdapter> {
  private final PreferencesFragmentModule module;

  private final Provider<PreferencesFragment> fragmentProvider;

  private final Provider<SharedPreferences> prefProvider;

  public PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ApplyFiltersAdapter get() {
    // Both providers are read on every call, so each get() asks the module for a new result.
    return provideApplyFiltersAdapter(module, fragmentProvider.get(), prefProvider.get());
  }

  public static PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory create(
      PreferencesFragmentModule module, Provider<PreferencesFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    return new PreferencesFragmentModule_ProvideApplyFiltersAdapterFactory(module, fragmentProvider, prefProvider);
  }

  public static ApplyFiltersAdapter provideApplyFiltersAdapter(PreferencesFragmentModule instance,
      PreferencesFragment fragment, SharedPreferences pref) {
    // A null return from the module method ends in a NullPointerException rather than a null
    // adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideApplyFiltersAdapter(fragment, pref));
  }
}
