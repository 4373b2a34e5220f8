/*
 * Sets six fields on a ZeroLatLngActivity after it has been created: three interactors stored in
 * handler-named fields, the presenter, SharedPreferences and a ZeroLatLngInteractor. injectMembers
 * resolves each provider once per call and assigns the value through one static setter per field,
 * in a fixed order. Each setter can also be called alone to set a single field.
 */
package com.prilaren.dates.datessdk.zeroLatLng;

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

  /**
   * Providers are stored in the same order as the fields they fill. create takes them in that same
   * order, so a caller must match this parameter order.
   */
  public ZeroLatLngActivity_MembersInjector(Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ZeroLatLngPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<ZeroLatLngInteractor> zeroLatLngInteractorProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.zeroLatLngInteractorProvider = zeroLatLngInteractorProvider;
  }

  public static MembersInjector<ZeroLatLngActivity> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ZeroLatLngPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<ZeroLatLngInteractor> zeroLatLngInteractorProvider) {
    return new ZeroLatLngActivity_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider, zeroLatLngInteractorProvider);
  }

  /**
   * The three interactors are resolved first, then the presenter, then pref and the
   * ZeroLatLngInteractor. The presenter's own factory also pulls a SimpleUserInteractor, so
   * simpleUserHandler and the presenter's interactor are one object only if that binding is
   * scoped.
   */
  @Override
  public void injectMembers(ZeroLatLngActivity instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectZeroLatLngInteractor(instance, zeroLatLngInteractorProvider.get());
  }

  /**
   * Every setter here assigns directly to the activity field, so those fields must not be private.
   * A null coming from a provider is stored as it is.
   */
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
   * ZeroLatLngPresenter_Factory builds the presenter from only the user id, repository and
   * interactor, so this assignment does not give the presenter a reference to the activity.
   */
  public static void injectPresenter(ZeroLatLngActivity instance, ZeroLatLngPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(ZeroLatLngActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * This is the last assignment made by injectMembers, so the ZeroLatLngInteractor field is still
   * unset while the earlier fields are being filled.
   */
  public static void injectZeroLatLngInteractor(ZeroLatLngActivity instance,
      ZeroLatLngInteractor zeroLatLngInteractor) {
    instance.zeroLatLngInteractor = zeroLatLngInteractor;
  }
}
