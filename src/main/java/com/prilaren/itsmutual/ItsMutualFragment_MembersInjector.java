/*
 * Dagger members injector for ItsMutualFragment. injectMembers pulls one value from each of the
 * three providers and passes each to a static inject method, which sets it through the fragment's
 * setter. The providers are only stored at construction, and nothing is fetched until
 * injectMembers runs.
 */
package com.prilaren.itsmutual;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Injects the signed-in user id, the user repository and SharedPreferences into ItsMutualFragment.
 */
public final class ItsMutualFragment_MembersInjector implements MembersInjector<ItsMutualFragment> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ItsMutualFragment_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ItsMutualFragment> create(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new ItsMutualFragment_MembersInjector(signedInUserIdProvider, userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(ItsMutualFragment instance) {
    // The values are fetched on every injection in a fixed order: the user id, then the
    // repository, then the preferences. If one provider throws, the values after it are not set.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  @Named("user__id")
  public static void injectSignedInUserId(ItsMutualFragment instance, String signedInUserId) {
    // This goes through the setter rather than writing a field, so any logic in setSignedInUserId
    // also runs at injection.
    instance.setSignedInUserId(signedInUserId);
  }

  public static void injectUserRepo(ItsMutualFragment instance, UserRepository userRepo) {
    instance.setUserRepo(userRepo);
  }

  /**
   * The preferences object arrives through setPref, unlike the coach-mark fragment, whose pref
   * field is written directly.
   */
  public static void injectPref(ItsMutualFragment instance, SharedPreferences pref) {
    instance.setPref(pref);
  }
}
