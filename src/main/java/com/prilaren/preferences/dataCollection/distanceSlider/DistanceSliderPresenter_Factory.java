/*
 * Builds a DistanceSliderPresenter from seven dependencies, each taken from its own provider. get
 * asks every provider for a value and passes the results to newInstance, which calls the
 * presenter's constructor. create does the same as the constructor. newInstance can be called
 * directly when the values are already at hand. The order of the arguments must follow the
 * presenter constructor: view, userRepo, premiumRepo, filtersRepo, res, pref, userId. This differs
 * from the field order used by the bottom sheet view model's injector.
 */
package com.prilaren.preferences.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistanceSliderPresenter_Factory implements Factory<DistanceSliderPresenter> {
  private final Provider<DistanceSliderPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The String given to the presenter as userId; which String is bound here is decided where the
   * provider is created.
   */
  private final Provider<String> userIdProvider;

  public DistanceSliderPresenter_Factory(Provider<DistanceSliderPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DistanceSliderPresenter get() {
    // Every call asks all seven providers in argument order, then calls new, so no presenter is
    // shared between calls. If a provider throws, nothing is built.
    return newInstance(viewProvider.get(), userRepoProvider.get(), premiumRepoProvider.get(), filtersRepoProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static DistanceSliderPresenter_Factory create(
      Provider<DistanceSliderPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    return new DistanceSliderPresenter_Factory(viewProvider, userRepoProvider, premiumRepoProvider, filtersRepoProvider, resProvider, prefProvider, userIdProvider);
  }

  /**
   * Does no checks of its own, so null arguments reach the constructor as given.
   */
  public static DistanceSliderPresenter newInstance(DistanceSliderPresenter.View view,
      UserRepository userRepo, PremiumRepository premiumRepo, FiltersRepository filtersRepo,
      ResourceProvider res, SharedPreferences pref, String userId) {
    return new DistanceSliderPresenter(view, userRepo, premiumRepo, filtersRepo, res, pref, userId);
  }
}
