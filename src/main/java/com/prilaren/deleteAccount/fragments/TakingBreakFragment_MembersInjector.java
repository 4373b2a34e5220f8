/*
 * Supplies a TakingBreakFragment with its ReasonFragmentsPresenter by assigning one value from a
 * provider during injectMembers.
 */
package com.prilaren.deleteAccount.fragments;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakingBreakFragment_MembersInjector implements MembersInjector<TakingBreakFragment> {
  private final Provider<ReasonFragmentsPresenter> presenterProvider;

  public TakingBreakFragment_MembersInjector(Provider<ReasonFragmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is requested until injectMembers is called on a
   * fragment.
   */
  public static MembersInjector<TakingBreakFragment> create(
      Provider<ReasonFragmentsPresenter> presenterProvider) {
    return new TakingBreakFragment_MembersInjector(presenterProvider);
  }

  /**
   * Resolves the provider once per call and passes the result to injectPresenter.
   */
  @Override
  public void injectMembers(TakingBreakFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TakingBreakFragment instance, ReasonFragmentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
