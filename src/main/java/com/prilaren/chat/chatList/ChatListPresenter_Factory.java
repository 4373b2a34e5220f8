/*
 * Builds ChatListPresenter instances from six providers: the View, the chat repository, a resource
 * provider, shared preferences, the user repository and a user id string. get() resolves every
 * provider on each call and passes the results by position to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() yields a new presenter unless an enclosing
 * scope caches it.
 */
package com.prilaren.chat.chatList;

import android.content.SharedPreferences;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  private final Provider<ChatListPresenter.View> viewProvider;

  private final Provider<ChatRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * The String this yields is set by whoever calls create. Nothing in this class ties it to a
   * particular id.
   */
  private final Provider<String> userIdProvider;

  public ChatListPresenter_Factory(Provider<ChatListPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ChatListPresenter get() {
    // Providers are resolved left to right, so the View is obtained before the repositories. A
    // provider that throws stops construction before any presenter exists.
    return newInstance(viewProvider.get(), repoProvider.get(), resProvider.get(), prefProvider.get(), userRepoProvider.get(), userIdProvider.get());
  }

  public static ChatListPresenter_Factory create(Provider<ChatListPresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider,
      Provider<String> userIdProvider) {
    return new ChatListPresenter_Factory(viewProvider, repoProvider, resProvider, prefProvider, userRepoProvider, userIdProvider);
  }

  public static ChatListPresenter newInstance(ChatListPresenter.View view,
      ChatRepository repository, ResourceProvider resourceProvider,
      SharedPreferences preferences, UserRepository userRepository, String userId) {
    return new ChatListPresenter(view, repository, resourceProvider, preferences, userRepository, userId);
  }
}
