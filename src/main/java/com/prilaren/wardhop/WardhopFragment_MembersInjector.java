/*
 * Fills the dependency fields of an existing WardhopFragment: the premium, user and experiences
 * repositories, one SharedPreferences and the signed-in user id. injectMembers reads each provider
 * once and passes the value to a public static setter that writes the fragment's field directly,
 * so those fields must be visible within this package.
 */
package com.prilaren.wardhop;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class WardhopFragment_MembersInjector implements MembersInjector<WardhopFragment> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Provides the String qualified as user__id, matching the Named annotation on
   * injectSignedInUserId.
   */
  private final Provider<String> signedInUserIdProvider;

  /**
   * Parameters come in the order premium, user, experiences, preferences, user id, and create()
   * forwards them unchanged. The five Provider types all differ, so a misordered call fails to
   * compile rather than mixing up values.
   */
  public WardhopFragment_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<WardhopFragment> create(
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    return new WardhopFragment_MembersInjector(premiumRepoProvider, userRepoProvider,
        experiencesRepoProvider, prefProvider, signedInUserIdProvider);
  }

  /**
   * Assignment follows constructor order with no rollback, and the user id is written last. If a
   * provider throws, the fields already set stay set and the later ones remain unassigned.
   */
  @Override
  public void injectMembers(WardhopFragment instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectExperiencesRepo(instance, experiencesRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPremiumRepo(WardhopFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(WardhopFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectExperiencesRepo(WardhopFragment instance,
      ExperiencesRepository experiencesRepo) {
    instance.experiencesRepo = experiencesRepo;
  }

  public static void injectPref(WardhopFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  @Named("user__id")
  public static void injectSignedInUserId(WardhopFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
