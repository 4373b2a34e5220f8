/*
 * Fills a ChatHandler's fields through Dagger's MembersInjector: the two providers are kept from
 * construction, and each injectMembers call takes one value from each provider and writes it
 * straight into the handler's fields. The static inject methods do the single assignments, so they
 * can also be called on their own with values already in hand.
 */
package com.prilaren.helper;

import com.prilaren.chat.network.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChatHandler_MembersInjector implements MembersInjector<ChatHandler> {
  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<String> userIdProvider;

  public ChatHandler_MembersInjector(Provider<ChatRepository> chatRepoProvider,
      Provider<String> userIdProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<ChatHandler> create(Provider<ChatRepository> chatRepoProvider,
      Provider<String> userIdProvider) {
    return new ChatHandler_MembersInjector(chatRepoProvider, userIdProvider);
  }

  @Override
  public void injectMembers(ChatHandler instance) {
    injectChatRepo(instance, chatRepoProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectChatRepo(ChatHandler instance, ChatRepository chatRepo) {
    instance.chatRepo = chatRepo;
  }

  /**
   * The qualifier marks this slot as the String bound under that name rather than any String.
   */
  @Named("user__id")
  public static void injectUserId(ChatHandler instance, String userId) {
    instance.userId = userId;
  }
}
