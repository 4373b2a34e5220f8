/*
 * Sets an OtherFragment's user repository and signed-in user id, pulled from two providers in that
 * order whenever injectMembers runs.
 */
package com.prilaren.deleteAccount.fragments;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  private final Provider<UserRepository> userRepoProvider;

  /**
   * Typed as a boxed Long while the target field receives a primitive long, so unboxing in
   * injectMembers needs a non-null value.
   */
  private final Provider<Long> signedInUserIdProvider;

  public OtherFragment_MembersInjector(
      Provider<UserRepository> userRepoProvider, Provider<Long> signedInUserIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<OtherFragment> create(
      Provider<UserRepository> userRepoProvider, Provider<Long> signedInUserIdProvider) {
    return new OtherFragment_MembersInjector(userRepoProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  /**
   * Plain field assignment, so the fragment's field must be reachable from this package.
   */
  public static void injectUserRepo(OtherFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectSignedInUserId(OtherFragment instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
