/*
 * Supplies the MutualUpAdapter.Fragment, the type that MutualUpAdapter's constructor takes as its
 * first argument. It does so by passing the fragment from its provider to the module's
 * provideSettingsAdapterView method.
 */
package com.prilaren.mutualUpSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MutualUpSettingsFragmentModule_ProvideSettingsAdapterViewFactory implements Factory<MutualUpAdapter.Fragment> {
  private final MutualUpSettingsFragmentModule module;

  private final Provider<MutualUpSettingsFragment> fragmentProvider;

  public MutualUpSettingsFragmentModule_ProvideSettingsAdapterViewFactory(
      MutualUpSettingsFragmentModule module,
      Provider<MutualUpSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MutualUpAdapter.Fragment get() {
    // The fragment is fetched on each get() and then handed to the module method, which turns it
    // into the adapter's Fragment type.
    return provideSettingsAdapterView(module, fragmentProvider.get());
  }

  public static MutualUpSettingsFragmentModule_ProvideSettingsAdapterViewFactory create(
      MutualUpSettingsFragmentModule module,
      Provider<MutualUpSettingsFragment> fragmentProvider) {
    return new MutualUpSettingsFragmentModule_ProvideSettingsAdapterViewFactory(module, fragmentProvider);
  }

  public static MutualUpAdapter.Fragment provideSettingsAdapterView(
      MutualUpSettingsFragmentModule instance, MutualUpSettingsFragment fragment) {
    // A null from provideSettingsAdapterView makes checkNotNullFromProvides throw a
    // NullPointerException at this point instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsAdapterView(fragment));
  }
}
