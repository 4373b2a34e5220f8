/*
 * Fills three fields of an existing AdmirerFiltersViewModel (filtersRepo, pref and res) from
 * providers held since construction. injectMembers pulls one value from each provider and hands it
 * to a static setter, so a caller that already holds the values can call the setters alone. The
 * view model must already exist, since nothing here constructs it.
 */
package com.prilaren.preferences.admirerFilters;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerFiltersViewModel_MembersInjector implements MembersInjector<AdmirerFiltersViewModel> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public AdmirerFiltersViewModel_MembersInjector(
      Provider<FiltersRepository> filtersRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<AdmirerFiltersViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new AdmirerFiltersViewModel_MembersInjector(filtersRepoProvider, prefProvider, resProvider);
  }

  /**
   * The order is filtersRepo, then pref, then res. If a provider's get() throws, the fields after
   * it are not touched.
   */
  @Override
  public void injectMembers(AdmirerFiltersViewModel instance) {
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Each setter assigns its field directly with no check, so a null value is stored as given.
   */
  public static void injectFiltersRepo(AdmirerFiltersViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(AdmirerFiltersViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AdmirerFiltersViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
