/*
 * Builds an ExperienceNotificationsPresenter through its constructor, taking the view,
 * SettingsRepository, ResourceProvider and user id string from four providers. get() resolves all
 * four on each call, in constructor order, and hands them to newInstance, so every call to get()
 * constructs a new presenter.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications;

import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceNotificationsPresenter_Factory implements Factory<ExperienceNotificationsPresenter> {
  private final Provider<ExperienceNotificationsPresenter.View> viewProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The user id comes from the String binding the graph supplies and is read again on each get().
   */
  private final Provider<String> userIdProvider;

  public ExperienceNotificationsPresenter_Factory(
      Provider<ExperienceNotificationsPresenter.View> viewProvider,
      Provider<SettingsRepository> settingsRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * The providers are read in the order view, repository, resources, user id, so any side effects
   * of those providers run in that order.
   */
  @Override
  public ExperienceNotificationsPresenter get() {
    return newInstance(viewProvider.get(), settingsRepoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ExperienceNotificationsPresenter_Factory create(
      Provider<ExperienceNotificationsPresenter.View> viewProvider,
      Provider<SettingsRepository> settingsRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new ExperienceNotificationsPresenter_Factory(viewProvider, settingsRepoProvider, resProvider, userIdProvider);
  }

  /**
   * A static route that bypasses the providers. Arguments pass unchanged to the constructor, and
   * none is checked for null here.
   */
  public static ExperienceNotificationsPresenter newInstance(
      ExperienceNotificationsPresenter.View view, SettingsRepository settingsRepo,
      ResourceProvider res, String userId) {
    return new ExperienceNotificationsPresenter(view, settingsRepo, res, userId);
  }
}
