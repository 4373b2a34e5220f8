/*
 * Sets the signed-in user's id and a SimpleUserInteractor on an existing LocationHandler as
 * Dagger's MembersInjector for that type. injectMembers reads both providers on every call and
 * passes the id first, then the interactor.
 */
package com.prilaren.service;

import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LocationHandler_MembersInjector implements MembersInjector<LocationHandler> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  public LocationHandler_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
  }

  public static MembersInjector<LocationHandler> create(
      Provider<String> signedInUserIdProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    return new LocationHandler_MembersInjector(signedInUserIdProvider, simpleUserInteractorProvider);
  }

  @Override
  public void injectMembers(LocationHandler instance) {
    // If the id provider's get() throws, the interactor is never assigned.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectSimpleUserInteractor(instance, simpleUserInteractorProvider.get());
  }

  @Named("user__id")
  public static void injectSignedInUserId(LocationHandler instance, String signedInUserId) {
    // Unlike the interactor, the id goes through the setter rather than a field write, so whatever
    // setSignedInUserId does runs during injection.
    instance.setSignedInUserId(signedInUserId);
  }

  public static void injectSimpleUserInteractor(LocationHandler instance,
      SimpleUserInteractor simpleUserInteractor) {
    instance.simpleUserInteractor = simpleUserInteractor;
  }
}
