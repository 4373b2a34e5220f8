/*
 * Fills the dependency fields of an AdmirerDistanceFiltersViewModel after it has been constructed.
 * The constructor, or create, stores five providers, and injectMembers then draws on them. The
 * filters repository, shared preferences and resource provider are fetched right away. The premium
 * and user repositories are wrapped as Lazy, so they are built only when the view model first
 * calls get on them. Each static inject method is a single field assignment, so the target fields
 * must be visible within this package.
 */
package com.prilaren.filters.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AdmirerDistanceFiltersViewModel_MembersInjector implements MembersInjector<AdmirerDistanceFiltersViewModel> {
  /**
   * Provider fields are only read and never reassigned, so one injector can fill any number of
   * view model instances.
   */
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AdmirerDistanceFiltersViewModel_MembersInjector(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that just forwards to the constructor; it caches nothing, so every call returns
   * a new injector.
   */
  public static MembersInjector<AdmirerDistanceFiltersViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AdmirerDistanceFiltersViewModel_MembersInjector(filtersRepoProvider, prefProvider, resourceProvider, premiumRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AdmirerDistanceFiltersViewModel instance) {
    // Eager dependencies: get() runs here in this order, so a failure while building one surfaces
    // during injection rather than later inside the view model.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // DoubleCheck.lazy caches the first value its provider returns, so repeated get() calls on the
    // injected Lazy yield the same object even if the provider would hand out a new one each time.
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
  }

  public static void injectFiltersRepo(AdmirerDistanceFiltersViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(AdmirerDistanceFiltersViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(AdmirerDistanceFiltersViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Receives the Lazy itself rather than a resolved repository, so calling this never constructs
   * the premium repository.
   */
  public static void injectPremiumRepository(AdmirerDistanceFiltersViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectUserRepository(AdmirerDistanceFiltersViewModel instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }
}
