/*
 * Injects three fields of an AccountCreatedActivity with Dagger: signed-in user id, new-onboarding
 * flag and shared preferences. Providers are stored at construction, and values are pulled only
 * when injectMembers runs, which calls get on each one and assigns it through a static inject
 * method.
 */
package com.prilaren.welcome;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's target fields are written directly, so they must be reachable from this package
 * rather than private.
 */
public final class AccountCreatedActivity_MembersInjector implements MembersInjector<AccountCreatedActivity> {
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<Boolean> newOnBoardingEnabledProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AccountCreatedActivity_MembersInjector(Provider<Long> signedInUserIdProvider,
      Provider<Boolean> newOnBoardingEnabledProvider, Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.newOnBoardingEnabledProvider = newOnBoardingEnabledProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AccountCreatedActivity> create(
      Provider<Long> signedInUserIdProvider, Provider<Boolean> newOnBoardingEnabledProvider,
      Provider<SharedPreferences> prefProvider) {
    return new AccountCreatedActivity_MembersInjector(signedInUserIdProvider, newOnBoardingEnabledProvider, prefProvider);
  }

  @Override
  public void injectMembers(AccountCreatedActivity instance) {
    // The Long and Boolean from the providers are unboxed into primitive parameters, so a null
    // from either would throw a NullPointerException during injection.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectNewOnBoardingEnabled(instance, newOnBoardingEnabledProvider.get());
    // Preferences are assigned as returned, with no unboxing, so a null value would be stored as
    // is.
    injectPref(instance, prefProvider.get());
  }

  public static void injectSignedInUserId(AccountCreatedActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectNewOnBoardingEnabled(AccountCreatedActivity instance,
      boolean newOnBoardingEnabled) {
    instance.newOnBoardingEnabled = newOnBoardingEnabled;
  }

  public static void injectPref(AccountCreatedActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
