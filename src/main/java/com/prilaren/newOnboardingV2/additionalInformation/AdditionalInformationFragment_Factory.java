/*
 * Builds an AdditionalInformationFragment for Dagger. get creates the fragment with its
 * no-argument constructor, then fills its pref field through the members injector, so the caller
 * receives a wired instance.
 */
package com.prilaren.newOnboardingV2.additionalInformation;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalInformationFragment_Factory implements Factory<AdditionalInformationFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public AdditionalInformationFragment_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public AdditionalInformationFragment get() {
    AdditionalInformationFragment instance = newInstance();
    // The preference store is read from the provider on every get call and set after construction,
    // because the fragment's constructor takes no arguments.
    AdditionalInformationFragment_MembersInjector.injectPref(instance, prefProvider.get());
    return instance;
  }

  public static AdditionalInformationFragment_Factory create(
      Provider<SharedPreferences> prefProvider) {
    return new AdditionalInformationFragment_Factory(prefProvider);
  }

  public static AdditionalInformationFragment newInstance() {
    return new AdditionalInformationFragment();
  }
}
