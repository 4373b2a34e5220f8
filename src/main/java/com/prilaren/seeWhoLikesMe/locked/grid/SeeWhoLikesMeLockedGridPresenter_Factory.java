/*
 * Builds a locked grid presenter on demand: get() resolves all seven providers and hands the
 * results to newInstance, which calls the presenter's constructor. Nothing is cached, so each
 * get() makes a new presenter and pulls fresh values from any unscoped provider. The View argument
 * comes from the fragment-backed View factory in this package, tying each presenter to one screen.
 */
package com.prilaren.seeWhoLikesMe.locked.grid;

import android.content.SharedPreferences;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeWhoLikesMeLockedGridPresenter_Factory implements Factory<SeeWhoLikesMeLockedGridPresenter> {
  private final Provider<SeeWhoLikesMeLockedGridPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<TagRepository> tagsRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  /**
   * Constructor and create() take the providers in the same order as the presenter's constructor
   * parameters, so adding or reordering a presenter dependency means changing all three signatures
   * together.
   */
  public SeeWhoLikesMeLockedGridPresenter_Factory(
      Provider<SeeWhoLikesMeLockedGridPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<TagRepository> tagsRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.tagsRepoProvider = tagsRepoProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SeeWhoLikesMeLockedGridPresenter get() {
    // Providers are resolved left to right in constructor order: view, resources, tags,
    // preferences, user id, user, chat; the premium presenter factory uses a different order, with
    // preferences and user id ahead of tags.
    return newInstance(viewProvider.get(), resProvider.get(), tagsRepoProvider.get(), prefProvider.get(), userIdProvider.get(), userRepoProvider.get(), chatRepoProvider.get());
  }

  public static SeeWhoLikesMeLockedGridPresenter_Factory create(
      Provider<SeeWhoLikesMeLockedGridPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<TagRepository> tagsRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider) {
    return new SeeWhoLikesMeLockedGridPresenter_Factory(viewProvider, resProvider, tagsRepoProvider, prefProvider, userIdProvider, userRepoProvider, chatRepoProvider);
  }

  public static SeeWhoLikesMeLockedGridPresenter newInstance(
      SeeWhoLikesMeLockedGridPresenter.View view, ResourceProvider resProvider,
      TagRepository tagsRepo, SharedPreferences pref, String userId, UserRepository userRepo,
      ChatRepository chatRepo) {
    // Being static, newInstance lets a caller that already holds every dependency build a
    // presenter without wrapping any of them in providers.
    return new SeeWhoLikesMeLockedGridPresenter(view, resProvider, tagsRepo, pref, userId, userRepo, chatRepo);
  }
}
