/*
 * Sets the three field-injected dependencies of AdmirerDoubleThumbedBottomSheetViewModel through
 * Dagger's MembersInjector contract. The constructor or create keeps one Provider per dependency.
 * injectMembers pulls a value from each provider in turn and hands it to a static setter that
 * writes the matching field directly, so those fields must be visible within this package. The
 * static setters can also be called on their own to fill a single field without touching the
 * others.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector implements MembersInjector<AdmirerDoubleThumbedBottomSheetViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  public AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<FiltersRepository> filtersRepoProvider) {
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.filtersRepoProvider = filtersRepoProvider;
  }

  public static MembersInjector<AdmirerDoubleThumbedBottomSheetViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<FiltersRepository> filtersRepoProvider) {
    return new AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector(prefProvider, resProvider, filtersRepoProvider);
  }

  /**
   * Calls get() on every provider each time it injects. Whether view models share one
   * SharedPreferences or repository therefore depends on how each provider is scoped, not on this
   * class.
   */
  @Override
  public void injectMembers(AdmirerDoubleThumbedBottomSheetViewModel instance) {
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
  }

  /**
   * Plain assignment with no null check, so whatever the provider returned is stored as-is.
   */
  public static void injectPref(AdmirerDoubleThumbedBottomSheetViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AdmirerDoubleThumbedBottomSheetViewModel instance,
      ResourceProvider res) {
    instance.res = res;
  }

  public static void injectFiltersRepo(AdmirerDoubleThumbedBottomSheetViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }
}
