/*
 * Injects six collaborators into an existing LikesAndNotesFragment: preferences, a
 * ResourceProvider, a MelviNiaHandler, a PremiumHandler, and the user and chat repositories. The
 * six providers are captured once through create or the constructor. Each injectMembers call pulls
 * one value from each provider and passes it to a static setter that writes the matching field.
 * This class does not set the fragment's fields until injectMembers runs, so the fragment should
 * not read them before it is injected.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes;

import android.content.SharedPreferences;

import com.prilaren.api.repos.ChatRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesAndNotesFragment_MembersInjector implements MembersInjector<LikesAndNotesFragment> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  /**
   * Providers are matched by position, and create forwards them in the same order. Adding a
   * dependency therefore means changing the field list, this constructor, create and injectMembers
   * together.
   */
  public LikesAndNotesFragment_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider) {
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  public static MembersInjector<LikesAndNotesFragment> create(
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider) {
    return new LikesAndNotesFragment_MembersInjector(prefProvider, resProvider, melviNiaHandlerProvider, premiumHandlerProvider, userRepoProvider, chatRepoProvider);
  }

  @Override
public void injectMembers(LikesAndNotesFragment instance) {
    // Fields are set in the declared order, with one get() per provider. If a get() throws
    // partway, the earlier fields are already replaced while the later ones keep whatever they
    // held before.
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
  }

  /**
   * The public static setters let a caller set a single field without building the whole injector.
   * Each assigns the given value unchanged and overwrites any value the field already holds.
   */
  public static void injectPref(LikesAndNotesFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(LikesAndNotesFragment instance, ResourceProvider res) {
    instance.res = res;
  }

  public static void injectMelviNiaHandler(LikesAndNotesFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(LikesAndNotesFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectUserRepo(LikesAndNotesFragment instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(LikesAndNotesFragment instance, ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }
}
