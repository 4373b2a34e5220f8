/*
 * Creates FirstNamePresenter instances for Dagger. The five providers are stored at construction,
 * and each get() pulls one value from each provider in a fixed order and passes them to
 * newInstance, which calls the presenter constructor directly. newInstance can also be called on
 * its own when the caller already has the values.
 */
package com.prilaren.newOnboardingV2.firstName;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNamePresenter_Factory implements Factory<FirstNamePresenter> {
  private final Provider<FirstNamePresenter.View> viewProvider;

  /**
   * Both this Long and the Boolean below are unboxed to primitives in get(), so a null from either
   * provider throws NullPointerException there.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<Boolean> isPhoneAuthProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public FirstNamePresenter_Factory(
      Provider<FirstNamePresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<Boolean> isPhoneAuthProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.isPhoneAuthProvider = isPhoneAuthProvider;
    this.userRepoProvider = userRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public FirstNamePresenter get() {
    // Providers are read left to right in constructor order: view, userId, isPhoneAuth, userRepo,
    // res. Nothing is cached, so each call may get fresh values.
    return newInstance(viewProvider.get(), userIdProvider.get(), isPhoneAuthProvider.get(), userRepoProvider.get(), resProvider.get());
  }

  public static FirstNamePresenter_Factory create(
      Provider<FirstNamePresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<Boolean> isPhoneAuthProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new FirstNamePresenter_Factory(viewProvider, userIdProvider, isPhoneAuthProvider, userRepoProvider, resProvider);
  }

  public static FirstNamePresenter newInstance(FirstNamePresenter.View view, long userId,
      boolean isPhoneAuth, UserRepository userRepo, ResourceProvider resProvider) {
    return new FirstNamePresenter(view, userId, isPhoneAuth, userRepo, resProvider);
  }
}
