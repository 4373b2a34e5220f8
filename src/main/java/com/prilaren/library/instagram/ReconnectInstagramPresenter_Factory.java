/*
 * Builds a new ReconnectInstagramPresenter on every get(): the user repository, preferences and
 * Instagram app go to the constructor, then the signed-in user id is written into the presenter's
 * field. Each call asks all four providers again, so any scoping is left to the providers.
 */
package com.prilaren.library.instagram;

import android.content.SharedPreferences;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconnectInstagramPresenter_Factory implements Factory<ReconnectInstagramPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<InstagramApp> instagramAppProvider;

  private final Provider<String> signedInUserIdProvider;

  public ReconnectInstagramPresenter_Factory(Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<InstagramApp> instagramAppProvider,
      Provider<String> signedInUserIdProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.instagramAppProvider = instagramAppProvider;
    this.signedInUserIdProvider = signedInUserIdProvider;
  }

  @Override
  public ReconnectInstagramPresenter get() {
    // Only three providers feed the constructor, so signedInUserId is still unset while the
    // constructor runs.
    ReconnectInstagramPresenter instance = newInstance(userRepoProvider.get(), prefProvider.get(), instagramAppProvider.get());
    // Reuses the members injector's static setter, so injection here and through injectMembers
    // stays the same.
    ReconnectInstagramPresenter_MembersInjector.injectSignedInUserId(instance, signedInUserIdProvider.get());
    return instance;
  }

  public static ReconnectInstagramPresenter_Factory create(
      Provider<UserRepository> userRepoProvider, Provider<SharedPreferences> prefProvider,
      Provider<InstagramApp> instagramAppProvider, Provider<String> signedInUserIdProvider) {
    return new ReconnectInstagramPresenter_Factory(userRepoProvider, prefProvider, instagramAppProvider, signedInUserIdProvider);
  }

  /**
   * Calls the constructor alone, so a caller using this directly must set signedInUserId itself.
   */
  public static ReconnectInstagramPresenter newInstance(UserRepository userRepo,
      SharedPreferences pref, InstagramApp instagramApp) {
    return new ReconnectInstagramPresenter(userRepo, pref, instagramApp);
  }
}
