/*
 * Supplies the MutualUpAdapter through MutualUpSettingsFragmentModule.provideSettingsAdapter,
 * passing it the fragment and the SharedPreferences fetched from the two providers. Both values
 * are fetched on each get(), before the module method runs.
 */
package com.prilaren.mutualUpSettings;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory implements Factory<MutualUpAdapter> {
  private final MutualUpSettingsFragmentModule module;

  private final Provider<MutualUpSettingsFragment> fragmentProvider;

  private final Provider<SharedPreferences> prefProvider;

  public MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory(
      MutualUpSettingsFragmentModule module, Provider<MutualUpSettingsFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MutualUpAdapter get() {
    // The provider order here matches the parameter order of the module method: the fragment
    // first, then the preferences.
    return provideSettingsAdapter(module, fragmentProvider.get(), prefProvider.get());
  }

  public static MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory create(
      MutualUpSettingsFragmentModule module,
      Provider<MutualUpSettingsFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    return new MutualUpSettingsFragmentModule_ProvideSettingsAdapterFactory(module, fragmentProvider, prefProvider);
  }

  public static MutualUpAdapter provideSettingsAdapter(MutualUpSettingsFragmentModule instance,
      MutualUpSettingsFragment fragment, SharedPreferences pref) {
    // checkNotNullFromProvides throws a NullPointerException if provideSettingsAdapter returns
    // null, so injection never receives a null adapter from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsAdapter(fragment, pref));
  }
}
