/*
 * Injects six dependencies into an already-built YouLikedViewModel as Dagger's MembersInjector for
 * that type. The providers come in through the constructor or create. Each injectMembers call
 * takes one value from every provider and stores it in the matching view model field through the
 * static inject methods. Nothing beyond the providers is shared between calls.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import android.content.SharedPreferences;

import com.prilaren.api.FiltersRepository;
import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouLikedViewModel_MembersInjector implements MembersInjector<YouLikedViewModel> {
  /**
   * Holding providers rather than values means each repository is resolved only when a view model
   * is injected.
   */
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public YouLikedViewModel_MembersInjector(Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.filtersRepoProvider = filtersRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  /**
   * Mirrors the constructor's parameter order; the distinct parameter types stop a misplaced
   * provider from compiling.
   */
  public static MembersInjector<YouLikedViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new YouLikedViewModel_MembersInjector(filtersRepoProvider, userRepoProvider, chatRepoProvider, tagRepoProvider, prefProvider, resProvider);
  }

  @Override
  public void injectMembers(YouLikedViewModel instance) {
    // Every call fetches fresh from the providers, and scoping of each binding decides whether
    // instances repeat. Fields are filled in this order, so a failing get() leaves the fields
    // below it unset.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Direct assignment with no validation; the view model field must be accessible from this
   * package.
   */
  public static void injectFiltersRepo(YouLikedViewModel instance, FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(YouLikedViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(YouLikedViewModel instance, ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  public static void injectTagRepo(YouLikedViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(YouLikedViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectRes(YouLikedViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
