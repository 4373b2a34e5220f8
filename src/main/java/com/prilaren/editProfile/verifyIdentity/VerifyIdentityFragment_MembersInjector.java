/*
 * Completes a VerifyIdentityFragment built elsewhere by writing six collaborators into its fields:
 * help, premium and user handlers, its presenter, shared preferences and a user id string. Each
 * injectMembers call reads every provider once, in the order the fields are declared. Each value
 * is routed through a static setter that assigns the field directly. The setters also work on
 * their own, for setting one field without touching the rest.
 */
package com.prilaren.editProfile.verifyIdentity;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyIdentityFragment_MembersInjector
    implements MembersInjector<VerifyIdentityFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<VerifyIdentityPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The user id arrives through a plain String provider, so which string is supplied is decided
   * where this injector is created, not here.
   */
  private final Provider<String> userIdProvider;

  public VerifyIdentityFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<VerifyIdentityPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<VerifyIdentityFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<VerifyIdentityPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider) {
    return new VerifyIdentityFragment_MembersInjector(
        melviNiaHandlerProvider,
        premiumHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider,
        prefProvider,
        userIdProvider);
  }

  @Override
  public void injectMembers(VerifyIdentityFragment instance) {
    // A throw from any provider stops injection partway: fields assigned by earlier lines stay set
    // and the later ones are untouched.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectMelviNiaHandler(
      VerifyIdentityFragment instance, MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(
      VerifyIdentityFragment instance, PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(
      VerifyIdentityFragment instance, SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(
      VerifyIdentityFragment instance, VerifyIdentityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(VerifyIdentityFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The qualifier name ties this setter to one particular String binding so it is not confused
   * with other String values in the graph. A direct call to the setter is not affected by the
   * annotation and stores whatever string it is given.
   */
  @Named("user__id")
  public static void injectUserId(VerifyIdentityFragment instance, String userId) {
    instance.userId = userId;
  }
}
