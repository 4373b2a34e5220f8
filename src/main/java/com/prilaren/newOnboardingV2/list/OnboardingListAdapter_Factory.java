/*
 * Builds OnboardingListAdapter objects from a Fragment callback and shared preferences. get()
 * takes one value from each of the two providers, view first, and passes them to newInstance,
 * which calls the adapter constructor. Each get() therefore yields a new adapter, and newInstance
 * can be used directly when both values are already at hand.
 */
package com.prilaren.newOnboardingV2.list;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingListAdapter_Factory implements Factory<OnboardingListAdapter> {
  private final Provider<OnboardingListAdapter.Fragment> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  public OnboardingListAdapter_Factory(Provider<OnboardingListAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public OnboardingListAdapter get() {
    return newInstance(viewProvider.get(), prefProvider.get());
  }

  public static OnboardingListAdapter_Factory create(
      Provider<OnboardingListAdapter.Fragment> viewProvider,
      Provider<SharedPreferences> prefProvider) {
    return new OnboardingListAdapter_Factory(viewProvider, prefProvider);
  }

  public static OnboardingListAdapter newInstance(OnboardingListAdapter.Fragment view,
      SharedPreferences pref) {
    return new OnboardingListAdapter(view, pref);
  }
}
