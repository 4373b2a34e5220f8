/*
 * Creates MediaPreviewPresenter instances from five providers: the View, a String user id,
 * SharedPreferences, ResourceProvider and UserRepository. get resolves all five again on each call
 * and passes them to newInstance. Each call therefore builds a new presenter, and the graph must
 * supply the View before a presenter can exist.
 */
package com.prilaren.mediaPreview;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPreviewPresenter_Factory implements Factory<MediaPreviewPresenter> {
  private final Provider<MediaPreviewPresenter.View> viewProvider;

  /**
   * The user id comes in as a plain String provider, so whatever String the graph binds here
   * becomes the presenter's userId argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  public MediaPreviewPresenter_Factory(Provider<MediaPreviewPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<UserRepository> userRepoProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public MediaPreviewPresenter get() {
    // Providers are called in constructor-argument order. If any throws, no presenter is built and
    // the later providers are not called.
    return newInstance(viewProvider.get(), userIdProvider.get(), prefProvider.get(), resProvider.get(), userRepoProvider.get());
  }

  public static MediaPreviewPresenter_Factory create(Provider<MediaPreviewPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<UserRepository> userRepoProvider) {
    return new MediaPreviewPresenter_Factory(viewProvider, userIdProvider, prefProvider, resProvider, userRepoProvider);
  }

  /**
   * Lets code that already holds all five values build a presenter without going through
   * providers, with arguments in the same order as the constructor.
   */
  public static MediaPreviewPresenter newInstance(MediaPreviewPresenter.View view, String userId,
      SharedPreferences pref, ResourceProvider res, UserRepository userRepo) {
    return new MediaPreviewPresenter(view, userId, pref, res, userRepo);
  }
}
