package com.prilaren.di.dagger.fragment;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;
import com.prilaren.deleteAccount.fragments.MetSomeoneFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ReasonFragmentsPresenter.View from a MetSomeoneFragment. Several reason fragments share
 * this type, and the fragment provider picks which one backs the view.
 */
public final class DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterView4Factory implements Factory<ReasonFragmentsPresenter.View> {
  private final DeleteAccountReasonFragmentsModule module;

  private final Provider<MetSomeoneFragment> fragmentProvider;

  public DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterView4Factory(
      DeleteAccountReasonFragmentsModule module,
      Provider<MetSomeoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReasonFragmentsPresenter.View get() {
    return provideMetSomeonePresenterView4(module, fragmentProvider.get());
  }

  public static DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterView4Factory create(
      DeleteAccountReasonFragmentsModule module,
      Provider<MetSomeoneFragment> fragmentProvider) {
    return new DeleteAccountReasonFragmentsModule_ProvideMetSomeonePresenterView4Factory(module, fragmentProvider);
  }

  public static ReasonFragmentsPresenter.View provideMetSomeonePresenterView4(
      DeleteAccountReasonFragmentsModule instance, MetSomeoneFragment fragment) {
    // A null view from the module throws NullPointerException here, so the presenter never gets
    // null.
    return Preconditions.checkNotNull(instance.provideMetSomeonePresenterView4(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
