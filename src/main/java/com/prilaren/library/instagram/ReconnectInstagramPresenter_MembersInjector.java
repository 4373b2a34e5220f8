/*
 * Sets the presenter's signedInUserId from a String provider, taking a fresh value on each
 * injectMembers call. The factory calls the static setter directly, right after construction.
 */
package com.prilaren.library.instagram;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ReconnectInstagramPresenter_MembersInjector implements MembersInjector<ReconnectInstagramPresenter> {
  private final Provider<String> signedInUserIdProvider;

  public ReconnectInstagramPresenter_MembersInjector(Provider<String> signedInUserIdProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<ReconnectInstagramPresenter> create(
      Provider<String> signedInUserIdProvider) {
    return new ReconnectInstagramPresenter_MembersInjector(signedInUserIdProvider);
  }

  @Override
  public void injectMembers(ReconnectInstagramPresenter instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  @Named("user__id")
  public static void injectSignedInUserId(ReconnectInstagramPresenter instance,
      String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
