/*
 * Builds HeightPresenter objects for the injection graph. The factory stores five providers. get()
 * pulls one value from each, in the order view, user id, user repository, resource provider,
 * preferences. It passes them to newInstance, which calls the HeightPresenter constructor in that
 * same argument order. create is the static entry point that wraps the providers, and newInstance
 * builds a presenter from values the caller already holds.
 */
package com.prilaren.newOnboardingV2.height;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeightPresenter_Factory implements Factory<HeightPresenter> {
  private final Provider<HeightPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> heightPrefProvider;

  public HeightPresenter_Factory(
      Provider<HeightPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> heightPrefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.heightPrefProvider = heightPrefProvider;
  }

  /**
   * Every get() call constructs a new HeightPresenter through newInstance, and the factory keeps
   * no instance between calls. Each provider is asked once per call.
   */
  @Override
  public HeightPresenter get() {
    return newInstance(
        viewProvider.get(),
        userIdProvider.get(),
        userRepoProvider.get(),
        resProvider.get(),
        heightPrefProvider.get());
  }

  public static HeightPresenter_Factory create(
      Provider<HeightPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> heightPrefProvider) {
    return new HeightPresenter_Factory(
        viewProvider, userIdProvider, userRepoProvider, resProvider, heightPrefProvider);
  }

  public static HeightPresenter newInstance(
      HeightPresenter.View view,
      String userId,
      UserRepository userRepo,
      ResourceProvider res,
      SharedPreferences heightPref) {
    return new HeightPresenter(view, userId, userRepo, res, heightPref);
  }
}
