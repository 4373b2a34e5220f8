/*
 * Builds DeleteAccountFinalScreenPresenter from seven providers: a view, the user id, a phone-auth
 * flag, shared preferences, the user and premium repositories and a resource provider. get() pulls
 * one value from each and passes them in that order to the constructor, while newInstance takes
 * the same values already resolved.
 */
package com.prilaren.deleteAccount.finalScreen;

import android.content.SharedPreferences;

import com.prilaren.premium.PremiumRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountFinalScreenPresenter_Factory
    implements Factory<DeleteAccountFinalScreenPresenter> {
  private final Provider<DeleteAccountFinalScreenPresenter.View> viewProvider;

  /**
   * These two must yield non-null values, because get() unboxes them into the constructor's long
   * and boolean parameters.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<Boolean> isPhoneAuthProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PremiumRepository> premiumRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public DeleteAccountFinalScreenPresenter_Factory(
      Provider<DeleteAccountFinalScreenPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<Boolean> isPhoneAuthProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.isPhoneAuthProvider = isPhoneAuthProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.premiumRepoProvider = premiumRepoProvider;
    this.resProvider = resProvider;
  }

  /**
   * Each call resolves all seven providers again and constructs a new presenter; the argument
   * order must follow the constructor's parameter list named in the newInstance comment.
   */
  @Override
  public DeleteAccountFinalScreenPresenter get() {
    return new DeleteAccountFinalScreenPresenter(
        viewProvider.get(),
        userIdProvider.get(),
        isPhoneAuthProvider.get(),
        prefProvider.get(),
        userRepoProvider.get(),
        premiumRepoProvider.get(),
        resProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static DeleteAccountFinalScreenPresenter_Factory create(
      Provider<DeleteAccountFinalScreenPresenter.View> viewProvider,
      Provider<Long> userIdProvider,
      Provider<Boolean> isPhoneAuthProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PremiumRepository> premiumRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new DeleteAccountFinalScreenPresenter_Factory(
        viewProvider,
        userIdProvider,
        isPhoneAuthProvider,
        prefProvider,
        userRepoProvider,
        premiumRepoProvider,
        resProvider);
  }

  /** Proxies {@link DeleteAccountFinalScreenPresenter#DeleteAccountFinalScreenPresenter(DeleteAccountFinalScreenPresenter.View, long, boolean, SharedPreferences, UserRepository, PremiumRepository, ResourceProvider)}. */
  public static DeleteAccountFinalScreenPresenter newInstance(
      DeleteAccountFinalScreenPresenter.View view,
      long userId,
      boolean isPhoneAuth,
      SharedPreferences pref,
      UserRepository userRepo,
      PremiumRepository premiumRepo,
      ResourceProvider resProvider) {
    // Skips the providers entirely, for callers that already hold resolved values; the parameter
    // order matches the one used in get().
    return new DeleteAccountFinalScreenPresenter(
        view, userId, isPhoneAuth, pref, userRepo, premiumRepo, resProvider);
  }
}
