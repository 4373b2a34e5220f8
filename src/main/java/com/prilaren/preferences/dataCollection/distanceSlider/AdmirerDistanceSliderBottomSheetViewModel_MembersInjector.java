/*
 * Fills the five dependency fields of an already built AdmirerDistanceSliderBottomSheetViewModel:
 * SharedPreferences, ResourceProvider, PremiumRepository, FiltersRepository and UserRepository.
 * The five providers are kept once, at construction or through create, and injectMembers pulls one
 * value from each and hands it to the matching static inject method. The static methods write
 * straight into the view model's fields, so those fields must stay visible from this package. They
 * can also be called alone to set a single dependency without going through a provider.
 */
package com.prilaren.preferences.dataCollection.distanceSlider;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmirerDistanceSliderBottomSheetViewModel_MembersInjector implements MembersInjector<AdmirerDistanceSliderBottomSheetViewModel> {
  /**
   * Each provider is read only inside injectMembers, once per call, so a later call pulls fresh
   * values rather than reusing earlier ones.
   */
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  public AdmirerDistanceSliderBottomSheetViewModel_MembersInjector(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<UserRepository> userRepoProvider) {
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Does the same as the constructor; it returns the general MembersInjector type so callers do
   * not depend on this class.
   */
  public static MembersInjector<AdmirerDistanceSliderBottomSheetViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider, Provider<UserRepository> userRepoProvider) {
    return new AdmirerDistanceSliderBottomSheetViewModel_MembersInjector(prefProvider, resProvider, premiumRepoProvider, filtersRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(AdmirerDistanceSliderBottomSheetViewModel instance) {
    // Fields are set one after another in this order; if any provider's get throws, the fields
    // before it stay set and the ones after it are left untouched.
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectPref(AdmirerDistanceSliderBottomSheetViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AdmirerDistanceSliderBottomSheetViewModel instance,
      ResourceProvider res) {
    instance.res = res;
  }

  public static void injectPremiumRepo(AdmirerDistanceSliderBottomSheetViewModel instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectFiltersRepo(AdmirerDistanceSliderBottomSheetViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(AdmirerDistanceSliderBottomSheetViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
