/*
 * Builds an AccountAdapter from a fragment-side view and shared preferences. get pulls one value
 * from each provider and passes both to newInstance, which calls the AccountAdapter constructor.
 * create is a static alternative to the constructor. newInstance can be called directly when both
 * arguments are already at hand, with no providers involved.
 */
package com.prilaren.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountAdapter_Factory implements Factory<AccountAdapter> {
  private final Provider<AccountAdapter.Fragment> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AccountAdapter_Factory(Provider<AccountAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AccountAdapter get() {
    return newInstance(viewProvider.get(), prefProvider.get());
  }

  public static AccountAdapter_Factory create(Provider<AccountAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    return new AccountAdapter_Factory(viewProvider, prefProvider);
  }

  public static AccountAdapter newInstance(AccountAdapter.Fragment view, SharedPreferences pref) {
    return new AccountAdapter(view, pref);
  }
}
