/*
 * Fills the presenter and pref fields of an ExperienceNotificationsFragment after the fragment has
 * been created, because Android instantiates fragments itself and constructor injection is not
 * possible. injectMembers pulls each value from its provider once per call and writes it straight
 * into the field.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceNotificationsFragment_MembersInjector implements MembersInjector<ExperienceNotificationsFragment> {
  private final Provider<ExperienceNotificationsPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ExperienceNotificationsFragment_MembersInjector(Provider<ExperienceNotificationsPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ExperienceNotificationsFragment> create(
      Provider<ExperienceNotificationsPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ExperienceNotificationsFragment_MembersInjector(presenterProvider, prefProvider);
  }

  /**
   * presenter is set before pref. Each call fetches fresh values from the providers, so injecting
   * the same fragment twice may replace both fields.
   */
  @Override
  public void injectMembers(ExperienceNotificationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's presenter and pref fields must not be private.
   * No null check is made.
   */
  public static void injectPresenter(ExperienceNotificationsFragment instance,
      ExperienceNotificationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(ExperienceNotificationsFragment instance,
      SharedPreferences pref) {
    instance.pref = pref;
  }
}
