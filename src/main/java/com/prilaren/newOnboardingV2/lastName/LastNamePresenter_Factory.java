/*
 * Supplies LastNamePresenter instances to Dagger. The constructor keeps five providers; get()
 * pulls one value from each per call and forwards them to newInstance, which calls the presenter
 * constructor with the same order and types that GenderPresenter_Factory uses.
 */
package com.prilaren.newOnboardingV2.lastName;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastNamePresenter_Factory implements Factory<LastNamePresenter> {
  private final Provider<LastNamePresenter.View> viewProvider;

  /**
   * Unboxed to long when get() runs, so this provider must never yield null or get() throws
   * NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public LastNamePresenter_Factory(Provider<LastNamePresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public LastNamePresenter get() {
    // Nothing is cached: every get() queries all five providers, so a new presenter is created
    // each time.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static LastNamePresenter_Factory create(Provider<LastNamePresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new LastNamePresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider);
  }

  public static LastNamePresenter newInstance(LastNamePresenter.View view, long userId,
      UserRepository userRepo, ResourceProvider resProvider, SharedPreferences prefProvider) {
    // Argument order here is view, userId, userRepo, res, prefs, matching the constructor's
    // parameters.
    return new LastNamePresenter(view, userId, userRepo, resProvider, prefProvider);
  }
}
