/*
 * Supplies RedeemPresenter.View by passing the RedeemFragment from its provider to the module's
 * provideRedeemPresenterView. A null result is refused with a NullPointerException, and the static
 * method lets a caller pass a module and a fragment directly.
 */
package com.prilaren.experiences.purchased.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemFragmentModule_ProvideRedeemPresenterViewFactory implements Factory<RedeemPresenter.View> {
  private final RedeemFragmentModule module;

  /**
   * This is held as a provider, not as a fragment, so the fragment is looked up only when get()
   * runs, and again on each call.
   */
  private final Provider<RedeemFragment> fragmentProvider;

  public RedeemFragmentModule_ProvideRedeemPresenterViewFactory(RedeemFragmentModule module,
      Provider<RedeemFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RedeemPresenter.View get() {
    return provideRedeemPresenterView(module, fragmentProvider.get());
  }

  public static RedeemFragmentModule_ProvideRedeemPresenterViewFactory create(
      RedeemFragmentModule module, Provider<RedeemFragment> fragmentProvider) {
    return new RedeemFragmentModule_ProvideRedeemPresenterViewFactory(module, fragmentProvider);
  }

  public static RedeemPresenter.View provideRedeemPresenterView(RedeemFragmentModule instance,
      RedeemFragment fragment) {
    return Preconditions.checkNotNull(instance.provideRedeemPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
