/*
 * Sets the speedDatingRepo and pref fields on an existing SpeedDatingNotificationsViewModel
 * instead of constructing one. The repository and preferences each come from their own provider.
 * injectMembers resolves them in a fixed order and passes each to a static setter that assigns the
 * field directly.
 */
package com.prilaren.speedDating.settings.notifications;

import android.content.SharedPreferences;

import com.prilaren.speedDating.network.SpeedDatingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingNotificationsViewModel_MembersInjector implements MembersInjector<SpeedDatingNotificationsViewModel> {
  private final Provider<SpeedDatingRepository> speedDatingRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Only stores the two providers; neither is resolved until injectMembers is called.
   */
  public SpeedDatingNotificationsViewModel_MembersInjector(
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.speedDatingRepoProvider = speedDatingRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SpeedDatingNotificationsViewModel> create(
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingNotificationsViewModel_MembersInjector(speedDatingRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingNotificationsViewModel instance) {
    // The repository is resolved and assigned before the preferences; if the preferences provider
    // throws, the view model is left with a repository but no fresh pref.
    injectSpeedDatingRepo(instance, speedDatingRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectSpeedDatingRepo(SpeedDatingNotificationsViewModel instance,
      SpeedDatingRepository speedDatingRepo) {
    // Plain assignment: it overwrites any repository already set and does not check the value.
    instance.speedDatingRepo = speedDatingRepo;
  }

  public static void injectPref(SpeedDatingNotificationsViewModel instance,
      SharedPreferences pref) {
    // Works like the repository setter: it replaces the existing pref with whatever the caller
    // passes.
    instance.pref = pref;
  }
}
