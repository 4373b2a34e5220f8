/*
 * Assigns the signed-in user id and a UserRepository to an existing ItsMutualActivity. It reads
 * each provider once per injectMembers call and writes the fields directly through package-visible
 * static setters.
 */
package com.prilaren.ui;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItsMutualActivity_MembersInjector
    implements MembersInjector<ItsMutualActivity> {
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  public ItsMutualActivity_MembersInjector(
      Provider<Long> signedInUserIdProvider, Provider<UserRepository> userRepoProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ItsMutualActivity> create(
      Provider<Long> signedInUserIdProvider, Provider<UserRepository> userRepoProvider) {
    return new ItsMutualActivity_MembersInjector(signedInUserIdProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(ItsMutualActivity instance) {
    // The id goes first, and its Long is unboxed to long, so a null value throws
    // NullPointerException before userRepo is requested.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectSignedInUserId(ItsMutualActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  /**
   * This is a plain assignment, so calling it again replaces the earlier repository.
   */
  public static void injectUserRepo(ItsMutualActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
