/*
 * Dagger factory that builds an IGPreviewPresenter from a view, a user id, an Instagram app
 * helper, shared preferences, a resource provider and a user repository. get asks each of the six
 * providers for a value and passes them to the constructor in that order. newInstance takes the
 * six values directly and skips the providers. create and the constructor only store the
 * providers, so no dependency is fetched until get runs.
 */
package com.prilaren.moreInfo.instagram;

import android.content.SharedPreferences;

import com.prilaren.library.instagram.InstagramApp;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IGPreviewPresenter_Factory implements Factory<IGPreviewPresenter> {
  private final Provider<IGPreviewPresenter.View> viewProvider;

  /**
   * Holds a boxed Long; get unboxes it for the constructor's long parameter, so a null value
   * throws NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<InstagramApp> instagramAppProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  public IGPreviewPresenter_Factory(Provider<IGPreviewPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<InstagramApp> instagramAppProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.instagramAppProvider = instagramAppProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public IGPreviewPresenter get() {
    return new IGPreviewPresenter(viewProvider.get(), userIdProvider.get(), instagramAppProvider.get(), prefProvider.get(), resProvider.get(), userRepoProvider.get());
  }

  public static IGPreviewPresenter_Factory create(Provider<IGPreviewPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<InstagramApp> instagramAppProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider) {
    return new IGPreviewPresenter_Factory(viewProvider, userIdProvider, instagramAppProvider, prefProvider, resProvider, userRepoProvider);
  }

  /**
   * Argument order must match the constructor: view, user id, Instagram app, preferences,
   * resources, user repository.
   */
  public static IGPreviewPresenter newInstance(IGPreviewPresenter.View view, long userId,
      InstagramApp instagramApp, SharedPreferences pref, ResourceProvider res,
      UserRepository userRepo) {
    return new IGPreviewPresenter(view, userId, instagramApp, pref, res, userRepo);
  }
}
