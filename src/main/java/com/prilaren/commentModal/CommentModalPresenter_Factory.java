/*
 * Creates CommentModalPresenter objects from five providers: its View, a user id string, the user
 * repository, shared preferences and a resource provider. get() asks every provider for a value on
 * each call and forwards the values to newInstance, the only place that calls the constructor.
 * Each get() therefore returns a fresh presenter.
 */
package com.prilaren.commentModal;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentModalPresenter_Factory implements Factory<CommentModalPresenter> {
  private final Provider<CommentModalPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public CommentModalPresenter_Factory(Provider<CommentModalPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  @Override
  public CommentModalPresenter get() {
    // The argument order differs from ChatListPresenter: here the user id comes second, right
    // after the view. Any edit must follow this class's own parameter list.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), prefProvider.get(), resProvider.get());
  }

  public static CommentModalPresenter_Factory create(
      Provider<CommentModalPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new CommentModalPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, prefProvider, resProvider);
  }

  /**
   * Can be called without a factory instance by wiring that already holds all five values.
   */
  public static CommentModalPresenter newInstance(CommentModalPresenter.View view, String userId,
      UserRepository userRepo, SharedPreferences pref, ResourceProvider resProvider) {
    return new CommentModalPresenter(view, userId, userRepo, pref, resProvider);
  }
}
