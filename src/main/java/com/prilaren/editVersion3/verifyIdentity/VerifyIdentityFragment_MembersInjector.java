/*
 * Fills six fields of an existing VerifyIdentityFragment: handler, premium handler, user
 * interactor and presenter, plus SharedPreferences and a user id string. injectMembers pulls one
 * value from each provider and routes it through a static setter that assigns the field directly,
 * so none of those fields can be private. The user id is a plain String, so the binding that fills
 * it is picked by a name qualifier rather than by type alone.
 */
package com.prilaren.editVersion3.verifyIdentity;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class VerifyIdentityFragment_MembersInjector implements MembersInjector<VerifyIdentityFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<VerifyIdentityPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * Supplies the user id String; which binding it comes from is decided by the qualifier shown on
   * injectUserId.
   */
  private final Provider<String> userIdProvider;

  public VerifyIdentityFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<VerifyIdentityPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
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
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    return new VerifyIdentityFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider, userIdProvider);
  }

  @Override
  public void injectMembers(VerifyIdentityFragment instance) {
    // Assignments run in a fixed order ending with pref and userId; each provider is queried on
    // every call, so injecting the same fragment again overwrites all six fields.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectMelviNiaHandler(VerifyIdentityFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(VerifyIdentityFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(VerifyIdentityFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(VerifyIdentityFragment instance,
      VerifyIdentityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(VerifyIdentityFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The qualifier records which named String binding fills userId; changing it here without
   * changing the binding side makes Dagger look for a different key.
   */
  @Named("user__id")
  public static void injectUserId(VerifyIdentityFragment instance, String userId) {
    instance.userId = userId;
  }
}
