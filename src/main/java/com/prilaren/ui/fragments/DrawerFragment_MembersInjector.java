/*
 * Injects six fields of a DrawerFragment with Dagger, taking each value from its own Provider. The
 * constructor and create only store the providers; nothing is resolved until injectMembers runs,
 * which calls get on each provider once and assigns the results through the static inject methods
 * in a fixed order: premium repository, user repository, preferences, signed-in user id,
 * holiday-banner flag, new-onboarding flag.
 */
package com.prilaren.ui.fragments;

import android.content.SharedPreferences;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Long> signedInUserIdProvider;

  private final Provider<Boolean> holidayBannerEnabledProvider;

  private final Provider<Boolean> newOnBoardingEnabledProvider;

  /**
   * Holding providers rather than values means each injectMembers call fetches fresh values,
   * whatever scope the providers apply.
   */
  public DrawerFragment_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<Long> signedInUserIdProvider, Provider<Boolean> holidayBannerEnabledProvider,
      Provider<Boolean> newOnBoardingEnabledProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.holidayBannerEnabledProvider = holidayBannerEnabledProvider;
    this.newOnBoardingEnabledProvider = newOnBoardingEnabledProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<Long> signedInUserIdProvider,
      Provider<Boolean> holidayBannerEnabledProvider,
      Provider<Boolean> newOnBoardingEnabledProvider) {
    return new DrawerFragment_MembersInjector(premiumRepoProvider, userRepoProvider, prefProvider, signedInUserIdProvider, holidayBannerEnabledProvider, newOnBoardingEnabledProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Fields are assigned directly, so the matching DrawerFragment fields must not be private;
    // this class sits in the same package to reach them.
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    // The Long from the provider is unboxed to the long parameter, so a provider returning null
    // would throw a NullPointerException here.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    // Boolean values are unboxed the same way, so a null from either flag provider fails at
    // injection time.
    injectHolidayBannerEnabled(instance, holidayBannerEnabledProvider.get());
    injectNewOnBoardingEnabled(instance, newOnBoardingEnabledProvider.get());
  }

  /**
   * The static injectors can set a single field without a full injector instance.
   */
  public static void injectPremiumRepo(DrawerFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(DrawerFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(DrawerFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectSignedInUserId(DrawerFragment instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectHolidayBannerEnabled(DrawerFragment instance,
      boolean holidayBannerEnabled) {
    instance.holidayBannerEnabled = holidayBannerEnabled;
  }

  public static void injectNewOnBoardingEnabled(DrawerFragment instance,
      boolean newOnBoardingEnabled) {
    instance.newOnBoardingEnabled = newOnBoardingEnabled;
  }
}
