/*
 * Builds a CommentModalPresenter from five dependencies: its view, a user id string, a
 * UserRepository, SharedPreferences and a ResourceProvider. The providers are stored at
 * construction and read only when get() is called. Each call constructs a new presenter instead of
 * caching one. newInstance keeps the constructor argument order in one place for both get() and
 * component code.
 */
package com.prilaren.commentModal.sendCommnet;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentModalPresenter_Factory implements Factory<CommentModalPresenter> {
  private final Provider<CommentModalPresenter.View> viewProvider;

  /**
   * The user id arrives as a plain String provider, and the component decides which String binding
   * feeds it.
   */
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
    // Providers are read in the order of newInstance's parameters (view, user id, repository,
    // preferences, resources), so reordering either side must be done in both places.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), prefProvider.get(), resProvider.get());
  }

  public static CommentModalPresenter_Factory create(Provider<CommentModalPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new CommentModalPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, prefProvider, resProvider);
  }

  public static CommentModalPresenter newInstance(CommentModalPresenter.View view, String userId,
      UserRepository userRepo, SharedPreferences pref, ResourceProvider res) {
    return new CommentModalPresenter(view, userId, userRepo, pref, res);
  }
}
