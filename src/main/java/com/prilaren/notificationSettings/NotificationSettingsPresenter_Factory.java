/*
 * Builds NotificationSettingsPresenter from five providers. get() resolves the view, resource
 * provider, settings repository, shared preferences and user id string, and newInstance passes
 * them to the constructor in that order. No instance is cached here, so every get() yields a new
 * presenter. Any scoping has to come from whatever wraps this factory.
 */
package com.prilaren.notificationSettings;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  private final Provider<NotificationSettingsPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  // The user id comes from a String binding and is read when a presenter is built, so a changed
  // value reaches only presenters made afterwards.
  private final Provider<String> userIdProvider;

  public NotificationSettingsPresenter_Factory(
      Provider<NotificationSettingsPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public NotificationSettingsPresenter get() {
    return newInstance(viewProvider.get(), resProvider.get(), settingsRepoProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static NotificationSettingsPresenter_Factory create(
      Provider<NotificationSettingsPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider) {
    return new NotificationSettingsPresenter_Factory(viewProvider, resProvider, settingsRepoProvider, prefProvider, userIdProvider);
  }

  // Being static, this lets a caller that already holds the values build the presenter without
  // wrapping them in providers.
  public static NotificationSettingsPresenter newInstance(NotificationSettingsPresenter.View view,
      ResourceProvider res, SettingsRepository settingsRepo, SharedPreferences pref,
      String userId) {
    return new NotificationSettingsPresenter(view, res, settingsRepo, pref, userId);
  }
}
