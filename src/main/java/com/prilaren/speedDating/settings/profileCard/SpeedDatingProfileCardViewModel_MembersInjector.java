/*
 * Fills a view model's userRepo and pref fields from two stored providers. injectMembers pulls one
 * value from each provider per call and hands it to the matching static setter. Other code can
 * also call a setter directly to assign a single field without any provider.
 */
package com.prilaren.speedDating.settings.profileCard;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingProfileCardViewModel_MembersInjector implements MembersInjector<SpeedDatingProfileCardViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public SpeedDatingProfileCardViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingProfileCardViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingProfileCardViewModel_MembersInjector(userRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingProfileCardViewModel instance) {
    // The repository is fetched and assigned before pref, so if either get() call throws, pref is
    // left unassigned on the instance.
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(SpeedDatingProfileCardViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(SpeedDatingProfileCardViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
