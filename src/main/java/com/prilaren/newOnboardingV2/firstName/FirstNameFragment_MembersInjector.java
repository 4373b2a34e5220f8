/*
 * Fills the presenter field of an already created FirstNameFragment, either from the stored
 * provider via injectMembers or with a given presenter via the static injectPresenter.
 */
package com.prilaren.newOnboardingV2.firstName;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstNameFragment_MembersInjector implements MembersInjector<FirstNameFragment> {
  private final Provider<FirstNamePresenter> presenterProvider;

  public FirstNameFragment_MembersInjector(Provider<FirstNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstNameFragment> create(Provider<FirstNamePresenter> presenterProvider) {
    return new FirstNameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstNameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FirstNameFragment instance, FirstNamePresenter presenter) {
    // Direct field write, so presenter must stay non-private and visible within this package; any
    // earlier value is overwritten.
    instance.presenter = presenter;
  }
}
