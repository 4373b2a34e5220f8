/*
 * Builds a ZeroLatLngPresenter from a user id string and a SimpleUserInteractor, both taken from
 * providers.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng;

import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeroLatLngPresenter_Factory implements Factory<ZeroLatLngPresenter> {
  private final Provider<String> userIdProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  public ZeroLatLngPresenter_Factory(Provider<String> userIdProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    this.userIdProvider = userIdProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
  }

  @Override
  public ZeroLatLngPresenter get() {
    // Calls both providers and the constructor on every get, so each call returns a new presenter.
    // The user id is read at the time of the call, not when the factory was created.
    return newInstance(userIdProvider.get(), simpleUserInteractorProvider.get());
  }

  public static ZeroLatLngPresenter_Factory create(Provider<String> userIdProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    return new ZeroLatLngPresenter_Factory(userIdProvider, simpleUserInteractorProvider);
  }

  /**
   * Static path for callers that already hold the arguments. It passes them straight to the
   * constructor without any null check.
   */
  public static ZeroLatLngPresenter newInstance(String userId,
      SimpleUserInteractor simpleUserInteractor) {
    return new ZeroLatLngPresenter(userId, simpleUserInteractor);
  }
}
