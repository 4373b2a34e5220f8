/*
 * Builds GenderPresenter objects for Dagger from five stored providers. get() reads one value from
 * each and hands them to newInstance, which invokes the presenter constructor; newInstance also
 * serves callers that already hold the values. Unlike the first-name presenter's factory there is
 * no boolean flag, and a SharedPreferences is passed instead.
 */
package com.prilaren.newOnboardingV2.gender;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderPresenter_Factory implements Factory<GenderPresenter> {
  private final Provider<GenderPresenter.View> viewProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public GenderPresenter_Factory(Provider<GenderPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public GenderPresenter get() {
    // Order must match the constructor: view, userId, userRepo, res, prefs. The Long from
    // userIdProvider is unboxed, so null would throw NullPointerException.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static GenderPresenter_Factory create(Provider<GenderPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new GenderPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider);
  }

  public static GenderPresenter newInstance(GenderPresenter.View view, long userId,
      UserRepository userRepo, ResourceProvider resProvider, SharedPreferences prefProvider) {
    // Arguments pass through unchanged; no validation happens here.
    return new GenderPresenter(view, userId, userRepo, resProvider, prefProvider);
  }
}
