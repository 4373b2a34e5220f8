/*
 * Populates four fields of a SpeedDatingNotificationsFragment: melviNiaHandler, premiumHandler,
 * simpleUserHandler (typed SimpleUserInteractor) and pref. The injector holds one provider per
 * field. injectMembers resolves them one at a time and hands each value to its own static inject
 * method, which writes the field directly. Those methods can also be called on their own to set a
 * single field, for example when wiring the fragment by hand.
 */
package com.prilaren.speedDating.settings.notifications;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingNotificationsFragment_MembersInjector implements MembersInjector<SpeedDatingNotificationsFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Keeps the four providers unresolved, so building the injector does not create any dependency;
   * that happens only inside injectMembers.
   */
  public SpeedDatingNotificationsFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Parameter order must match the constructor's: melviNiaHandler, premium, simple-user, then
   * preferences. The argument types differ, so the compiler catches a swap.
   */
  public static MembersInjector<SpeedDatingNotificationsFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    return new SpeedDatingNotificationsFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider);
  }

  @Override
  public void injectMembers(SpeedDatingNotificationsFragment instance) {
    // Fields are written in a fixed order, one provider at a time. If any get() throws, the fields
    // before it are already set and the ones after it stay as they were.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMelviNiaHandler(SpeedDatingNotificationsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    // These static setters assign without checks, so a later call replaces the earlier value.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SpeedDatingNotificationsFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(SpeedDatingNotificationsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    // The value is a SimpleUserInteractor, even though the field is named simpleUserHandler.
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(SpeedDatingNotificationsFragment instance,
      SharedPreferences pref) {
    // Preferences are written last, so code that runs during the earlier provider calls cannot yet
    // see pref set by this injection.
    instance.pref = pref;
  }
}
