/*
 * Builds UploadPhotoPresenter instances for Dagger from five providers: view, user id string, user
 * repository, resource provider and shared preferences. get resolves all five and passes them to
 * newInstance, which calls the presenter constructor directly.
 */
package com.prilaren.editVersion3.uploadPhoto;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoPresenter_Factory implements Factory<UploadPhotoPresenter> {
  private final Provider<UploadPhotoPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public UploadPhotoPresenter_Factory(Provider<UploadPhotoPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public UploadPhotoPresenter get() {
    // Every get call resolves the providers anew and constructs a new presenter, so this factory
    // itself caches nothing between calls.
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static UploadPhotoPresenter_Factory create(
      Provider<UploadPhotoPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    return new UploadPhotoPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider);
  }

  /**
   * newInstance skips the providers and takes ready values, passing them by position in the same
   * order as the UploadPhotoPresenter constructor parameters.
   */
  public static UploadPhotoPresenter newInstance(UploadPhotoPresenter.View view, String userId,
      UserRepository userRepo, ResourceProvider res, SharedPreferences pref) {
    return new UploadPhotoPresenter(view, userId, userRepo, res, pref);
  }
}
