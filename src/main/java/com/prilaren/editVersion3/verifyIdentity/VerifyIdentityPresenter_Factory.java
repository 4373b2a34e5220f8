/*
 * Builds VerifyIdentityPresenter instances from six providers: view, user id, an is30OrOver flag,
 * resources, user repository and shared preferences. get resolves every provider and forwards the
 * values to newInstance, which calls the presenter constructor in the same positional order.
 */
package com.prilaren.editVersion3.verifyIdentity;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyIdentityPresenter_Factory implements Factory<VerifyIdentityPresenter> {
  private final Provider<VerifyIdentityPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  /**
   * Provides a boxed Boolean, while newInstance takes the flag as a primitive boolean.
   */
  private final Provider<Boolean> is30OrOverProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  public VerifyIdentityPresenter_Factory(Provider<VerifyIdentityPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<Boolean> is30OrOverProvider,
      Provider<ResourceProvider> resProvider, Provider<UserRepository> userRepoProvider,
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
    // The Boolean from is30OrOverProvider is unboxed when passed to newInstance, so a null from
    // that provider throws NullPointerException before any presenter is created.
    return newInstance(viewProvider.get(), userIdProvider.get(), is30OrOverProvider.get(), resProvider.get(), userRepoProvider.get(), prefProvider.get());
  }

  public static VerifyIdentityPresenter_Factory create(
      Provider<VerifyIdentityPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<Boolean> is30OrOverProvider, Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider) {
    return new VerifyIdentityPresenter_Factory(viewProvider, userIdProvider, is30OrOverProvider, resProvider, userRepoProvider, prefProvider);
  }

  /**
   * Callers with ready values can use newInstance directly; its boolean sits between userId and
   * res, and the repository comes before preferences, unlike the order in the upload presenter
   * factory.
   */
  public static VerifyIdentityPresenter newInstance(VerifyIdentityPresenter.View view,
      String userId, boolean is30OrOver, ResourceProvider res, UserRepository userRepo,
      SharedPreferences pref) {
    return new VerifyIdentityPresenter(view, userId, is30OrOver, res, userRepo, pref);
  }
}
