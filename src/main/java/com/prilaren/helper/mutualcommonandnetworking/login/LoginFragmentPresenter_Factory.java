/*
 * Dagger factory for LoginFragmentPresenter, whose six dependencies all go through the
 * constructor. Each get asks every provider for a value in declaration order and builds a new
 * presenter, so the presenter is not shared unless the component caches it. The static newInstance
 * lets generated component code call the constructor with values it has already resolved. Because
 * arguments are matched only by position, any change to the presenter's constructor signature must
 * be mirrored here, in create and in newInstance, or the build fails.
 */
package com.prilaren.helper.mutualcommonandnetworking.login;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor;
import com.prilaren.helper.mutualcommonandnetworking.networking.authentication.AuthenticationRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentPresenter_Factory implements Factory<LoginFragmentPresenter> {
  private final Provider<LoginFragmentPresenter.View> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<PatchUserInteractor> patchUserInteractorProvider;

  /**
   * The only String dependency, so its position in the argument list alone decides where the token
   * goes.
   */
  private final Provider<String> phoneAuthAccessTokenProvider;

  private final Provider<ResourceProvider> resProvider;

  public LoginFragmentPresenter_Factory(Provider<LoginFragmentPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<PatchUserInteractor> patchUserInteractorProvider,
      Provider<String> phoneAuthAccessTokenProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
    this.authRepoProvider = authRepoProvider;
    this.patchUserInteractorProvider = patchUserInteractorProvider;
    this.phoneAuthAccessTokenProvider = phoneAuthAccessTokenProvider;
    this.resProvider = resProvider;
  }

  @Override
  public LoginFragmentPresenter get() {
    // Argument order is view, pref, authRepo, patchUserInteractor, phoneAuthAccessToken, res,
    // matching the constructor.
    return newInstance(viewProvider.get(), prefProvider.get(), authRepoProvider.get(), patchUserInteractorProvider.get(), phoneAuthAccessTokenProvider.get(), resProvider.get());
  }

  public static LoginFragmentPresenter_Factory create(
      Provider<LoginFragmentPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<PatchUserInteractor> patchUserInteractorProvider,
      Provider<String> phoneAuthAccessTokenProvider,
      Provider<ResourceProvider> resProvider) {
    return new LoginFragmentPresenter_Factory(viewProvider, prefProvider, authRepoProvider, patchUserInteractorProvider, phoneAuthAccessTokenProvider, resProvider);
  }

  /**
   * Applies no member injection; all state comes through the constructor.
   */
  public static LoginFragmentPresenter newInstance(LoginFragmentPresenter.View view,
      SharedPreferences pref, AuthenticationRepository authRepo,
      PatchUserInteractor patchUserInteractor, String phoneAuthAccessToken,
      ResourceProvider res) {
    return new LoginFragmentPresenter(view, pref, authRepo, patchUserInteractor, phoneAuthAccessToken, res);
  }
}
