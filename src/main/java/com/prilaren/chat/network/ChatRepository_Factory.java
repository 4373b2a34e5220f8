package com.prilaren.chat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ChatRepository on every get(), taking the chat API from its provider at that
 * moment.
 */
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatApi> apiProvider;

  public ChatRepository_Factory(Provider<ChatApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatApi> apiProvider) {
    return new ChatRepository_Factory(apiProvider);
  }

  public static ChatRepository newInstance(ChatApi api) {
    return new ChatRepository(api);
  }
}
