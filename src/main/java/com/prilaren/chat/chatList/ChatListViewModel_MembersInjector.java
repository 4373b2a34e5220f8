/*
 * Sets the preferences and user repository fields on an existing ChatListViewModel after it is
 * constructed, not through its constructor. injectMembers reads each provider once and writes the
 * values through static setters, which can also be called one at a time.
 */
package com.prilaren.chat.chatList;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListViewModel_MembersInjector implements MembersInjector<ChatListViewModel> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  public ChatListViewModel_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider) {
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ChatListViewModel> create(
      Provider<SharedPreferences> prefProvider, Provider<UserRepository> userRepoProvider) {
    return new ChatListViewModel_MembersInjector(prefProvider, userRepoProvider);
  }

  /**
   * Preferences are written before the user repository. Both fields are assigned directly, so they
   * must stay visible within this package.
   */
  @Override
  public void injectMembers(ChatListViewModel instance) {
    injectPref(instance, prefProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectPref(ChatListViewModel instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectUserRepo(ChatListViewModel instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
