/*
 * Fills five fields of a WardHopActivity from providers: the premium, user and experiences
 * repositories, shared preferences and the signed-in user id. injectMembers calls get on each
 * provider once per injection, in that order, and hands the value to a static setter that writes
 * the field directly, so those fields must be visible in this package. Each static setter can also
 * be called alone to set a single field.
 */
package com.prilaren.ui;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WardHopActivity_MembersInjector implements MembersInjector<WardHopActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * A boxed Long that is unboxed when passed to injectSignedInUserId, so a null from get throws a
   * NullPointerException after the four earlier fields were already set, and the id field keeps
   * its old value.
   */
  private final Provider<Long> signedInUserIdProvider;

  public WardHopActivity_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<Long> signedInUserIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  /**
   * Returns a new injector on each call; it keeps only the providers, so one injector can fill
   * many activity instances.
   */
  public static MembersInjector<WardHopActivity> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<Long> signedInUserIdProvider) {
    return new WardHopActivity_MembersInjector(premiumRepoProvider, userRepoProvider, experiencesRepoProvider, prefProvider, signedInUserIdProvider);
  }

  /**
   * The order matters when a provider's get fails: fields set before the failing call stay set,
   * and later ones are left untouched.
   */
  @Override
  public void injectMembers(WardHopActivity instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectExperiencesRepo(instance, experiencesRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPremiumRepo(WardHopActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(WardHopActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectExperiencesRepo(WardHopActivity instance,
      ExperiencesRepository experiencesRepo) {
    instance.experiencesRepo = experiencesRepo;
  }

  public static void injectPref(WardHopActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectSignedInUserId(WardHopActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
