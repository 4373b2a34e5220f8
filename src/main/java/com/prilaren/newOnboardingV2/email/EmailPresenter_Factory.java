/*
 * Dagger factory for EmailPresenter, built from a view, a user id, a user repository, a resource
 * provider and shared preferences. get pulls one value from each provider and calls the
 * constructor. newInstance does the same with values passed in directly.
 */
package com.prilaren.newOnboardingV2.email;

import android.content.SharedPreferences;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<EmailPresenter.View> viewProvider;

  /**
   * Unboxed to long in get, so a null from this provider throws NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public EmailPresenter_Factory(Provider<EmailPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public EmailPresenter get() {
    return new EmailPresenter(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static EmailPresenter_Factory create(Provider<EmailPresenter.View> viewProvider,
      Provider<Long> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new EmailPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, resProvider, prefProvider);
  }

  /**
   * Parameter order follows the constructor: view, user id, repository, resources, preferences.
   */
  public static EmailPresenter newInstance(EmailPresenter.View view, long userId,
      UserRepository userRepo, ResourceProvider res, SharedPreferences pref) {
    return new EmailPresenter(view, userId, userRepo, res, pref);
  }
}
