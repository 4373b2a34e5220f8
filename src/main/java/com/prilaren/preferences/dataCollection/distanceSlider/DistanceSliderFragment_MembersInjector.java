/*
 * Sets the presenter, SharedPreferences and OnboardingConfig fields of a DistanceSliderFragment
 * after it has been created. injectMembers pulls one value from each stored provider and passes it
 * to the static inject method for that field. The static methods can also be used alone to set one
 * field without a provider.
 */
package com.prilaren.preferences.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceSliderFragment_MembersInjector implements MembersInjector<DistanceSliderFragment> {
  /**
   * A new value is pulled from this provider on each injectMembers call, so each injection can
   * hand the fragment a presenter built for it.
   */
  private final Provider<DistanceSliderPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  public DistanceSliderFragment_MembersInjector(Provider<DistanceSliderPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DistanceSliderFragment> create(
      Provider<DistanceSliderPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider) {
    return new DistanceSliderFragment_MembersInjector(presenterProvider, prefProvider, configProvider);
  }

  @Override
  public void injectMembers(DistanceSliderFragment instance) {
    // The presenter is set first, then pref, then config. If a provider throws, the fields set
    // before it stay set and the later ones do not.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(DistanceSliderFragment instance,
      DistanceSliderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(DistanceSliderFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(DistanceSliderFragment instance, OnboardingConfig config) {
    instance.config = config;
  }
}
