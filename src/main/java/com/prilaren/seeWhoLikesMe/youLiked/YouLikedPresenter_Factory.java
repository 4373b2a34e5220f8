/*
 * Builds YouLikedPresenter instances from five providers. get fetches a view, a resource provider,
 * shared preferences, a user ID string and a user repository, then passes them to the presenter
 * constructor in that order. No instance is kept, so every get creates a new presenter.
 */
package com.prilaren.seeWhoLikesMe.youLiked;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouLikedPresenter_Factory implements Factory<YouLikedPresenter> {
  private final Provider<YouLikedPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * A plain String provider: whichever String binding is wired in becomes the presenter's userId
   * argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  public YouLikedPresenter_Factory(Provider<YouLikedPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public YouLikedPresenter get() {
    // Each dependency is fetched anew per call; five get calls are made per presenter built.
    return newInstance(viewProvider.get(), resProvider.get(), prefProvider.get(), userIdProvider.get(),
        userRepoProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until get is called.
   */
  public static YouLikedPresenter_Factory create(Provider<YouLikedPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider) {
    return new YouLikedPresenter_Factory(viewProvider, resProvider, prefProvider, userIdProvider, userRepoProvider);
  }

  /**
   * Builds a presenter from values the caller already holds, bypassing the providers.
   */
  public static YouLikedPresenter newInstance(YouLikedPresenter.View view,
      ResourceProvider resProvider, SharedPreferences preferences, String userId,
      UserRepository userRepo) {
    // The argument order must match the constructor: view, resProvider, preferences, userId,
    // userRepo.
    return new YouLikedPresenter(view, resProvider, preferences, userId, userRepo);
  }
}
