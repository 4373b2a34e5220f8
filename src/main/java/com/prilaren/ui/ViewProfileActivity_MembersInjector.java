/*
 * Fills five fields of a ViewProfileActivity: the signed-in user id, the user and tag
 * repositories, shared preferences and a new-onboarding flag. Each field has its own provider,
 * stored at construction. injectMembers calls get on every provider once per injection, in that
 * order, and passes the value to a static setter that assigns the field, so each field must be
 * visible in this package.
 */
package com.prilaren.ui;

import android.content.SharedPreferences;

import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewProfileActivity_MembersInjector implements MembersInjector<ViewProfileActivity> {
  /**
   * Its Long is unboxed when injectSignedInUserId is called, so it must not yield null.
   */
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefsProvider;

  /**
   * A boxed Boolean provider, while injectNewOnBoardingEnabled takes a primitive boolean, so a
   * null from get would throw a NullPointerException on unboxing, after the four earlier fields
   * were already set.
   */
  private final Provider<Boolean> newOnBoardingEnabledProvider;

  public ViewProfileActivity_MembersInjector(Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<SharedPreferences> prefsProvider, Provider<Boolean> newOnBoardingEnabledProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.prefsProvider = prefsProvider;
    this.newOnBoardingEnabledProvider = newOnBoardingEnabledProvider;
  }

  public static MembersInjector<ViewProfileActivity> create(
      Provider<Long> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefsProvider,
      Provider<Boolean> newOnBoardingEnabledProvider) {
    return new ViewProfileActivity_MembersInjector(signedInUserIdProvider, userRepoProvider, tagRepoProvider, prefsProvider, newOnBoardingEnabledProvider);
  }

  /**
   * Because get is called on every injection, whether the activity receives a shared or a fresh
   * repository depends on each provider, not on this class.
   */
  @Override
  public void injectMembers(ViewProfileActivity instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectNewOnBoardingEnabled(instance, newOnBoardingEnabledProvider.get());
  }

  public static void injectSignedInUserId(ViewProfileActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ViewProfileActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectTagRepo(ViewProfileActivity instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPrefs(ViewProfileActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectNewOnBoardingEnabled(ViewProfileActivity instance,
      boolean newOnBoardingEnabled) {
    instance.newOnBoardingEnabled = newOnBoardingEnabled;
  }
}
