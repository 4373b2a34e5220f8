/*
 * Supplies the ReasonFragmentsPresenter.View for the taking-break screen by passing a
 * TakingBreakFragment to DeleteAccountReasonFragmentsModule. Each get() asks the provider for a
 * fragment, hands it with the stored module to the static provide method, and rejects a null
 * result. The static create and provide methods let a component build this factory or compute the
 * value without one.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.deleteAccount.fragments.TakingBreakFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountReasonFragmentsModule_ProvideTakingBreakPresenterViewFactory implements Factory<ReasonFragmentsPresenter.View> {
  private final DeleteAccountReasonFragmentsModule module;

  private final Provider<TakingBreakFragment> fragmentProvider;

  public DeleteAccountReasonFragmentsModule_ProvideTakingBreakPresenterViewFactory(
      DeleteAccountReasonFragmentsModule module,
      Provider<TakingBreakFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReasonFragmentsPresenter.View get() {
    // The fragment is fetched on every call rather than at construction, so the provider's own
    // scoping decides which fragment instance the module receives.
    return provideTakingBreakPresenterView(module, fragmentProvider.get());
  }

  public static DeleteAccountReasonFragmentsModule_ProvideTakingBreakPresenterViewFactory create(
      DeleteAccountReasonFragmentsModule module,
      Provider<TakingBreakFragment> fragmentProvider) {
    return new DeleteAccountReasonFragmentsModule_ProvideTakingBreakPresenterViewFactory(module, fragmentProvider);
  }

  public static ReasonFragmentsPresenter.View provideTakingBreakPresenterView(
      DeleteAccountReasonFragmentsModule module, TakingBreakFragment fragment) {
    return Preconditions.checkNotNull(
        module.provideTakingBreakPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
