/*
 * Supplies the RedeemPresenter.View for the redeem screen by passing the current RedeemFragment to
 * RedeemFragmentModule.provideRedeemPresenterView. Both get() and the static provide method take
 * that path, and the result is null-checked before it is returned.
 */
package com.prilaren.dates.datessdk.experiences.purchased.redeem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemFragmentModule_ProvideRedeemPresenterViewFactory implements Factory<RedeemPresenter.View> {
    private final RedeemFragmentModule module;

    private final Provider<RedeemFragment> fragmentProvider;

    public RedeemFragmentModule_ProvideRedeemPresenterViewFactory(
            RedeemFragmentModule module,
            Provider<RedeemFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public RedeemPresenter.View get() {
        // Nothing is cached here, so each get() calls the fragment provider again and asks the
        // module for a view.
        return provideRedeemPresenterView(module, fragmentProvider.get());
    }

    public static RedeemFragmentModule_ProvideRedeemPresenterViewFactory create(
            RedeemFragmentModule module,
            Provider<RedeemFragment> fragmentProvider) {
        return new RedeemFragmentModule_ProvideRedeemPresenterViewFactory(module, fragmentProvider);
    }

    public static RedeemPresenter.View provideRedeemPresenterView(
            RedeemFragmentModule module,
            RedeemFragment fragment) {
        // Throws if the module method returns null, so a null view fails at this point instead of
        // later inside the presenter.
        return Preconditions.checkNotNullFromProvides(module.provideRedeemPresenterView(fragment));
    }
}
