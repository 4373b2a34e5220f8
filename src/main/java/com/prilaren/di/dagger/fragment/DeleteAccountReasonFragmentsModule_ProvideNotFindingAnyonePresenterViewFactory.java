/*
 * Supplies the ReasonFragmentsPresenter.View for NotFindingAnyoneFragment by taking the fragment
 * from fragmentProvider and handing it to
 * DeleteAccountReasonFragmentsModule.provideNotFindingAnyonePresenterView. The fragment is
 * resolved on every get() call, and the static helper carries both the module call and the null
 * check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.deleteAccount.fragments.NotFindingAnyoneFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountReasonFragmentsModule_ProvideNotFindingAnyonePresenterViewFactory implements Factory<ReasonFragmentsPresenter.View> {
  private final DeleteAccountReasonFragmentsModule module;

  /**
   * The fragment is resolved in get(), not in the constructor, so building the factory does not
   * yet need the fragment.
   */
  private final Provider<NotFindingAnyoneFragment> fragmentProvider;

  public DeleteAccountReasonFragmentsModule_ProvideNotFindingAnyonePresenterViewFactory(
      DeleteAccountReasonFragmentsModule module,
      Provider<NotFindingAnyoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReasonFragmentsPresenter.View get() {
    return provideNotFindingAnyonePresenterView(module, fragmentProvider.get());
  }

  public static DeleteAccountReasonFragmentsModule_ProvideNotFindingAnyonePresenterViewFactory create(
      DeleteAccountReasonFragmentsModule module,
      Provider<NotFindingAnyoneFragment> fragmentProvider) {
    return new DeleteAccountReasonFragmentsModule_ProvideNotFindingAnyonePresenterViewFactory(module, fragmentProvider);
  }

  public static ReasonFragmentsPresenter.View provideNotFindingAnyonePresenterView(
      DeleteAccountReasonFragmentsModule instance, NotFindingAnyoneFragment fragment) {
    // A null view from the module throws a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideNotFindingAnyonePresenterView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
