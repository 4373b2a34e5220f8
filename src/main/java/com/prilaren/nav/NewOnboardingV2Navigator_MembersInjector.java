/*
 * Dagger members injector that sets a NewOnboardingV2Navigator's shared preferences field from a
 * provider.
 */
package com.prilaren.nav;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOnboardingV2Navigator_MembersInjector implements MembersInjector<NewOnboardingV2Navigator> {
  private final Provider<SharedPreferences> prefProvider;

  public NewOnboardingV2Navigator_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<NewOnboardingV2Navigator> create(
      Provider<SharedPreferences> prefProvider) {
    return new NewOnboardingV2Navigator_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(NewOnboardingV2Navigator instance) {
    // Fetches preferences from the provider on each injection and writes them straight to the pref
    // field, which therefore cannot be private.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(NewOnboardingV2Navigator instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
