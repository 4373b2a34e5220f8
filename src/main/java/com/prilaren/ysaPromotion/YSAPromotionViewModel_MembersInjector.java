/*
 * Fills the premiumRepo and pref fields of a YSAPromotionViewModel. The two providers are kept
 * from construction. Each injectMembers call reads both once, repository first, and writes the
 * results through static setters that assign the fields directly and can be used one at a time.
 */
package com.prilaren.ysaPromotion;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YSAPromotionViewModel_MembersInjector implements MembersInjector<YSAPromotionViewModel> {
  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public YSAPromotionViewModel_MembersInjector(Provider<PremiumRepository> premiumRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<YSAPromotionViewModel> create(
      Provider<PremiumRepository> premiumRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new YSAPromotionViewModel_MembersInjector(premiumRepoProvider, prefProvider);
  }

  /**
   * No null check is made: a null from either provider is stored in the field as it is.
   */
  @Override
  public void injectMembers(YSAPromotionViewModel instance) {
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPremiumRepo(YSAPromotionViewModel instance,
      PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectPref(YSAPromotionViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
