/*
 * Gives a FreshStartFragment its ReasonFragmentsPresenter, taken from a single provider each time
 * injectMembers runs.
 */
package com.prilaren.deleteAccount.fragments;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreshStartFragment_MembersInjector implements MembersInjector<FreshStartFragment> {
  private final Provider<ReasonFragmentsPresenter> presenterProvider;

  public FreshStartFragment_MembersInjector(Provider<ReasonFragmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreshStartFragment> create(
      Provider<ReasonFragmentsPresenter> presenterProvider) {
    return new FreshStartFragment_MembersInjector(presenterProvider);
  }

  /**
   * One provider get() per injection; whether several fragments share a presenter depends on how
   * that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(FreshStartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FreshStartFragment instance, ReasonFragmentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
