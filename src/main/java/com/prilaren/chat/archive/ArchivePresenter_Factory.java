/*
 * Builds an ArchivePresenter from six dependencies: the view, the chat and user repositories,
 * SharedPreferences, a resource provider and a user id string. get draws a value from every
 * provider on each call and passes them to newInstance in constructor order, so each call yields a
 * new presenter. newInstance accepts ready values directly.
 */
package com.prilaren.chat.archive;

import android.content.SharedPreferences;

import com.prilaren.chat.network.ChatRepository;
import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivePresenter_Factory implements Factory<ArchivePresenter> {
  /**
   * Fed by a binding of ArchivePresenter.View, such as the one ArchiveFragmentModule provides from
   * the current fragment.
   */
  private final Provider<ArchivePresenter.View> viewProvider;

  private final Provider<ChatRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * An unqualified String here, so which id it holds is decided where this factory is created.
   */
  private final Provider<String> userIdProvider;

  public ArchivePresenter_Factory(Provider<ArchivePresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ArchivePresenter get() {
    // Providers are called left to right before construction. A throw from any of them means no
    // presenter is built, and any values already fetched are dropped.
    return newInstance(viewProvider.get(), repoProvider.get(), userRepoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ArchivePresenter_Factory create(Provider<ArchivePresenter.View> viewProvider,
      Provider<ChatRepository> repoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new ArchivePresenter_Factory(viewProvider, repoProvider, userRepoProvider, prefProvider, resProvider, userIdProvider);
  }

  public static ArchivePresenter newInstance(ArchivePresenter.View view, ChatRepository repo,
      UserRepository userRepo, SharedPreferences pref, ResourceProvider res, String userId) {
    return new ArchivePresenter(view, repo, userRepo, pref, res, userId);
  }
}
