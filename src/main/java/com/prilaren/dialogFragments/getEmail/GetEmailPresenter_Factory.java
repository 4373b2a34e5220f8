/*
 * Builds a GetEmailPresenter in two steps. First the user and premium repositories go to the
 * constructor, then GetEmailPresenter_MembersInjector writes the signed-in user id into a field.
 * Because the id is set after construction, the presenter's constructor cannot read it.
 */
package com.prilaren.dialogFragments.getEmail;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEmailPresenter_Factory implements Factory<GetEmailPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<Long> signedInUserIdProvider;

  public GetEmailPresenter_Factory(Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<Long> signedInUserIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  @Override
  public GetEmailPresenter get() {
    GetEmailPresenter instance = newInstance(userRepoProvider.get(), premiumRepoProvider.get());
    // The Long from the provider is unboxed to long here, so a null id throws NullPointerException
    // before the presenter is returned.
    GetEmailPresenter_MembersInjector.injectSignedInUserId(instance, signedInUserIdProvider.get());
    return instance;
  }

  public static GetEmailPresenter_Factory create(Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<Long> signedInUserIdProvider) {
    return new GetEmailPresenter_Factory(userRepoProvider, premiumRepoProvider, signedInUserIdProvider);
  }

  /**
   * Creates the presenter without setting its user id field, so callers using this directly must
   * inject the id themselves.
   */
  public static GetEmailPresenter newInstance(UserRepository userRepo,
      PremiumRepository premiumRepo) {
    return new GetEmailPresenter(userRepo, premiumRepo);
  }
}
