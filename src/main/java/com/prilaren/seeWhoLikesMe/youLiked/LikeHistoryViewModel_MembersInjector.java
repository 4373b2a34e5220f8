/*
 * Injects six dependencies into an existing LikeHistoryViewModel: the filters, user, chat and tag
 * repositories, preferences and a ResourceProvider. It works like the RevealNotesViewModel
 * injector above, minus the admirers repository. The providers are captured at construction, with
 * create only forwarding to the constructor. On each injectMembers call, every provider is read
 * once and its result is pushed through a static setter that assigns the field directly, so the
 * view model's fields must be visible from this package.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import android.content.SharedPreferences;

import com.prilaren.api.repos.ChatRepository;
import com.prilaren.api.repos.FiltersRepository;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeHistoryViewModel_MembersInjector implements MembersInjector<LikeHistoryViewModel> {
  private final Provider<FiltersRepository> filtersRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The positional order is filters, user, chat, tag, pref, res, and create passes arguments in
   * that same order. Since all six provider types differ, a mismatch fails to compile instead of
   * crossing two fields.
   */
  public LikeHistoryViewModel_MembersInjector(Provider<FiltersRepository> filtersRepoProvider,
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

  public static MembersInjector<LikeHistoryViewModel> create(
      Provider<FiltersRepository> filtersRepoProvider, Provider<UserRepository> userRepoProvider,
      Provider<ChatRepository> chatRepoProvider, Provider<TagRepository> tagRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new LikeHistoryViewModel_MembersInjector(filtersRepoProvider, userRepoProvider, chatRepoProvider, tagRepoProvider, prefProvider, resProvider);
  }

  @Override
public void injectMembers(LikeHistoryViewModel instance) {
    // Each get() result is stored unchanged. A provider that throws aborts the call and leaves the
    // fields after it untouched.
    injectFiltersRepo(instance, filtersRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectChatRepo(instance, chatRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectPref(instance, prefProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectFiltersRepo(LikeHistoryViewModel instance,
      FiltersRepository filtersRepo) {
    instance.filtersRepo = filtersRepo;
  }

  public static void injectUserRepo(LikeHistoryViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectChatRepo(LikeHistoryViewModel instance, ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  public static void injectTagRepo(LikeHistoryViewModel instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectPref(LikeHistoryViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  /**
   * The setters are public and static, so a single field can be set without an injector instance.
   * Like the others, this one overwrites any value already in the field.
   */
  public static void injectRes(LikeHistoryViewModel instance, ResourceProvider res) {
    instance.res = res;
  }
}
