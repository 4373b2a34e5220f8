/*
 * Fills the dependency fields of a SpeedDatingDistanceFiltersViewModel from seven stored
 * providers. injectMembers resolves the FiltersRepository provider passed second, the preferences
 * and the resource provider immediately. The SpeedDatingRepository, premium, user and second
 * FiltersRepository providers are wrapped as Lazy and are built only on their first get(). Each
 * static inject method assigns one field directly, so those fields must be visible within this
 * package. Two separate FiltersRepository providers are kept, one injected eagerly and one lazily.
 */
package com.prilaren.filters.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.speedDating.network.SpeedDatingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SpeedDatingDistanceFiltersViewModel_MembersInjector implements MembersInjector<SpeedDatingDistanceFiltersViewModel> {
  /**
   * Despite its name, this supplies SpeedDatingRepository and feeds the filtersRepository field.
   */
  private final Provider<SpeedDatingRepository> filtersRepositoryProvider;

  /**
   * Resolved eagerly into potentialsFiltersRepo, while the similarly named provider further down
   * feeds the lazy potentialFiltersRepository field.
   */
  private final Provider<FiltersRepository> potentialsFiltersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FiltersRepository> potentialFiltersRepositoryProvider;

  /**
   * Both FiltersRepository parameters have the same type, so the compiler cannot catch them being
   * passed in swapped order; the second argument goes to the eager field and the last to the lazy
   * one.
   */
  public SpeedDatingDistanceFiltersViewModel_MembersInjector(
      Provider<SpeedDatingRepository> filtersRepositoryProvider,
      Provider<FiltersRepository> potentialsFiltersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FiltersRepository> potentialFiltersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.potentialsFiltersRepoProvider = potentialsFiltersRepoProvider;
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.potentialFiltersRepositoryProvider = potentialFiltersRepositoryProvider;
  }

  public static MembersInjector<SpeedDatingDistanceFiltersViewModel> create(
      Provider<SpeedDatingRepository> filtersRepositoryProvider,
      Provider<FiltersRepository> potentialsFiltersRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FiltersRepository> potentialFiltersRepositoryProvider) {
    return new SpeedDatingDistanceFiltersViewModel_MembersInjector(filtersRepositoryProvider, potentialsFiltersRepoProvider, prefProvider, resourceProvider, premiumRepositoryProvider, userRepositoryProvider, potentialFiltersRepositoryProvider);
  }

  @Override
  public void injectMembers(SpeedDatingDistanceFiltersViewModel instance) {
    // The SpeedDatingRepository is wrapped rather than fetched, so constructing it is deferred
    // until the view model first calls get() on filtersRepository.
    injectFiltersRepository(instance, DoubleCheck.lazy(filtersRepositoryProvider));
    // Fetched now, so this FiltersRepository exists as soon as injection finishes, independently
    // of the lazy one injected last.
    injectPotentialsFiltersRepo(instance, potentialsFiltersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectPremiumRepository(instance, DoubleCheck.lazy(premiumRepositoryProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
    // DoubleCheck.lazy caches the first result, so every get() on this handle within one view
    // model returns the same FiltersRepository.
    injectPotentialFiltersRepository(instance, DoubleCheck.lazy(potentialFiltersRepositoryProvider));
  }

  /**
   * Takes a Lazy of SpeedDatingRepository, so calling it does not construct the repository.
   */
  public static void injectFiltersRepository(SpeedDatingDistanceFiltersViewModel instance,
      Lazy<SpeedDatingRepository> filtersRepository) {
    instance.filtersRepository = filtersRepository;
  }

  public static void injectPotentialsFiltersRepo(SpeedDatingDistanceFiltersViewModel instance,
      FiltersRepository potentialsFiltersRepo) {
    instance.potentialsFiltersRepo = potentialsFiltersRepo;
  }

  public static void injectPref(SpeedDatingDistanceFiltersViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(SpeedDatingDistanceFiltersViewModel instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPremiumRepository(SpeedDatingDistanceFiltersViewModel instance,
      Lazy<PremiumRepository> premiumRepository) {
    instance.premiumRepository = premiumRepository;
  }

  public static void injectUserRepository(SpeedDatingDistanceFiltersViewModel instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores a Lazy handle whose FiltersRepository may or may not be the object in
   * potentialsFiltersRepo, depending on how the two providers are bound.
   */
  public static void injectPotentialFiltersRepository(
      SpeedDatingDistanceFiltersViewModel instance,
      Lazy<FiltersRepository> potentialFiltersRepository) {
    instance.potentialFiltersRepository = potentialFiltersRepository;
  }
}
