/*
 * Fills the injectable fields of an already created ChatListFragment from seven providers, one per
 * field. injectMembers pulls one value from each provider and writes it through the matching
 * static setter. The order is fixed: signed-in user id, user repository, premium repository,
 * MelviNiaHandler, simple user interactor, presenter, then preferences. Each setter assigns a
 * field directly, so every target field must stay visible within this package.
 */
package com.prilaren.chat.chatList;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;
import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final Provider<String> signedInUserIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<ChatListPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ChatListFragment_MembersInjector(Provider<String> signedInUserIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ChatListPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    this.signedInUserIdProvider = signedInUserIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<String> signedInUserIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<ChatListPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    return new ChatListFragment_MembersInjector(signedInUserIdProvider, userRepoProvider, premiumRepoProvider, melviNiaHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider);
  }

  /**
   * Each provider's get() runs once per injection. Whether the fragment shares instances with
   * other objects therefore depends on how each binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(ChatListFragment instance) {
    injectSignedInUserId(instance, signedInUserIdProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPremiumRepo(instance, premiumRepoProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    // Getting the presenter can run ChatListPresenter_Factory, which asks for a
    // ChatListPresenter.View. The module builds that view from a ChatListFragment, so this step
    // can lead back to the fragment being injected.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * The qualifier keeps this id apart from any other String binding. The value is stored as given,
   * with no null check.
   */
  @Named("user__id")
  public static void injectSignedInUserId(ChatListFragment instance, String signedInUserId) {
    instance.signedInUserId = signedInUserId;
  }

  public static void injectUserRepo(ChatListFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectPremiumRepo(ChatListFragment instance, PremiumRepository premiumRepo) {
    instance.premiumRepo = premiumRepo;
  }

  public static void injectMelviNiaHandler(ChatListFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSimpleUserHandler(ChatListFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(ChatListFragment instance, ChatListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(ChatListFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
