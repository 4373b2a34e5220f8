/*
 * Fills six fields of an existing ZeroLatLngActivity from Dagger providers stored at construction:
 * three interactor handlers, the presenter, the preferences and the ZeroLatLngInteractor.
 * injectMembers takes one value from each provider per call and hands it to a static setter. Each
 * setter writes the field directly, so the fields must be visible to this package. A caller can
 * use the setters to set one field without the providers, and each setter overwrites whatever the
 * field held.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZeroLatLngActivity_MembersInjector implements MembersInjector<ZeroLatLngActivity> {
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<ZeroLatLngPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ZeroLatLngInteractor> zeroLatLngInteractorProvider;

  public ZeroLatLngActivity_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ZeroLatLngPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ZeroLatLngInteractor> zeroLatLngInteractorProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.zeroLatLngInteractorProvider = zeroLatLngInteractorProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector as a MembersInjector. It takes
   * the providers in the same order as the constructor.
   */
  public static MembersInjector<ZeroLatLngActivity> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ZeroLatLngPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ZeroLatLngInteractor> zeroLatLngInteractorProvider) {
    return new ZeroLatLngActivity_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider, zeroLatLngInteractorProvider);
  }

  /**
   * Assigns the fields in a fixed order. If a provider's get throws, the fields set before it keep
   * their new values and the later fields keep their old ones.
   */
  @Override
  public void injectMembers(ZeroLatLngActivity instance) {
    // Each provider is asked once per injection. Injecting the same activity again calls every get
    // again and replaces all six fields.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectZeroLatLngInteractor(instance, zeroLatLngInteractorProvider.get());
  }

  public static void injectMelviNiaHandler(ZeroLatLngActivity instance,
      MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(ZeroLatLngActivity instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(ZeroLatLngActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Only stores the presenter, without calling any method on it, so this step does not start or
   * configure it.
   */
  public static void injectPresenter(ZeroLatLngActivity instance, ZeroLatLngPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(ZeroLatLngActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectZeroLatLngInteractor(ZeroLatLngActivity instance,
      ZeroLatLngInteractor zeroLatLngInteractor) {
    instance.zeroLatLngInteractor = zeroLatLngInteractor;
  }
}
