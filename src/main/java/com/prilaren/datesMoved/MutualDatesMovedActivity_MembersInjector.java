/*
 * Fills the four injectable fields of a MutualDatesMovedActivity from Dagger providers. The
 * constructor or create stores one provider per dependency. injectMembers then asks each provider
 * for a value and passes it to a static setter that assigns the matching field directly. The order
 * is fixed: handler, premium handler, user interactor, then preferences. The static setters can
 * also be called alone to set a single field without the others.
 */
package com.prilaren.datesMoved;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualDatesMovedActivity_MembersInjector implements MembersInjector<MutualDatesMovedActivity> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  public MutualDatesMovedActivity_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MutualDatesMovedActivity> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider) {
    return new MutualDatesMovedActivity_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider);
  }

  @Override
  public void injectMembers(MutualDatesMovedActivity instance) {
    // Each provider's get() runs once per injectMembers call. Whether the activity receives a
    // shared or a fresh object depends on how that provider is scoped. Injecting the same activity
    // twice overwrites all four fields.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectMelviNiaHandler(MutualDatesMovedActivity instance,
      MelviNiaHandler melviNiaHandler) {
    // The field is written directly, so it cannot be private in MutualDatesMovedActivity. The
    // value is stored exactly as passed, with no null check.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(MutualDatesMovedActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(MutualDatesMovedActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(MutualDatesMovedActivity instance, SharedPreferences pref) {
    // Preferences are set last. Code that relies on pref while the earlier fields are assigned
    // would still see it unset at that point.
    instance.pref = pref;
  }
}
