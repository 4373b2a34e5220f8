/*
 * Sets the one injectable field of an existing SettingsPresenter, its deferred LogoutManager.
 * SettingsPresenter_Factory calls the static injectLogoutManagerLazy right after construction, and
 * injectMembers lets the same field be filled on a presenter built elsewhere.
 */
package com.prilaren.settings;

import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<LogoutManager> logoutManagerLazyProvider;

  public SettingsPresenter_MembersInjector(Provider<LogoutManager> logoutManagerLazyProvider) {
    this.logoutManagerLazyProvider = logoutManagerLazyProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<LogoutManager> logoutManagerLazyProvider) {
    return new SettingsPresenter_MembersInjector(logoutManagerLazyProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // The wrapper creates nothing until the presenter first calls get(), and later calls return
    // the same cached instance.
    injectLogoutManagerLazy(instance, DoubleCheck.lazy(logoutManagerLazyProvider));
  }

  public static void injectLogoutManagerLazy(SettingsPresenter instance,
      Lazy<LogoutManager> logoutManagerLazy) {
    instance.logoutManagerLazy = logoutManagerLazy;
  }
}
