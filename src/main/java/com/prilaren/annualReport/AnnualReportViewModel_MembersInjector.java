/*
 * Dagger members injector that fills userRepo, pref and res on an existing AnnualReportViewModel.
 * Each of the three providers is read once per injectMembers call. The static setters write the
 * fields directly, so those fields need package visibility in com.prilaren.annualReport.
 */
package com.prilaren.annualReport;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualReportViewModel_MembersInjector implements MembersInjector<AnnualReportViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Only stores the providers. No dependency is resolved until injection runs.
   */
  public AnnualReportViewModel_MembersInjector(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<AnnualReportViewModel> create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new AnnualReportViewModel_MembersInjector(userRepoProvider, prefProvider, resProvider);
  }

  /**
   * Sets the fields in the order user repository, preferences, resources. Every call gets fresh
   * values from the providers.
   */
  @Override
  public void injectMembers(AnnualReportViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * The component can call these setters directly to set one field without the others.
   */
  public static void injectUserRepo(AnnualReportViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPref(AnnualReportViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(AnnualReportViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
