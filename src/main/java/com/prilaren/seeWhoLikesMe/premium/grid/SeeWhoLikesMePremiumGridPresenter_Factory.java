/*
 * Creates premium grid presenters on request: get() resolves its seven providers and passes the
 * values to newInstance, which invokes the presenter constructor. No instance is kept between
 * calls, so every get() yields a new presenter and new values from any unscoped provider. The View
 * comes from the fragment-based View factory in this package, so each presenter is bound to one
 * fragment's screen.
 */
package com.prilaren.seeWhoLikesMe.premium.grid;

import android.content.SharedPreferences;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.TagRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeWhoLikesMePremiumGridPresenter_Factory implements Factory<SeeWhoLikesMePremiumGridPresenter> {
  private final Provider<SeeWhoLikesMePremiumGridPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<String> userIdProvider;

  private final Provider<TagRepository> tagsRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ChatRepository> chatRepoProvider;

  /**
   * Constructor and create() list providers in the presenter constructor's order, so a change to
   * that constructor must be copied into these signatures as well.
   */
  public SeeWhoLikesMePremiumGridPresenter_Factory(
      Provider<SeeWhoLikesMePremiumGridPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<TagRepository> tagsRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
    this.tagsRepoProvider = tagsRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public SeeWhoLikesMePremiumGridPresenter get() {
    // Values are resolved left to right as view, resources, preferences, user id, tags, user,
    // chat, which differs from the locked presenter factory where tags come before preferences.
    return newInstance(viewProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get(), tagsRepoProvider.get(), userRepoProvider.get(), chatRepoProvider.get());
  }

  public static SeeWhoLikesMePremiumGridPresenter_Factory create(
      Provider<SeeWhoLikesMePremiumGridPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<TagRepository> tagsRepoProvider,
      Provider<UserRepository> userRepoProvider, Provider<ChatRepository> chatRepoProvider) {
    return new SeeWhoLikesMePremiumGridPresenter_Factory(viewProvider, resProvider, prefProvider, userIdProvider, tagsRepoProvider, userRepoProvider, chatRepoProvider);
  }

  public static SeeWhoLikesMePremiumGridPresenter newInstance(
      SeeWhoLikesMePremiumGridPresenter.View view, ResourceProvider resProvider,
      SharedPreferences pref, String userId, TagRepository tagsRepo, UserRepository userRepo,
      ChatRepository chatRepo) {
    // Because newInstance is static, code that already holds every dependency can build a
    // presenter without creating providers for them.
    return new SeeWhoLikesMePremiumGridPresenter(view, resProvider, pref, userId, tagsRepo, userRepo, chatRepo);
  }
}
