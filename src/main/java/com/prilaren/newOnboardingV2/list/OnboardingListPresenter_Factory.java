/*
 * Builds OnboardingListPresenter objects from five providers. get() takes one value from each, in
 * the order view, user id, preferences, user repository, resource provider. It passes them to
 * newInstance, which calls the presenter constructor in that same order. create wraps the
 * providers, and newInstance builds a presenter from values the caller already holds.
 */
package com.prilaren.newOnboardingV2.list;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingListPresenter_Factory implements Factory<OnboardingListPresenter> {
  private final Provider<OnboardingListPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public OnboardingListPresenter_Factory(Provider<OnboardingListPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public OnboardingListPresenter get() {
    return newInstance(viewProvider.get(), userIdProvider.get(), prefProvider.get(), userRepoProvider.get(), resProvider.get());
  }

  public static OnboardingListPresenter_Factory create(
      Provider<OnboardingListPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new OnboardingListPresenter_Factory(viewProvider, userIdProvider, prefProvider, userRepoProvider, resProvider);
  }

  /**
   * The argument order differs from HeightPresenter_Factory, where the preferences come last; a
   * caller of newInstance must pass the preferences third here. Each call constructs a new
   * presenter.
   */
  public static OnboardingListPresenter newInstance(OnboardingListPresenter.View view,
      String userId, SharedPreferences pref, UserRepository userRepo, ResourceProvider res) {
    return new OnboardingListPresenter(view, userId, pref, userRepo, res);
  }
}
