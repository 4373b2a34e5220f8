/*
 * Supplies AccountPresenter.View by asking the fragment provider for an AccountFragment and
 * passing it to the module's provideAppBuggyPresenterView. The static method lets callers that
 * already hold the module and fragment get the view without a provider.
 */
package com.prilaren.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragmentModule_ProvideAppBuggyPresenterViewFactory implements Factory<AccountPresenter.View> {
  private final AccountFragmentModule module;

  private final Provider<AccountFragment> fragmentProvider;

  public AccountFragmentModule_ProvideAppBuggyPresenterViewFactory(AccountFragmentModule module,
      Provider<AccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AccountPresenter.View get() {
    return provideAppBuggyPresenterView(module, fragmentProvider.get());
  }

  public static AccountFragmentModule_ProvideAppBuggyPresenterViewFactory create(
      AccountFragmentModule module, Provider<AccountFragment> fragmentProvider) {
    return new AccountFragmentModule_ProvideAppBuggyPresenterViewFactory(module, fragmentProvider);
  }

  public static AccountPresenter.View provideAppBuggyPresenterView(AccountFragmentModule module,
      AccountFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. A
    // null view therefore fails here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideAppBuggyPresenterView(fragment));
  }
}
