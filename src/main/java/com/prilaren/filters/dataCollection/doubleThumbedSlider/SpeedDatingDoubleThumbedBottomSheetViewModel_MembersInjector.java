/*
 * Injects five fields into SpeedDatingDoubleThumbedBottomSheetViewModel. SharedPreferences and
 * ResourceProvider are resolved at once. The speed-dating, user and filters repositories are each
 * wrapped in DoubleCheck.lazy, so a repository is fetched only when the view model first calls
 * get() on it and is then reused for that instance. The field names do not follow their types:
 * filtersRepository holds a SpeedDatingRepository, and potentialFiltersRepository holds a
 * FiltersRepository.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.speedDating.network.SpeedDatingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SpeedDatingDoubleThumbedBottomSheetViewModel_MembersInjector implements MembersInjector<SpeedDatingDoubleThumbedBottomSheetViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SpeedDatingRepository> filtersRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FiltersRepository> potentialFiltersRepositoryProvider;

  public SpeedDatingDoubleThumbedBottomSheetViewModel_MembersInjector(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SpeedDatingRepository> filtersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FiltersRepository> potentialFiltersRepositoryProvider) {
    this.prefProvider = prefProvider;
    this.resourceProvider = resourceProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.potentialFiltersRepositoryProvider = potentialFiltersRepositoryProvider;
  }

  public static MembersInjector<SpeedDatingDoubleThumbedBottomSheetViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SpeedDatingRepository> filtersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FiltersRepository> potentialFiltersRepositoryProvider) {
    return new SpeedDatingDoubleThumbedBottomSheetViewModel_MembersInjector(prefProvider, resourceProvider, filtersRepositoryProvider, userRepositoryProvider, potentialFiltersRepositoryProvider);
  }

  @Override
  public void injectMembers(SpeedDatingDoubleThumbedBottomSheetViewModel instance) {
    // These two are eager, so a failure in either provider surfaces during injection. A failing
    // repository provider only throws when its Lazy is first read.
    injectPref(instance, prefProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // DoubleCheck.lazy creates a new Lazy for each injection. Two view models therefore each make
    // their own provider call unless the provider itself is scoped, while repeated get() calls on
    // one view model return the first value.
    injectFiltersRepository(instance, DoubleCheck.lazy(filtersRepositoryProvider));
    injectUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
    injectPotentialFiltersRepository(instance, DoubleCheck.lazy(potentialFiltersRepositoryProvider));
  }

  public static void injectPref(SpeedDatingDoubleThumbedBottomSheetViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectResourceProvider(
      SpeedDatingDoubleThumbedBottomSheetViewModel instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Takes a Lazy rather than the repository itself, so code that calls this setter directly must
   * wrap the value first.
   */
  public static void injectFiltersRepository(
      SpeedDatingDoubleThumbedBottomSheetViewModel instance,
      Lazy<SpeedDatingRepository> filtersRepository) {
    instance.filtersRepository = filtersRepository;
  }

  public static void injectUserRepository(SpeedDatingDoubleThumbedBottomSheetViewModel instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPotentialFiltersRepository(
      SpeedDatingDoubleThumbedBottomSheetViewModel instance,
      Lazy<FiltersRepository> potentialFiltersRepository) {
    instance.potentialFiltersRepository = potentialFiltersRepository;
  }
}
