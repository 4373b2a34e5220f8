/*
 * Builds DoubleThumbedSliderPresenter for Dagger by calling its eight-argument constructor. The
 * constructor and create store one Provider per argument. get() resolves all eight in a fixed
 * order and passes the results to newInstance, which callers that already hold the values can also
 * use directly. No instance is kept, so scoping, if any, comes from whoever wraps this factory.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.speedDating.network.SpeedDatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleThumbedSliderPresenter_Factory implements Factory<DoubleThumbedSliderPresenter> {
  private final Provider<DoubleThumbedSliderPresenter.View> viewProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SpeedDatingRepository> speedDatingRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Bound as a bare String, and the factory does no check of its own on the value. An empty id,
   * for example, passes straight to the presenter.
   */
  private final Provider<String> userIdProvider;

  public DoubleThumbedSliderPresenter_Factory(Provider<DoubleThumbedSliderPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.speedDatingRepoProvider = speedDatingRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DoubleThumbedSliderPresenter get() {
    // Each call builds a new presenter and calls get() on every provider, including the View
    // provider. All eight parameter types differ, so putting an argument in the wrong place fails
    // to compile rather than silently swapping two values.
    return newInstance(viewProvider.get(), filtersRepoProvider.get(), premiumRepoProvider.get(), speedDatingRepoProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static DoubleThumbedSliderPresenter_Factory create(
      Provider<DoubleThumbedSliderPresenter.View> viewProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<SpeedDatingRepository> speedDatingRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    return new DoubleThumbedSliderPresenter_Factory(viewProvider, filtersRepoProvider, premiumRepoProvider, speedDatingRepoProvider, userRepoProvider, resProvider, prefProvider, userIdProvider);
  }

  /**
   * Shared by get() and by callers that already have resolved values. It adds no validation, so
   * every rule on the arguments belongs to the presenter's constructor.
   */
  public static DoubleThumbedSliderPresenter newInstance(
      DoubleThumbedSliderPresenter.View view, FiltersRepository filtersRepo,
      PremiumRepository premiumRepo, SpeedDatingRepository speedDatingRepo, UserRepository userRepo,
      ResourceProvider res, SharedPreferences pref, String userId) {
    return new DoubleThumbedSliderPresenter(view, filtersRepo, premiumRepo, speedDatingRepo, userRepo, res, pref, userId);
  }
}
