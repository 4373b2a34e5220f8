/*
 * Assigns three fields of an existing AdmirerFiltersViewModel (the filters repository,
 * SharedPreferences and ResourceProvider) from providers captured at construction. injectMembers
 * pulls each provider once per call and routes each value through a static setter. Other code can
 * call the same setters to assign a value directly.
 */
package com.prilaren.filters.admirerFilters;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerFiltersViewModel_MembersInjector implements MembersInjector<AdmirerFiltersViewModel> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public AdmirerFiltersViewModel_MembersInjector(Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<AdmirerFiltersViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new AdmirerFiltersViewModel_MembersInjector(filtersRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(AdmirerFiltersViewModel instance) {
    // Order is repository, then preferences, then resources. If a provider's get throws, the
    // fields before it stay assigned and the fields after it are left untouched.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package. A null argument
   * is stored as it is.
   */
  public static void injectFiltersRepo(AdmirerFiltersViewModel instance, FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(AdmirerFiltersViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AdmirerFiltersViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
