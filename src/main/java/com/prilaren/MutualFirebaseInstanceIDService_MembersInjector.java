/*
 * Sets the preferences and the miscellaneous repository fields of a
 * MutualFirebaseInstanceIDService. The providers passed to the constructor or to create are kept
 * unchanged. injectMembers gets one value from each provider and hands it to the matching static
 * setter, which assigns the instance field directly.
 */
package com.prilaren;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MutualFirebaseInstanceIDService_MembersInjector implements MembersInjector<MutualFirebaseInstanceIDService> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<MiscellaneousRepository> miscRepoProvider;

  public MutualFirebaseInstanceIDService_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<MiscellaneousRepository> miscRepoProvider) {
    this.prefProvider = prefProvider;
    this.miscRepoProvider = miscRepoProvider;
  }

  public static MembersInjector<MutualFirebaseInstanceIDService> create(
      Provider<SharedPreferences> prefProvider,
      Provider<MiscellaneousRepository> miscRepoProvider) {
    return new MutualFirebaseInstanceIDService_MembersInjector(
        prefProvider, miscRepoProvider);
  }

  @Override
  public void injectMembers(MutualFirebaseInstanceIDService instance) {
    // Order matters only if a provider has side effects. Preferences are resolved and assigned
    // before the repository, and a provider that throws leaves later fields unset.
    injectPref(instance, prefProvider.get());
    injectMiscRepo(instance, miscRepoProvider.get());
  }

  public static void injectPref(MutualFirebaseInstanceIDService instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectMiscRepo(MutualFirebaseInstanceIDService instance,
      MiscellaneousRepository miscRepo) {
    instance.miscRepo = miscRepo;
  }
}
