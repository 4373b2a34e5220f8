/*
 * Fills the presenter field of a CallRatingModalFragment that already exists. injectMembers asks
 * the provider for the presenter. The static injectPresenter setter is also what
 * CallRatingModalFragment_Factory calls after it constructs a fragment.
 */
package com.prilaren.videoCall.rateCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallRatingModalFragment_MembersInjector
    implements MembersInjector<CallRatingModalFragment> {
  private final Provider<CallRatingPresenter> presenterProvider;

  public CallRatingModalFragment_MembersInjector(Provider<CallRatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallRatingModalFragment> create(
      Provider<CallRatingPresenter> presenterProvider) {
    return new CallRatingModalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallRatingModalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CallRatingModalFragment instance, CallRatingPresenter presenter) {
    // Writes the field directly, so presenter must not be private and must be visible within this
    // package.
    instance.presenter = presenter;
  }
}
