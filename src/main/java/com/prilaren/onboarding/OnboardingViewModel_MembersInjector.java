/*
 * Assigns the four injected fields of an OnboardingViewModel: user repository, filters repository,
 * onboarding config and shared preferences. The providers are held from construction onward.
 * injectMembers asks each provider once per call and writes the results through the static inject
 * methods in declaration order. Those methods also let a caller set one field directly. The view
 * model's fields must be visible in this package for the assignments to compile.
 */
package com.prilaren.onboarding;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<OnboardingConfig> configProvider;

  private final Provider<SharedPreferences> prefProvider;

  public OnboardingViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<OnboardingConfig> configProvider,
      Provider<SharedPreferences> prefProvider) {
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.configProvider = configProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<OnboardingConfig> configProvider,
      Provider<SharedPreferences> prefProvider) {
    return new OnboardingViewModel_MembersInjector(userRepoProvider, filtersRepoProvider, configProvider, prefProvider);
  }

  /**
   * Providers are called in this order: user repository, filters repository, config, preferences.
   * If one throws, the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(OnboardingViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectConfig(instance, configProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectUserRepo(OnboardingViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(OnboardingViewModel instance, FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectConfig(OnboardingViewModel instance, OnboardingConfig config) {
    instance.config = config;
  }

  /**
   * Writes the value as given, null included, with no check.
   */
  public static void injectPref(OnboardingViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
