/*
 * Fills the injectable fields of a SpeedDatingLandingScreenFragment from six providers: a
 * presenter, MelviNiaHandler, PremiumHandler, SimpleUserInteractor, SharedPreferences and
 * ResourceProvider. The providers are stored when the injector is built. injectMembers asks each
 * provider for one value and hands it to a matching static setter, which writes the fragment field
 * directly. The static setters also work on their own, so code that already holds a fragment and a
 * value can set one field without building the injector. The fragment receives these fields only
 * when injectMembers or a setter runs.
 */
package com.prilaren.speedDating;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDatingLandingScreenFragment_MembersInjector implements MembersInjector<SpeedDatingLandingScreenFragment> {
  /**
   * Held for the injector's whole lifetime, and get() is called again on every injectMembers call.
   * Each injected fragment therefore receives whatever this provider yields at that moment.
   */
  private final Provider<SpeedDatingPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public SpeedDatingLandingScreenFragment_MembersInjector(
      Provider<SpeedDatingPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  /**
   * Only forwards the six providers to the constructor. They are stored, not queried, so creating
   * the injector reads no values.
   */
  public static MembersInjector<SpeedDatingLandingScreenFragment> create(
      Provider<SpeedDatingPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new SpeedDatingLandingScreenFragment_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider, resProvider);
  }

  /**
   * Resolves and assigns in a fixed order, presenter first and resources last. A null from any
   * provider is assigned as it is, because no check is made here.
   */
  @Override
  public void injectMembers(SpeedDatingLandingScreenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectPresenter(SpeedDatingLandingScreenFragment instance,
      SpeedDatingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(SpeedDatingLandingScreenFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SpeedDatingLandingScreenFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(SpeedDatingLandingScreenFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Writes the field straight onto the instance, so pref must stay visible from this package and
   * not be private. The same holds for every field set by the setters in this class.
   */
  public static void injectPref(SpeedDatingLandingScreenFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(SpeedDatingLandingScreenFragment instance,
      ResourceProvider res) {
    instance.res = res;
  }
}
