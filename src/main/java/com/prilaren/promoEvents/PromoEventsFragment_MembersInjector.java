/*
 * Fills six fields of a PromoEventsFragment after it exists: the two handlers, the user
 * interactor, the presenter, SharedPreferences and the signed-in user id. injectMembers asks each
 * provider once per call and writes the result straight into the fragment's fields, which must
 * therefore be reachable from this package. The static inject methods let each field be set on its
 * own, for example from a component that already holds the value.
 */
package com.prilaren.promoEvents;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PromoEventsFragment_MembersInjector implements MembersInjector<PromoEventsFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<PromoEventsPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The user id is a plain String, so the "user__id" qualifier on its injector method is what
   * tells it apart from other String bindings.
   */
  private final Provider<String> signedInUserIdProvider;

  public PromoEventsFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PromoEventsPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  public static MembersInjector<PromoEventsFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PromoEventsPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> signedInUserIdProvider) {
    return new PromoEventsFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider, signedInUserIdProvider);
  }

  /**
   * Each get call may build a fresh object, such as a new PromoEventsPresenter, depending on the
   * provider's scope, and nothing from an earlier injection is reused here.
   */
  @Override
  public void injectMembers(PromoEventsFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
  }

  public static void injectMelviNiaHandler(PromoEventsFragment instance,
      MelviNiaHandler melviNiaHandler) {
    // These are plain field writes with no null check, so a null from a provider is stored as it
    // is.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(PromoEventsFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(PromoEventsFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(PromoEventsFragment instance, PromoEventsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(PromoEventsFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The "user__id" qualifier must match the name of the String binding that the component
   * supplies, because an unqualified String would be a different binding.
   */
  @Named("user__id")
  public static void injectSignedInUserId(PromoEventsFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }
}
