/*
 * Assigns a GenderPresenter to a GenderFragment's presenter field, taking it from the stored
 * provider in injectMembers or from the caller in injectPresenter.
 */
package com.prilaren.newOnboardingV2.gender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderFragment_MembersInjector implements MembersInjector<GenderFragment> {
  private final Provider<GenderPresenter> presenterProvider;

  public GenderFragment_MembersInjector(Provider<GenderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenderFragment> create(Provider<GenderPresenter> presenterProvider) {
    return new GenderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GenderFragment instance) {
    // Asks the provider on every call, so injecting twice may install a different presenter than
    // the first time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GenderFragment instance, GenderPresenter presenter) {
    instance.presenter = presenter;
  }
}
