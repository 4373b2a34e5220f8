/*
 * Builds a FirstNameFragment for Dagger: it constructs the fragment with no arguments, then fills
 * its presenter field, so one get() call yields an injected fragment.
 */
package com.prilaren.newOnboardingV2.firstName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNameFragment_Factory implements Factory<FirstNameFragment> {
  private final Provider<FirstNamePresenter> presenterProvider;

  public FirstNameFragment_Factory(Provider<FirstNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FirstNameFragment get() {
    FirstNameFragment instance = newInstance();
    // Each get() asks the provider again, so fragments share a presenter only if that provider
    // returns the same one.
    FirstNameFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static FirstNameFragment_Factory create(Provider<FirstNamePresenter> presenterProvider) {
    return new FirstNameFragment_Factory(presenterProvider);
  }

  public static FirstNameFragment newInstance() {
    return new FirstNameFragment();
  }
}
