/*
 * Fills the nine injected fields of a NewMainActivity, which range from repositories and a
 * presenter to a signed-in user id and a Pusher client. Each dependency arrives as a Provider
 * stored by the constructor. injectMembers reads the providers one by one in declaration order and
 * hands each value to a static setter that assigns the field directly. Until injection runs, the
 * activity's fields hold their default values. The static setters let a single field be replaced
 * without building the whole injector.
 */
package com.prilaren.main;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PremiumRepository;
import com.prilaren.api.repos.PromoRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<com.prilaren.newMain.NewMainPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<MiscellaneousRepository> miscRepoProvider;

  /**
   * The user id is a plain String, so this provider is meant to be the binding qualified with the
   * name "user__id". An unqualified String binding would be a different key.
   */
  private final Provider<String> signedInUserIdProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<PromoRepository> promoRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  /**
   * The constructor and create take the providers in the same order as the fields. Each parameter
   * type is distinct, so a mismatched argument fails to compile.
   */
  public NewMainActivity_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<com.prilaren.newMain.NewMainPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<Pusher> pusherProvider,
      Provider<PromoRepository> promoRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.miscRepoProvider = miscRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.pusherProvider = pusherProvider;
    this.promoRepoProvider = promoRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
  }

  public static MembersInjector<NewMainActivity> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<com.prilaren.newMain.NewMainPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<Pusher> pusherProvider,
      Provider<PromoRepository> promoRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    return new NewMainActivity_MembersInjector(melviNiaHandlerProvider, presenterProvider,
        prefProvider, userRepoProvider, miscRepoProvider, signedInUserIdProvider, pusherProvider,
        promoRepoProvider, premiumRepoProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    // Order matters when a provider fails. A throwing get() leaves every field above it assigned,
    // while the fields below, down to premiumRepo, keep their previous values.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectMiscRepo(instance, miscRepoProvider.get());
    // The id is copied at injection time from whatever its provider returns. Since a String cannot
    // change, the field does not follow later changes to the signed-in user.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectPusher(instance, pusherProvider.get());
    injectPromoRepo(instance, promoRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
  }

  public static void injectMelviNiaHandler(NewMainActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPresenter(NewMainActivity instance, com.prilaren.newMain.NewMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(NewMainActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectUserRepo(NewMainActivity instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectMiscRepo(NewMainActivity instance, MiscellaneousRepository miscRepo) {
    instance.miscRepo = miscRepo;
  }

  /**
   * The Named qualifier on this setter records which String binding belongs to the field. The body
   * only assigns it.
   */
  @Named("user__id")
  public static void injectSignedInUserId(NewMainActivity instance, String signedInUserId) {
    instance.setSignedInUserId(signedInUserId);
  }

  public static void injectPusher(NewMainActivity instance, Pusher pusher) {
    // The Pusher client is stored exactly as received, and this setter does not connect or
    // subscribe it.
    instance.pusher = pusher;
  }

  public static void injectPromoRepo(NewMainActivity instance, PromoRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }

  public static void injectPremiumRepo(NewMainActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }
}
