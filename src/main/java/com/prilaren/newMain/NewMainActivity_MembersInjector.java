/*
 * Injects eight dependencies into a NewMainActivity after it has been created. The constructor and
 * create store one provider per field. injectMembers calls get on each provider and passes the
 * value to a static setter that assigns the matching activity field. Every injectMembers call asks
 * each provider again, so whether the activity gets a shared or a new object depends on each
 * binding's scope.
 */
package com.prilaren.newMain;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.networking.misc.MiscellaneousRepository;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<NewMainPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<MiscellaneousRepository> miscRepoProvider;

  private final Provider<String> signedInUserIdProvider;

  private final Provider<Pusher> pusherProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  public NewMainActivity_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<NewMainPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<Pusher> pusherProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.miscRepoProvider = miscRepoProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.pusherProvider = pusherProvider;
    this.premiumRepoProvider = premiumRepoProvider;
  }

  public static MembersInjector<NewMainActivity> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<NewMainPresenter> presenterProvider, Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider, Provider<MiscellaneousRepository> miscRepoProvider,
      Provider<String> signedInUserIdProvider, Provider<Pusher> pusherProvider,
      Provider<PremiumRepository> premiumRepoProvider) {
    return new NewMainActivity_MembersInjector(melviNiaHandlerProvider, presenterProvider, prefProvider, userRepoProvider, miscRepoProvider, signedInUserIdProvider, pusherProvider, premiumRepoProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    // Fields are set in declaration order. If any provider throws, the fields after it, through
    // premiumRepo, stay unset.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectMiscRepo(instance, miscRepoProvider.get());
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectPusher(instance, pusherProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
  }

  public static void injectMelviNiaHandler(NewMainActivity instance,
      MelviNiaHandler melviNiaHandler) {
    // Each setter assigns with no check, so a null from a provider is stored as null. The target
    // fields in NewMainActivity must be non-private and non-final for these writes to compile.
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPresenter(NewMainActivity instance, NewMainPresenter presenter) {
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
   * The qualifier records which String binding feeds this field; the id is stored exactly as
   * given, including an empty string.
   */
  @Named("user__id")
  public static void injectSignedInUserId(NewMainActivity instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectPusher(NewMainActivity instance, Pusher pusher) {
    instance.pusher = pusher;
  }

  public static void injectPremiumRepo(NewMainActivity instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }
}
