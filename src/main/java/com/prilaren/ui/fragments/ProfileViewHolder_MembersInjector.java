/*
 * Fills the signedInUserId, userRepo and pref fields of an already constructed ProfileViewHolder
 * from three Dagger providers. injectMembers takes one value from each provider in turn and hands
 * it to a static setter, and those setters can also be called directly with values obtained
 * elsewhere.
 */
package com.prilaren.ui.fragments;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProfileViewHolder_MembersInjector implements MembersInjector<ProfileViewHolder> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ProfileViewHolder_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ProfileViewHolder> create(
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ProfileViewHolder_MembersInjector(signedInUserIdProvider, userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(ProfileViewHolder instance) {
    // get() is called on every injection, so whether holders share one repository or preferences
    // instance depends on the scope of each binding, not on this class.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * The user__id qualifier ties this field to that named String binding rather than to any other
   * String.
   */
  @Named("user__id")
  public static void injectSignedInUserId(ProfileViewHolder instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ProfileViewHolder instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(ProfileViewHolder instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
