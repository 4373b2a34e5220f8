/*
 * Gives a LikeHistoryFragment its shared preferences, MelviNia handler and premium handler after
 * the fragment exists. The providers captured at creation are read only when injectMembers runs,
 * and each value is handed to a static setter that assigns the matching field.
 */
package com.prilaren.likeHistory;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeHistoryFragment_MembersInjector implements MembersInjector<LikeHistoryFragment> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  public LikeHistoryFragment_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    this.prefProvider = prefProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
  }

  public static MembersInjector<LikeHistoryFragment> create(
      Provider<SharedPreferences> prefProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider) {
    return new LikeHistoryFragment_MembersInjector(prefProvider, melviNiaHandlerProvider,
        premiumHandlerProvider);
  }

  @Override
  public void injectMembers(LikeHistoryFragment instance) {
    // Every injectMembers call asks all three providers again. Injecting the same fragment twice
    // therefore overwrites the fields with whatever the providers return the second time.
    injectPref(instance, prefProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
  }

  public static void injectPref(LikeHistoryFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectMelviNiaHandler(LikeHistoryFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(LikeHistoryFragment instance,
      PremiumHandler premiumHandler) {
    // The setters perform no checks and store exactly the argument they are given, null included.
    instance.premiumHandler = premiumHandler;
  }
}
