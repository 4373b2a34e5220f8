/*
 * Builds a DoubleThumbedSliderPresenter from six dependencies, each taken from its own provider.
 * get pulls a value from every provider and passes them to newInstance, which calls the
 * constructor. Unlike the distance slider presenter, this presenter takes no UserRepository. Its
 * argument order is view, filtersRepo, premiumRepo, res, pref, userId, with filtersRepo coming
 * before premiumRepo. newInstance can be used directly when the values are already available.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleThumbedSliderPresenter_Factory implements Factory<DoubleThumbedSliderPresenter> {
  private final Provider<DoubleThumbedSliderPresenter.View> viewProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The String handed to the presenter as userId; which String is bound is decided by whoever
   * creates this provider.
   */
  private final Provider<String> userIdProvider;

  public DoubleThumbedSliderPresenter_Factory(
      Provider<DoubleThumbedSliderPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DoubleThumbedSliderPresenter get() {
    // Each call asks all six providers in argument order and then calls new, so each call gives a
    // new presenter. If any provider throws, no presenter is built.
    return newInstance(viewProvider.get(), filtersRepoProvider.get(), premiumRepoProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static DoubleThumbedSliderPresenter_Factory create(
      Provider<DoubleThumbedSliderPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    return new DoubleThumbedSliderPresenter_Factory(viewProvider, filtersRepoProvider, premiumRepoProvider, resProvider, prefProvider, userIdProvider);
  }

  /**
   * Does no checks, so null arguments reach the constructor unchanged.
   */
  public static DoubleThumbedSliderPresenter newInstance(
      DoubleThumbedSliderPresenter.View view, FiltersRepository filtersRepo,
      PremiumRepository premiumRepo, ResourceProvider res, SharedPreferences pref, String userId) {
    return new DoubleThumbedSliderPresenter(view, filtersRepo, premiumRepo, res, pref, userId);
  }
}
