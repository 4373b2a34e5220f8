/*
 * Builds a ChatPresenter from five dependencies: the view, the chat and premium repositories, a
 * resource provider and a user id string. get draws a value from every provider on each call and
 * passes them to newInstance in constructor order, so each call returns a new presenter.
 * newInstance can also be called directly with values already in hand.
 */
package com.prilaren.chat;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.premium.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ChatPresenter.View> viewProvider;

  private final Provider<ChatRepository> repoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * A plain String with no qualifier here, so which id it carries is settled where this factory is
   * created.
   */
  private final Provider<String> userIdProvider;

  public ChatPresenter_Factory(Provider<ChatPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ChatPresenter get() {
    // Providers are called left to right. If any of them throws, no presenter is built.
    return newInstance(viewProvider.get(), repoProvider.get(), premiumRepoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ChatPresenter_Factory create(Provider<ChatPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<String> userIdProvider) {
    return new ChatPresenter_Factory(viewProvider, repoProvider, premiumRepoProvider, resProvider, userIdProvider);
  }

  public static ChatPresenter newInstance(ChatPresenter.View view, ChatRepository repo,
      PremiumRepository premiumRepo, ResourceProvider res, String userId) {
    return new ChatPresenter(view, repo, premiumRepo, res, userId);
  }
}
