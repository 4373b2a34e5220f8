/*
 * Builds UploadPhotoPresenter objects on demand from five providers: the view, a user id string,
 * the user repository, a resource provider and shared preferences. get() draws one value from each
 * provider and passes them to newInstance, which calls the presenter constructor. newInstance is
 * also usable directly when the caller already holds all five values.
 */
package com.prilaren.editProfile.uploadPhoto;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoPresenter_Factory implements Factory<UploadPhotoPresenter> {
  private final Provider<UploadPhotoPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public UploadPhotoPresenter_Factory(
      Provider<UploadPhotoPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public UploadPhotoPresenter get() {
    // Java evaluates these arguments left to right, so the view provider is asked first and the
    // preferences provider last. A throw from any of them stops construction before a presenter
    // exists.
    return newInstance(
        viewProvider.get(),
        userIdProvider.get(),
        userRepoProvider.get(),
        resProvider.get(),
        prefProvider.get());
  }

  public static UploadPhotoPresenter_Factory create(
      Provider<UploadPhotoPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    return new UploadPhotoPresenter_Factory(
        viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider);
  }

  public static UploadPhotoPresenter newInstance(
      UploadPhotoPresenter.View view,
      String userId,
      UserRepository userRepo,
      ResourceProvider resProvider,
      SharedPreferences pref) {
    // Every get() call reaches this constructor call, so each call yields a separate presenter
    // even when the providers hand back shared values.
    return new UploadPhotoPresenter(view, userId, userRepo, resProvider, pref);
  }
}
