/*
 * Fills five members of a SpeedDatingIncomingRequestFragment: preferences, the signed-in user id,
 * a MelviNiaHandler, a SimpleUserInteractor and a PremiumHandler. create stores one provider per
 * dependency, and injectMembers later takes a value from each provider and passes it to the
 * matching static inject method. Four of those methods assign a fragment field directly, which
 * needs each field to be visible from this package. The user id instead goes through
 * setSignedInUserId. Each static method can also be called on its own to set a single member.
 */
package com.prilaren.speedDating.incomingRequest;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpeedDatingIncomingRequestFragment_MembersInjector implements MembersInjector<SpeedDatingIncomingRequestFragment> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> signedInUserIdProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  public SpeedDatingIncomingRequestFragment_MembersInjector(
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
  }

  public static MembersInjector<SpeedDatingIncomingRequestFragment> create(
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    return new SpeedDatingIncomingRequestFragment_MembersInjector(prefProvider, signedInUserIdProvider, melviNiaHandlerProvider, simpleUserHandlerProvider, premiumHandlerProvider);
  }

  @Override
  public void injectMembers(SpeedDatingIncomingRequestFragment instance) {
    // Members are set in a fixed order: preferences first, then the user id, then the three
    // helpers. So setSignedInUserId runs while pref is already set but the helper fields are not
    // yet filled.
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
  }

  public static void injectPref(SpeedDatingIncomingRequestFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The qualifier matters because the value is an ordinary String; without user__id another String
   * binding could be picked.
   */
  @Named("user__id")
  public static void injectSignedInUserId(SpeedDatingIncomingRequestFragment instance,
      String signedInUserId) {
    instance.setSignedInUserId(signedInUserId);
  }

  /**
   * Direct field writes like this store whatever value is passed, null included, with no check.
   */
  public static void injectMelviNiaHandler(SpeedDatingIncomingRequestFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSimpleUserHandler(SpeedDatingIncomingRequestFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPremiumHandler(SpeedDatingIncomingRequestFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }
}
