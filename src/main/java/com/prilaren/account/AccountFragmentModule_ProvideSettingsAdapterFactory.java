/*
 * Supplies an AccountAdapter through AccountFragmentModule.provideSettingsAdapter rather than
 * through the adapter's own constructor. It passes the fragment and preferences taken from its two
 * providers.
 */
package com.prilaren.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragmentModule_ProvideSettingsAdapterFactory implements Factory<AccountAdapter> {
  private final AccountFragmentModule module;

  private final Provider<AccountFragment> fragmentProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AccountFragmentModule_ProvideSettingsAdapterFactory(AccountFragmentModule module,
      Provider<AccountFragment> fragmentProvider, Provider<SharedPreferences> prefProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AccountAdapter get() {
    // The fragment provider is queried before the preferences provider, and each call to get
    // queries both again.
    return provideSettingsAdapter(module, fragmentProvider.get(), prefProvider.get());
  }

  public static AccountFragmentModule_ProvideSettingsAdapterFactory create(
      AccountFragmentModule module, Provider<AccountFragment> fragmentProvider,
      Provider<SharedPreferences> prefProvider) {
    return new AccountFragmentModule_ProvideSettingsAdapterFactory(module, fragmentProvider, prefProvider);
  }

  public static AccountAdapter provideSettingsAdapter(AccountFragmentModule module,
      AccountFragment fragment, SharedPreferences pref) {
    // A null adapter from the module method raises NullPointerException here instead of reaching
    // the fragment.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsAdapter(fragment, pref));
  }
}
