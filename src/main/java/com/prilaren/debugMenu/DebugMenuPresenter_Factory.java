/*
 * Builds DebugMenuPresenter objects from six dependencies. The factory keeps one provider per
 * constructor argument. Each get() pulls a value from every provider and passes them to
 * newInstance, which calls the presenter's constructor. Nothing is cached, so each get() returns a
 * new presenter. newInstance can be called directly when all six values are already at hand.
 */
package com.prilaren.debugMenu;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuPresenter_Factory implements Factory<DebugMenuPresenter> {
  private final Provider<DebugMenuPresenter.View> viewProvider;

  /**
   * A plain Provider<String>. Its value becomes the presenter's userId argument, the only String
   * parameter of the constructor.
   */
  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public DebugMenuPresenter_Factory(Provider<DebugMenuPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public DebugMenuPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in the order view,
    // userId, user repository, resources, premium repository, preferences. If one throws, the
    // later ones are never asked.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), premiumRepoProvider.get(), prefProvider.get());
  }

  public static DebugMenuPresenter_Factory create(
      Provider<DebugMenuPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new DebugMenuPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, premiumRepoProvider, prefProvider);
  }

  public static DebugMenuPresenter newInstance(DebugMenuPresenter.View view, String userId,
      UserRepository userRepo, ResourceProvider res, PremiumRepository premiumRepo,
      SharedPreferences pref) {
    // No null checks are made here. Any value a provider returns reaches the constructor
    // unchanged.
    return new DebugMenuPresenter(view, userId, userRepo, res, premiumRepo, pref);
  }
}
