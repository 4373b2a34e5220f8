/*
 * Fills the injectable fields of a SettingsFragment that already exists. injectMembers takes one
 * value from each of six providers and stores it through the matching static inject method, which
 * only assigns the field; the static methods can also be called one at a time. The logout manager
 * is handled differently: it is wrapped in a Lazy instead of being fetched, so it is only created
 * when the fragment first asks for it.
 */
package com.prilaren.settings;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * Despite its name this holds a plain Provider; the Lazy wrapper is only added inside
   * injectMembers.
   */
  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHandler> premiumHandlerProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<SettingsPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<SettingsPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    return new SettingsFragment_MembersInjector(premiumHandlerProvider, melviNiaHandlerProvider,
        simpleUserHandlerProvider, prefProvider, presenterProvider, logoutManagerLazyProvider);
  }

  /**
   * Must run before the fragment reads any of these fields, which stay at their defaults until
   * then. Each call asks every provider again and overwrites all six fields, so injecting twice
   * replaces every dependency.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // DoubleCheck.lazy holds off the provider call until the first Lazy.get() and then keeps that
    // one instance, so injection alone never builds a LogoutManager; each injectMembers call
    // creates a new Lazy.
    injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; the other
   * static inject methods below work the same way.
   */
  public static void injectPremiumHandler(SettingsFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectMelviNiaHandler(SettingsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSimpleUserHandler(SettingsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(SettingsFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLogoutManagerLazy(SettingsFragment instance,
      Lazy<LogoutManager> logoutManagerLazy) {
    instance.logoutManagerLazy = logoutManagerLazy;
  }
}
