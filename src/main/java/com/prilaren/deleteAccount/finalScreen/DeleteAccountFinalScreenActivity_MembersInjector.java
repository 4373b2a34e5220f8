/*
 * Injects a DeleteAccountFinalScreenActivity with its presenter, obtained at once, and a
 * LogoutManager wrapped in a Lazy, so the logout manager is requested from its provider only when
 * the activity first calls get() on that Lazy.
 */
package com.prilaren.deleteAccount.finalScreen;

import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DeleteAccountFinalScreenActivity_MembersInjector
    implements MembersInjector<DeleteAccountFinalScreenActivity> {
  private final Provider<DeleteAccountFinalScreenPresenter> presenterProvider;

  /**
   * Kept as a plain Provider; the wrapping into a Lazy happens separately on each injection in
   * injectMembers.
   */
  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public DeleteAccountFinalScreenActivity_MembersInjector(
      Provider<DeleteAccountFinalScreenPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    this.presenterProvider = presenterProvider;
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  public static MembersInjector<DeleteAccountFinalScreenActivity> create(
      Provider<DeleteAccountFinalScreenPresenter> presenterProvider,
      Provider<LogoutManager> logoutManagerLazyProvider) {
    return new DeleteAccountFinalScreenActivity_MembersInjector(
        presenterProvider, logoutManagerLazyProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFinalScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    // DoubleCheck.lazy memoizes, so the first get() on the Lazy calls the provider and later calls
    // return that same instance; a new Lazy is built per injection, so separate activities do not
    // share it.
    injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
  }

  public static void injectPresenter(
      DeleteAccountFinalScreenActivity instance,
      DeleteAccountFinalScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLogoutManagerLazy(
      DeleteAccountFinalScreenActivity instance,
      Lazy<LogoutManager> logoutManagerLazy) {
    instance.logoutManagerLazy = logoutManagerLazy;
  }
}
