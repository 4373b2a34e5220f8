/*
 * Creates VerifyIdentityPresenter objects from six providers, one per constructor argument. get()
 * asks every provider once per call and forwards the values to newInstance, which invokes the
 * constructor. newInstance can also be called directly when the values are already on hand.
 */
package com.prilaren.editProfile.verifyIdentity;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyIdentityPresenter_Factory implements Factory<VerifyIdentityPresenter> {
  private final Provider<VerifyIdentityPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  /**
   * The provider yields a boxed Boolean while the presenter takes a primitive boolean, so this
   * provider must never return null.
   */
  private final Provider<Boolean> is30OrOverProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public VerifyIdentityPresenter_Factory(
      Provider<VerifyIdentityPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<Boolean> is30OrOverProvider,
      Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.is30OrOverProvider = is30OrOverProvider;
    this.resProvider = resProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public VerifyIdentityPresenter get() {
    // The is30OrOver value is unboxed when it is passed on. A null from its provider throws
    // NullPointerException here, before the constructor runs, while true or false pass straight
    // through.
    return newInstance(
        viewProvider.get(),
        userIdProvider.get(),
        is30OrOverProvider.get(),
        resProvider.get(),
        userRepoProvider.get(),
        prefProvider.get());
  }

  public static VerifyIdentityPresenter_Factory create(
      Provider<VerifyIdentityPresenter.View> viewProvider,
      Provider<String> userIdProvider,
      Provider<Boolean> is30OrOverProvider,
      Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider) {
    return new VerifyIdentityPresenter_Factory(
        viewProvider,
        userIdProvider,
        is30OrOverProvider,
        resProvider,
        userRepoProvider,
        prefProvider);
  }

  /**
   * The resource provider comes before the user repository here. Because their types differ, a
   * call with the two swapped fails to compile rather than silently mixing them up.
   */
  public static VerifyIdentityPresenter newInstance(
      VerifyIdentityPresenter.View view,
      String userId,
      boolean is30OrOver,
      ResourceProvider resProvider,
      UserRepository userRepo,
      SharedPreferences pref) {
    return new VerifyIdentityPresenter(view, userId, is30OrOver, resProvider, userRepo, pref);
  }
}
