/*
 * Fills the injectable fields of a NotificationSettingsFragment from five providers. injectMembers
 * takes one value from each provider and writes it straight into the fragment's field, in a fixed
 * order. Each public static inject method does the same assignment for a single field. Because
 * they write the fields directly, those fields must be visible to this package.
 */
package com.prilaren.notificationSettings;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<NotificationSettingsPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<NotificationSettingsPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  // create works the same as the constructor but returns the injector typed as the MembersInjector
  // interface.
  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<NotificationSettingsPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new NotificationSettingsFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider);
  }

  // Each call resolves all five providers anew. Injecting the same fragment twice replaces every
  // field with fresh provider results. Values are assigned exactly as returned, with no null
  // check.
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  // These static per-field setters let a component or test assign one dependency without
  // constructing the injector. They write the field directly, so the fragment's field must not be
  // private.
  public static void injectMelviNiaHandler(NotificationSettingsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(NotificationSettingsFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(NotificationSettingsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(NotificationSettingsFragment instance,
      NotificationSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(NotificationSettingsFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
