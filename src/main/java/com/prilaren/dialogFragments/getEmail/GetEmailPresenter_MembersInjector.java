/*
 * Writes the signed-in user id into a GetEmailPresenter's field; GetEmailPresenter_Factory calls
 * injectSignedInUserId right after construction.
 */
package com.prilaren.dialogFragments.getEmail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetEmailPresenter_MembersInjector implements MembersInjector<GetEmailPresenter> {
  private final Provider<Long> signedInUserIdProvider;

  public GetEmailPresenter_MembersInjector(Provider<Long> signedInUserIdProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<GetEmailPresenter> create(
      Provider<Long> signedInUserIdProvider) {
    return new GetEmailPresenter_MembersInjector(signedInUserIdProvider);
  }

  @Override
  public void injectMembers(GetEmailPresenter instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  /**
   * Takes a primitive long, so a null Long from the provider fails at unboxing in injectMembers
   * rather than storing null.
   */
  public static void injectSignedInUserId(GetEmailPresenter instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
