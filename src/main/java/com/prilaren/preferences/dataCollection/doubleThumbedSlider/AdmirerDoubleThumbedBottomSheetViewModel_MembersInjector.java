/*
 * Fills three fields of an already built AdmirerDoubleThumbedBottomSheetViewModel:
 * SharedPreferences, ResourceProvider and FiltersRepository. injectMembers pulls one value from
 * each stored provider and passes it to the matching static inject method, which writes the field
 * directly. It injects fewer fields than the distance slider bottom sheet injector: there is no
 * premium or user repository. The static methods can also set a single field without a provider.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerDoubleThumbedBottomSheetViewModel_MembersInjector implements MembersInjector<AdmirerDoubleThumbedBottomSheetViewModel> {
  /**
   * Providers are read only inside injectMembers, once each per call.
   */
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

  @Override
  public void injectMembers(AdmirerDoubleThumbedBottomSheetViewModel instance) {
    // Fields are assigned in this order: pref, res, filtersRepo. If a provider throws, the earlier
    // assignments remain and the later fields are not set.
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
  }

  public static void injectPref(AdmirerDoubleThumbedBottomSheetViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AdmirerDoubleThumbedBottomSheetViewModel instance,
      ResourceProvider res) {
    instance.res = res;
  }

  /**
   * A direct field write with no null check, so a null repository is stored as given.
   */
  public static void injectFiltersRepo(AdmirerDoubleThumbedBottomSheetViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }
}
