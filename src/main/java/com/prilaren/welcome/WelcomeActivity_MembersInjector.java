/*
 * Sets the pref and presenter fields of an existing WelcomeActivity. injectMembers reads each
 * provider once and assigns the fields through public static setters that write them directly, so
 * both fields must be reachable from this package.
 */
package com.prilaren.welcome;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SharedPreferences> prefProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(Provider<SharedPreferences> prefProvider,
      Provider<WelcomePresenter> presenterProvider) {
    this.prefProvider = prefProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<SharedPreferences> prefProvider,
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(prefProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // pref is assigned before presenter. If the presenter provider throws, the activity keeps its
    // new pref but gets no presenter.
    injectPref(instance, prefProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPref(WelcomeActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }
}
