/*
 * Fills six fields of a SeeWhoLikesMeViewModel: the two handlers, the user and filters
 * repositories, SharedPreferences and a ResourceProvider. injectMembers pulls one value from each
 * provider per call and writes it straight into the matching field, in the order the providers are
 * declared here. The static inject methods each make one write for a value already in hand. The
 * view model's fields must be reachable from this package, since they are set directly.
 */
package com.prilaren.seeWhoLikesMe;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeWhoLikesMeViewModel_MembersInjector implements MembersInjector<SeeWhoLikesMeViewModel> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The providers are stored as they are and none is called here, so building the injector creates
   * no dependency.
   */
  public SeeWhoLikesMeViewModel_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<UserRepository> userRepoProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<SeeWhoLikesMeViewModel> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<UserRepository> userRepoProvider, Provider<FiltersRepository> filtersRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new SeeWhoLikesMeViewModel_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, userRepoProvider, filtersRepoProvider, prefProvider, resProvider);
  }

  /**
   * Each call resolves all six providers even if the instance was injected before, so calling it
   * again swaps in whatever the providers now return.
   */
  @Override
  public void injectMembers(SeeWhoLikesMeViewModel instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    // The repositories are resolved after both handlers; if a provider throws, fields set earlier
    // in this call stay assigned and later ones are left untouched.
    injectUserRepo(instance, userRepoProvider.get());
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectMelviNiaHandler(SeeWhoLikesMeViewModel instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SeeWhoLikesMeViewModel instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectUserRepo(SeeWhoLikesMeViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectFiltersRepo(SeeWhoLikesMeViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectPref(SeeWhoLikesMeViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The value is stored as given, without a null check, like the other fields.
   */
  public static void injectRes(SeeWhoLikesMeViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
