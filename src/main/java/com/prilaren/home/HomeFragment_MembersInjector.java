/*
 * Sets thirteen dependency fields on an existing HomeFragment: repositories, presenters, the
 * signed-in user id, shared preferences, a user interactor and a Pusher client. The constructor
 * and create store one provider per field. injectMembers then pulls a value from each provider in
 * a fixed order and hands it to the matching static inject method, which assigns it straight to
 * the fragment's field. Nothing here sets those fields until injectMembers runs. The static
 * methods let callers set a single field without going through a provider.
 */
package com.prilaren.home;

import android.content.SharedPreferences;

import com.prilaren.ads.AdPresenter;
import com.prilaren.flagsSuspensionsNotifications.network.FlagSuspensionNotificationsRepository;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.matching.RetrofitPotentialMatchesApi;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.pusher.client.Pusher;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<FlagSuspensionNotificationsRepository> suspensionNotificationRepoProvider;

  private final Provider<AdPresenter> adPresenterProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<RetrofitPotentialMatchesApi> potentialMatchesApiProvider;

  /**
   * Supplies the signed-in user id as a plain String. The "user__id" qualifier on
   * injectSignedInUserId marks which String binding feeds it, since an unqualified String would
   * not single out this value.
   */
  private final Provider<String> signedInUserIdProvider;

  /**
   * Shared preferences reach the fragment directly here, while HomePresenter_Factory takes its own
   * SharedPreferences provider; whether both resolve to one instance depends on how they are
   * bound.
   */
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteracorProvider;

  private final Provider<Pusher> pusherProvider;

  /**
   * Providers are only stored; none is called here, so building the injector creates no
   * dependency.
   */
  public HomeFragment_MembersInjector(Provider<TagRepository> tagRepoProvider,
      Provider<PromptRepository> promptRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<FlagSuspensionNotificationsRepository> suspensionNotificationRepoProvider,
      Provider<AdPresenter> adPresenterProvider, Provider<HomePresenter> presenterProvider,
      Provider<RetrofitPotentialMatchesApi> potentialMatchesApiProvider,
      Provider<String> signedInUserIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<SimpleUserInteractor> simpleUserInteracorProvider, Provider<Pusher> pusherProvider) {
    this.tagRepoProvider = tagRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.suspensionNotificationRepoProvider = suspensionNotificationRepoProvider;
    this.adPresenterProvider = adPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.potentialMatchesApiProvider = potentialMatchesApiProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.prefProvider = prefProvider;
    this.simpleUserInteracorProvider = simpleUserInteracorProvider;
    this.pusherProvider = pusherProvider;
  }

  /**
   * Static counterpart of the constructor, taking the thirteen providers in the same positional
   * order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<TagRepository> tagRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<FlagSuspensionNotificationsRepository> suspensionNotificationRepoProvider,
      Provider<AdPresenter> adPresenterProvider, Provider<HomePresenter> presenterProvider,
      Provider<RetrofitPotentialMatchesApi> potentialMatchesApiProvider,
      Provider<String> signedInUserIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<SimpleUserInteractor> simpleUserInteracorProvider, Provider<Pusher> pusherProvider) {
    return new HomeFragment_MembersInjector(tagRepoProvider, promptRepoProvider, premiumRepoProvider, userRepoProvider, melviNiaHandlerProvider, suspensionNotificationRepoProvider, adPresenterProvider, presenterProvider, potentialMatchesApiProvider, signedInUserIdProvider, prefProvider, simpleUserInteracorProvider, pusherProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider's get() runs once per call, in field declaration order. If any get() throws,
    // the fields after it in this sequence stay unassigned.
    injectTagRepo(instance, tagRepoProvider.get());
    injectPromptRepo(instance, promptRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSuspensionNotificationRepo(instance, suspensionNotificationRepoProvider.get());
    injectAdPresenter(instance, adPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPotentialMatchesApi(instance, potentialMatchesApiProvider.get());
    // The id is read at injection time, so the fragment keeps the value returned then, even if the
    // provider would later return another.
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectPref(instance, prefProvider.get());
    injectSimpleUserInteracor(instance, simpleUserInteracorProvider.get());
    // Pusher is assigned last, once every earlier provider has returned without throwing.
    injectPusher(instance, pusherProvider.get());
  }

  /**
   * Each inject method is a plain field assignment with no null check, so passing null leaves that
   * field null.
   */
  public static void injectTagRepo(HomeFragment instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPromptRepo(HomeFragment instance, PromptRepository promptRepo) {
    instance.promptRepo = promptRepo;
  }

  public static void injectPremiumRepo(HomeFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectUserRepo(HomeFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectMelviNiaHandler(HomeFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSuspensionNotificationRepo(HomeFragment instance,
      FlagSuspensionNotificationsRepository suspensionNotificationRepo) {
    instance.suspensionNotificationRepo = suspensionNotificationRepo;
  }

  public static void injectAdPresenter(HomeFragment instance, AdPresenter adPresenter) {
    instance.adPresenter = adPresenter;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPotentialMatchesApi(HomeFragment instance,
      RetrofitPotentialMatchesApi potentialMatchesApi) {
    instance.potentialMatchesApi = potentialMatchesApi;
  }

  /**
   * The qualifier records which named String binding feeds this field; the assignment itself does
   * not depend on it.
   */
  @Named("user__id")
  public static void injectSignedInUserId(HomeFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectPref(HomeFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectSimpleUserInteracor(HomeFragment instance,
      SimpleUserInteractor simpleUserInteracor) {
    instance.simpleUserInteracor = simpleUserInteracor;
  }

  public static void injectPusher(HomeFragment instance, Pusher pusher) {
    instance.pusher = pusher;
  }
}
