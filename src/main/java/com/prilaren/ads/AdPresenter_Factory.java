/*
 * Builds AdPresenter objects from six providers: a view, shared preferences, a resource provider,
 * an ad repository, a user id string and a user repository. create stores the providers, and get
 * pulls one value from each and hands them to newInstance, which calls the AdPresenter
 * constructor. newInstance is static, so code that already holds the six values can build a
 * presenter without a factory.
 */
package com.prilaren.ads;

import android.content.SharedPreferences;

import com.prilaren.ads.ui.AdView;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdPresenter_Factory implements Factory<AdPresenter> {
  private final Provider<AdView> viewProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<AdRepository> adRepoProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  public AdPresenter_Factory(
      Provider<AdView> viewProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ResourceProvider> resProvider,
      Provider<AdRepository> adRepoProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
    this.resProvider = resProvider;
    this.adRepoProvider = adRepoProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public AdPresenter get() {
    // Every provider is asked once per get, in constructor order, and nothing is cached here, so
    // two get calls yield two presenters.
    return newInstance(
        viewProvider.get(),
        prefsProvider.get(),
        resProvider.get(),
        adRepoProvider.get(),
        userIdProvider.get(),
        userRepoProvider.get());
  }

  public static AdPresenter_Factory create(
      Provider<AdView> viewProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<ResourceProvider> resProvider,
      Provider<AdRepository> adRepoProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider) {
    return new AdPresenter_Factory(
        viewProvider,
        prefsProvider,
        resProvider,
        adRepoProvider,
        userIdProvider,
        userRepoProvider);
  }

  public static AdPresenter newInstance(
      AdView view,
      SharedPreferences prefs,
      ResourceProvider res,
      AdRepository adRepo,
      String userId,
      UserRepository userRepo) {
    // The argument order must match the AdPresenter constructor: view, prefs, res, adRepo, userId,
    // userRepo.
    return new AdPresenter(view, prefs, res, adRepo, userId, userRepo);
  }
}
