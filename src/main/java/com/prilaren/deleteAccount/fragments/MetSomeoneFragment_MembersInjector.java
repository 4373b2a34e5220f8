/*
 * Assigns a ReasonFragmentsPresenter from its provider to a MetSomeoneFragment's presenter field
 * on every injectMembers call.
 */
package com.prilaren.deleteAccount.fragments;

import com.prilaren.deleteAccount.ReasonFragmentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetSomeoneFragment_MembersInjector implements MembersInjector<MetSomeoneFragment> {
  private final Provider<ReasonFragmentsPresenter> presenterProvider;

  public MetSomeoneFragment_MembersInjector(Provider<ReasonFragmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MetSomeoneFragment> create(
      Provider<ReasonFragmentsPresenter> presenterProvider) {
    return new MetSomeoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MetSomeoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly without any check, so whatever value the caller passes is stored
   * exactly as given.
   */
  public static void injectPresenter(
      MetSomeoneFragment instance, ReasonFragmentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
