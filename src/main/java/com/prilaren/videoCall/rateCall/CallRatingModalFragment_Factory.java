/*
 * Builds a CallRatingModalFragment through its no-argument constructor and then sets its presenter
 * field, so the fragment that get() returns already holds a CallRatingPresenter.
 */
package com.prilaren.videoCall.rateCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRatingModalFragment_Factory implements Factory<CallRatingModalFragment> {
  private final Provider<CallRatingPresenter> presenterProvider;

  public CallRatingModalFragment_Factory(Provider<CallRatingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CallRatingModalFragment get() {
    CallRatingModalFragment instance = newInstance();
    // Reuses the members injector's static setter, and asks the provider for a presenter on every
    // get() call.
    CallRatingModalFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static CallRatingModalFragment_Factory create(
      Provider<CallRatingPresenter> presenterProvider) {
    return new CallRatingModalFragment_Factory(presenterProvider);
  }

  public static CallRatingModalFragment newInstance() {
    return new CallRatingModalFragment();
  }
}
