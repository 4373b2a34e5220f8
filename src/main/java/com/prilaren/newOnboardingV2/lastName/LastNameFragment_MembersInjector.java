/*
 * Sets the presenter field of a LastNameFragment, drawing the presenter from the stored provider
 * in injectMembers or accepting one directly through the static injectPresenter.
 */
package com.prilaren.newOnboardingV2.lastName;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastNameFragment_MembersInjector implements MembersInjector<LastNameFragment> {
  private final Provider<LastNamePresenter> presenterProvider;

  public LastNameFragment_MembersInjector(Provider<LastNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LastNameFragment> create(Provider<LastNamePresenter> presenterProvider) {
    return new LastNameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LastNameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LastNameFragment instance, LastNamePresenter presenter) {
    // Plain field assignment: the fragment's presenter must be accessible from this package, and
    // calling again replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
