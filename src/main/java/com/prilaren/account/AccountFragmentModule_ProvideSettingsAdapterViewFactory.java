/*
 * Supplies the AccountAdapter.Fragment view by calling
 * AccountFragmentModule.provideSettingsAdapterView with the AccountFragment from its provider.
 * Each get resolves the fragment again. The static method does the same work when the module and
 * fragment are already held.
 */
package com.prilaren.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragmentModule_ProvideSettingsAdapterViewFactory implements Factory<AccountAdapter.Fragment> {
  private final AccountFragmentModule module;

  private final Provider<AccountFragment> fragmentProvider;

  public AccountFragmentModule_ProvideSettingsAdapterViewFactory(AccountFragmentModule module,
      Provider<AccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AccountAdapter.Fragment get() {
    return provideSettingsAdapterView(module, fragmentProvider.get());
  }

  public static AccountFragmentModule_ProvideSettingsAdapterViewFactory create(
      AccountFragmentModule module, Provider<AccountFragment> fragmentProvider) {
    return new AccountFragmentModule_ProvideSettingsAdapterViewFactory(module, fragmentProvider);
  }

  public static AccountAdapter.Fragment provideSettingsAdapterView(AccountFragmentModule module,
      AccountFragment fragment) {
    // checkNotNullFromProvides turns a null result from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsAdapterView(fragment));
  }
}
