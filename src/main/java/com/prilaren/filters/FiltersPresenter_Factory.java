/*
 * Constructs FiltersPresenter from seven dependencies: preferences, its view, three repositories,
 * a ResourceProvider and a user id String. get() resolves every Provider in constructor order and
 * then calls newInstance, so each call yields a new presenter built from whatever the providers
 * return at that moment. create only stores the providers and resolves nothing until get() is
 * called.
 */
package com.prilaren.filters;

import android.content.SharedPreferences;

import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersPresenter_Factory implements Factory<FiltersPresenter> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<FiltersPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The id is resolved again on each get(), so a presenter built later receives whatever String
   * the provider returns at that time.
   */
  private final Provider<String> userIdProvider;

  public FiltersPresenter_Factory(
      Provider<SharedPreferences> prefProvider,
      Provider<FiltersPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.prefProvider = prefProvider;
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.filtersRepoProvider = filtersRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public FiltersPresenter get() {
    // Unlike the module provision factories, this makes no null check on any resolved value, so a
    // null id or repository reaches the constructor unchanged.
    return newInstance(
        prefProvider.get(),
        viewProvider.get(),
        userRepoProvider.get(),
        filtersRepoProvider.get(),
        premiumRepoProvider.get(),
        resProvider.get(),
        userIdProvider.get());
  }

  public static FiltersPresenter_Factory create(
      Provider<SharedPreferences> prefProvider,
      Provider<FiltersPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new FiltersPresenter_Factory(
        prefProvider,
        viewProvider,
        userRepoProvider,
        filtersRepoProvider,
        premiumRepoProvider,
        resProvider,
        userIdProvider);
  }

  /**
   * A static entry point for callers that already hold all seven values. It skips the Providers
   * and does nothing beyond the constructor call.
   */
  public static FiltersPresenter newInstance(
      SharedPreferences pref,
      FiltersPresenter.View view,
      UserRepository userRepo,
      FiltersRepository filtersRepo,
      PremiumRepository premiumRepo,
      ResourceProvider res,
      String userId) {
    return new FiltersPresenter(pref, view, userRepo, filtersRepo, premiumRepo, res, userId);
  }
}
