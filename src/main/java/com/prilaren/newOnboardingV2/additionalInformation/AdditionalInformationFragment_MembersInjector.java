/*
 * Fills the pref field of an existing AdditionalInformationFragment. injectMembers pulls a
 * SharedPreferences from the provider and hands it to injectPref, which the fragment factory also
 * calls directly right after it constructs a fragment.
 */
package com.prilaren.newOnboardingV2.additionalInformation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalInformationFragment_MembersInjector
    implements MembersInjector<AdditionalInformationFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public AdditionalInformationFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AdditionalInformationFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new AdditionalInformationFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(AdditionalInformationFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be reachable from this package, and running
   * injection again overwrites the earlier value.
   */
  public static void injectPref(AdditionalInformationFragment instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }
}
