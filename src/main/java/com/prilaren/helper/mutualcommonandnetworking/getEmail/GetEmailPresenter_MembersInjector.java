/*
 * Dagger members injector that sets the signed-in user id on an existing GetEmailPresenter by
 * calling setSignedInUserId with a value from a String provider.
 */
package com.prilaren.helper.mutualcommonandnetworking.getEmail;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class GetEmailPresenter_MembersInjector implements MembersInjector<GetEmailPresenter> {
  private final Provider<String> signedInUserIdProvider;

  public GetEmailPresenter_MembersInjector(Provider<String> signedInUserIdProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<GetEmailPresenter> create(
      Provider<String> signedInUserIdProvider) {
    return new GetEmailPresenter_MembersInjector(signedInUserIdProvider);
  }

  @Override
  public void injectMembers(GetEmailPresenter instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  /**
   * The "user__id" qualifier selects which String binding supplies this value.
   */
  @Named("user__id")
  public static void injectSignedInUserId(GetEmailPresenter instance, String signedInUserId) {
    instance.setSignedInUserId(signedInUserId);
  }
}
