/*
 * Supplies the ReasonFragmentsPresenter.View for MetSomeoneFragment by taking the fragment from
 * fragmentProvider and handing it to
 * DeleteAccountReasonFragmentsModule.provideMetSomeonePresenterView. The fragment is resolved on
 * every get() call, and the static helper carries both the module call and the null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.deleteAccount.fragments.MetSomeoneFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterViewFactory implements Factory<ReasonFragmentsPresenter.View> {
  private final DeleteAccountReasonFragmentsModule module;

  /**
   * The fragment is resolved in get(), not in the constructor, so building the factory does not
   * yet need the fragment.
   */
  private final Provider<MetSomeoneFragment> fragmentProvider;

  public DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterViewFactory(
      DeleteAccountReasonFragmentsModule module,
      Provider<MetSomeoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReasonFragmentsPresenter.View get() {
    return provideMetSomeonePresenterView(module, fragmentProvider.get());
  }

  public static DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterViewFactory create(
      DeleteAccountReasonFragmentsModule module,
      Provider<MetSomeoneFragment> fragmentProvider) {
    return new DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterViewFactory(module, fragmentProvider);
  }

  public static ReasonFragmentsPresenter.View provideMetSomeonePresenterView(
      DeleteAccountReasonFragmentsModule instance, MetSomeoneFragment fragment) {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMetSomeonePresenterView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
