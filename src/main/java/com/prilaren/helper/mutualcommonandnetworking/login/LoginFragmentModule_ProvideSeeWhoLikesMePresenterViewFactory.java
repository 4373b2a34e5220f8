/*
 * Dagger factory for LoginFragmentPresenter.View. Each get fetches the LoginFragment from its
 * provider and passes it to the module's provideSeeWhoLikesMePresenterView, so that module method
 * decides what serves as the view. A null result is rejected rather than injected.
 */
package com.prilaren.helper.mutualcommonandnetworking.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory implements Factory<LoginFragmentPresenter.View> {
  private final LoginFragmentModule module;

  private final Provider<LoginFragment> fragmentProvider;

  public LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory(
      LoginFragmentModule module, Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LoginFragmentPresenter.View get() {
    return provideSeeWhoLikesMePresenterView(module, fragmentProvider.get());
  }

  public static LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory create(
      LoginFragmentModule module, Provider<LoginFragment> fragmentProvider) {
    return new LoginFragmentModule_ProvideSeeWhoLikesMePresenterViewFactory(module, fragmentProvider);
  }

  public static LoginFragmentPresenter.View provideSeeWhoLikesMePresenterView(LoginFragmentModule instance,
      LoginFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeeWhoLikesMePresenterView(fragment));
  }
}
