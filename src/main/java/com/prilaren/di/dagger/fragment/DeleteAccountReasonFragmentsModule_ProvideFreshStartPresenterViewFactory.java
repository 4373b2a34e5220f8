/*
 * Supplies the ReasonFragmentsPresenter.View for FreshStartFragment by taking the fragment from
 * fragmentProvider and handing it to
 * DeleteAccountReasonFragmentsModule.provideFreshStartPresenterView. The fragment is resolved on
 * every get() call, and the static helper carries both the module call and the null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.deleteAccount.fragments.FreshStartFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountReasonFragmentsModule_ProvideFreshStartPresenterViewFactory implements Factory<ReasonFragmentsPresenter.View> {
  private final DeleteAccountReasonFragmentsModule module;

  /**
   * The fragment is resolved in get(), not in the constructor, so building the factory does not
   * yet need the fragment.
   */
  private final Provider<FreshStartFragment> fragmentProvider;

  public DeleteAccountReasonFragmentsModule_ProvideFreshStartPresenterViewFactory(
      DeleteAccountReasonFragmentsModule module,
      Provider<FreshStartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReasonFragmentsPresenter.View get() {
    return provideFreshStartPresenterView(module, fragmentProvider.get());
  }

  public static DeleteAccountReasonFragmentsModule_ProvideFreshStartPresenterViewFactory create(
      DeleteAccountReasonFragmentsModule module,
      Provider<FreshStartFragment> fragmentProvider) {
    return new DeleteAccountReasonFragmentsModule_ProvideFreshStartPresenterViewFactory(module, fragmentProvider);
  }

  public static ReasonFragmentsPresenter.View provideFreshStartPresenterView(
      DeleteAccountReasonFragmentsModule instance, FreshStartFragment fragment) {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFreshStartPresenterView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
