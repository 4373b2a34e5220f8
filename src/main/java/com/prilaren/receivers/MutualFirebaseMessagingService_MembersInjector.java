/*
 * Sets the Leanplum Firebase handler on a MutualFirebaseMessagingService. injectMembers takes one
 * handler from the provider per call and writes it to the service's leanplumHandler field, and the
 * static injectLeanplumHandler does the same write for a value already in hand.
 */
package com.prilaren.receivers;

import com.leanplum.LeanplumFirebaseServiceHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualFirebaseMessagingService_MembersInjector implements MembersInjector<MutualFirebaseMessagingService> {
  private final Provider<LeanplumFirebaseServiceHandler> leanplumHandlerProvider;

  public MutualFirebaseMessagingService_MembersInjector(
      Provider<LeanplumFirebaseServiceHandler> leanplumHandlerProvider) {
    this.leanplumHandlerProvider = leanplumHandlerProvider;
  }

  public static MembersInjector<MutualFirebaseMessagingService> create(
      Provider<LeanplumFirebaseServiceHandler> leanplumHandlerProvider) {
    return new MutualFirebaseMessagingService_MembersInjector(leanplumHandlerProvider);
  }

  @Override
  public void injectMembers(MutualFirebaseMessagingService instance) {
    injectLeanplumHandler(instance, leanplumHandlerProvider.get());
  }

  public static void injectLeanplumHandler(MutualFirebaseMessagingService instance,
      LeanplumFirebaseServiceHandler leanplumHandler) {
    // The field is written directly with no null check, so it must be reachable from this package.
    instance.leanplumHandler = leanplumHandler;
  }
}
