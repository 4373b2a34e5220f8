/*
 * Fills the three injectable fields of an already built ProfileViewHolder from Dagger providers.
 * The constructor, which create simply calls, stores the providers once. Each injectMembers call
 * then asks every provider for a value and hands it to the matching static setter, which writes
 * the field directly. Because of this, the holder's fields must be visible from this package.
 */
package com.prilaren.profile;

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
    // Values are fetched on every call, so running injectMembers again overwrites all three fields
    // with whatever the providers return at that moment.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * The qualifier makes Dagger supply the String bound under exactly this name, not any other
   * String binding.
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
