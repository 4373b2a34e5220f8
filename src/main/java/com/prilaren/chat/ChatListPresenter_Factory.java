/*
 * Builds ChatListPresenter objects from five providers: a view, a chat repository, a resource
 * provider, shared preferences and the user's id. get asks every provider for a value and passes
 * the values to newInstance, which only calls the constructor, so each get call yields a new
 * presenter and none is cached here. create wraps providers, while newInstance serves callers that
 * already hold the values.
 */
package com.prilaren.chat;

import android.content.SharedPreferences;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  private final Provider<ChatListPresenter.View> viewProvider;

  private final Provider<ChatRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<Long> userIdProvider;

  public ChatListPresenter_Factory(Provider<ChatListPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ChatListPresenter get() {
    // The user id arrives as a Long and is unboxed into newInstance's long parameter, so a null id
    // throws NullPointerException here.
    return newInstance(viewProvider.get(), repoProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static ChatListPresenter_Factory create(Provider<ChatListPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<Long> userIdProvider) {
    return new ChatListPresenter_Factory(viewProvider, repoProvider, resProvider, prefProvider, userIdProvider);
  }

  public static ChatListPresenter newInstance(ChatListPresenter.View view, ChatRepository repo,
      ResourceProvider res, SharedPreferences pref, long userId) {
    return new ChatListPresenter(view, repo, res, pref, userId);
  }
}
