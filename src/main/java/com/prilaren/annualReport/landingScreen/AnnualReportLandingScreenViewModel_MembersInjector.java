/*
 * Dagger members injector for AnnualReportLandingScreenViewModel. It has the same three
 * dependencies as the annual report injector: a UserRepository, SharedPreferences and a
 * ResourceProvider. injectMembers reads each provider and passes the value to a static setter,
 * which writes the matching field in the same package.
 */
package com.prilaren.annualReport.landingScreen;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualReportLandingScreenViewModel_MembersInjector implements MembersInjector<AnnualReportLandingScreenViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The constructor only stores the providers. Each injection call reads them again.
   */
  public AnnualReportLandingScreenViewModel_MembersInjector(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  /**
   * Each call builds a separate injector around the given providers.
   */
  public static MembersInjector<AnnualReportLandingScreenViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new AnnualReportLandingScreenViewModel_MembersInjector(userRepoProvider, prefProvider, resProvider);
  }

  /**
   * The fields are filled in a fixed order: userRepo, then pref, then res. Nothing here checks the
   * values provided.
   */
  @Override
  public void injectMembers(AnnualReportLandingScreenViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectUserRepo(AnnualReportLandingScreenViewModel instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(AnnualReportLandingScreenViewModel instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The field is named res, so the setter is injectRes, not injectResourceProvider.
   */
  public static void injectRes(AnnualReportLandingScreenViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
