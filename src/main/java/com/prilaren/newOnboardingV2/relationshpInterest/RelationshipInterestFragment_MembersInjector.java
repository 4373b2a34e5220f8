/*
 * Injects a RelationshipInterestPresenter into a RelationshipInterestFragment by writing its
 * presenter field, either from the provider held since construction (injectMembers) or from a
 * presenter passed to the static injectPresenter.
 */
package com.prilaren.newOnboardingV2.relationshpInterest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationshipInterestFragment_MembersInjector implements MembersInjector<RelationshipInterestFragment> {
  private final Provider<RelationshipInterestPresenter> presenterProvider;

  public RelationshipInterestFragment_MembersInjector(
      Provider<RelationshipInterestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelationshipInterestFragment> create(
      Provider<RelationshipInterestPresenter> presenterProvider) {
    return new RelationshipInterestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RelationshipInterestFragment instance) {
    // The provider is consulted on each call, so repeated injection may replace the presenter with
    // a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RelationshipInterestFragment instance,
      RelationshipInterestPresenter presenter) {
    instance.presenter = presenter;
  }
}
