/*
 * Fills six members of a SpeedDatingListFragment: its presenter, the MelviNiaHandler,
 * PremiumHandler and SimpleUserInteractor helpers, preferences, and the signed-in user id. create
 * stores one provider per member, and injectMembers takes a value from each in turn and hands it
 * to a static inject method that writes the field. Unlike the decline and incoming request
 * injectors, this one writes the user id straight to the signedInUserId field with no setter, so
 * no fragment code runs when it is set.
 */
package com.prilaren.speedDating.list;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpeedDatingListFragment_MembersInjector implements MembersInjector<SpeedDatingListFragment> {
  private final Provider<SpeedDatingListPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> signedInUserIdProvider;

  public SpeedDatingListFragment_MembersInjector(
      Provider<SpeedDatingListPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<SpeedDatingListFragment> create(
      Provider<SpeedDatingListPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> signedInUserIdProvider) {
    return new SpeedDatingListFragment_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, prefProvider, signedInUserIdProvider);
  }

  @Override
  public void injectMembers(SpeedDatingListFragment instance) {
    // Values are taken and assigned one at a time in this order. If any provider's get throws, the
    // members after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectPresenter(SpeedDatingListFragment instance,
      SpeedDatingListPresenter presenter) {
    // The presenter is stored as given; any object the presenter needs must already be built by
    // its provider.
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(SpeedDatingListFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(SpeedDatingListFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(SpeedDatingListFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPref(SpeedDatingListFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * As in the request fragment injectors, user__id is the qualifier that picks this String out of
   * other String bindings.
   */
  @Named("user__id")
  public static void injectSignedInUserId(SpeedDatingListFragment instance,
      String signedInUserId) {
    // A plain field write: the field must be visible from this package, and the value is stored
    // unchecked.
    instance.signedInUserId = signedInUserId;
  }
}
