/*
 * Builds SettingsPresenter instances for the injection graph. get() takes the eight constructor
 * arguments from their providers in parameter order, constructs the presenter through newInstance,
 * and then sets its logout manager field through SettingsPresenter_MembersInjector before
 * returning it. Because that field is set only after the constructor returns, the constructor
 * cannot see logoutManagerLazy.
 */
package com.prilaren.settings;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsPresenter.View> viewProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> userIdProvider;

  private final Provider<Boolean> isFirebaseAuthProvider;

  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public SettingsPresenter_Factory(Provider<SettingsPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<Boolean> isFirebaseAuthProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    this.viewProvider = viewProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
    this.isFirebaseAuthProvider = isFirebaseAuthProvider;
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  @Override
  public SettingsPresenter get() {
    // isFirebaseAuthProvider yields a boxed Boolean, and booleanValue() unboxes it, so a null from
    // that provider throws a NullPointerException here before any presenter exists. Every get()
    // builds a new presenter and asks each provider again.
    SettingsPresenter instance = newInstance(viewProvider.get(), userRepoProvider.get(), premiumRepoProvider.get(), settingsRepoProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get(), isFirebaseAuthProvider.get().booleanValue());
    // Calls the static inject method directly instead of using a members-injector object. The Lazy
    // holds off creating the LogoutManager until the presenter first calls get() on it, and then
    // keeps returning that same instance.
    SettingsPresenter_MembersInjector.injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
    return instance;
  }

  public static SettingsPresenter_Factory create(Provider<SettingsPresenter.View> viewProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<Boolean> isFirebaseAuthProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    return new SettingsPresenter_Factory(viewProvider, userRepoProvider, premiumRepoProvider, settingsRepoProvider, resProvider, prefProvider, userIdProvider, isFirebaseAuthProvider, logoutManagerLazyProvider);
  }

  /**
   * Only constructs the presenter. Unlike get(), a presenter made here has no logout manager until
   * a caller sets one, for example through
   * SettingsPresenter_MembersInjector.injectLogoutManagerLazy.
   */
  public static SettingsPresenter newInstance(SettingsPresenter.View view,
      UserRepository userRepo, PremiumRepository premiumRepo, SettingsRepository settingsRepo,
      ResourceProvider resProvider, SharedPreferences pref, String userId,
      boolean isFirebaseAuth) {
    return new SettingsPresenter(view, userRepo, premiumRepo, settingsRepo, resProvider, pref, userId, isFirebaseAuth);
  }
}
