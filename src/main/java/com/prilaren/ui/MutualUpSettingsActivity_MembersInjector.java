/*
 * Populates five fields of an existing MutualUpSettingsActivity: premium repository, signed-in
 * user id, user repository, shared preferences and experiences repository. The providers are held
 * from construction or create(). Each injectMembers call pulls one value from every provider in
 * that fixed order and hands it to the matching static setter, which assigns the field directly.
 * The setters can also be called alone, for example to give a single field a test value.
 */
package com.prilaren.ui;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualUpSettingsActivity_MembersInjector
    implements MembersInjector<MutualUpSettingsActivity> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  /**
   * Yields a Long that is unboxed to long at injectSignedInUserId. A null value throws
   * NullPointerException after premiumRepo is already set, leaving the three later fields
   * untouched.
   */
  private final Provider<Long> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  public MutualUpSettingsActivity_MembersInjector(
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
  }

  public static MembersInjector<MutualUpSettingsActivity> create(
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<Long> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    return new MutualUpSettingsActivity_MembersInjector(
        premiumRepoProvider,
        signedInUserIdProvider,
        userRepoProvider,
        prefProvider,
        experiencesRepoProvider);
  }

  @Override
  public void injectMembers(MutualUpSettingsActivity instance) {
    // Order matters only on failure: a provider that throws stops the sequence, so fields set
    // before it keep their new values and those after it keep their old ones.
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectExperiencesRepo(instance, experiencesRepoProvider.get());
  }

  public static void injectPremiumRepo(
      MutualUpSettingsActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  /**
   * Zero or negative ids are stored unchanged, since nothing here checks the value.
   */
  public static void injectSignedInUserId(
      MutualUpSettingsActivity instance, long signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(MutualUpSettingsActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(MutualUpSettingsActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectExperiencesRepo(
      MutualUpSettingsActivity instance, ExperiencesRepository experiencesRepo) {
    instance.experiencesRepo = experiencesRepo;
  }
}
