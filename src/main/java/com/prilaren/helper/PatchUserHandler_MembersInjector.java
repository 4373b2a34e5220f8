/*
 * Injects four dependencies into a PatchUserHandler through Dagger's MembersInjector: a user
 * repository, a premium repository, a SharedPreferences instance and the signed-in user's id. The
 * providers are stored at construction; each injectMembers call takes one value from each, in that
 * order, and hands it to a static inject method that writes the matching field directly. Those
 * static methods can also be used alone with values already in hand.
 */
package com.prilaren.helper;

import android.content.SharedPreferences;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PatchUserHandler_MembersInjector implements MembersInjector<PatchUserHandler> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> signedInUserIdProvider;

  public PatchUserHandler_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<PatchUserHandler> create(Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    return new PatchUserHandler_MembersInjector(userRepoProvider, premiumRepoProvider, prefProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(PatchUserHandler instance) {
    // Each provider's get() is called once per injectMembers call; whether it yields a shared or a
    // new object is decided by the binding's scope, not by this class.
    injectUserRepo(instance, userRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectUserRepo(PatchUserHandler instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPremiumRepo(PatchUserHandler instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  /**
   * The preference file is whatever the provider's binding yields; this class does not choose
   * which file the handler writes to.
   */
  public static void injectPref(PatchUserHandler instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  @Named("user__id")
  public static void injectSignedInUserId(PatchUserHandler instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
