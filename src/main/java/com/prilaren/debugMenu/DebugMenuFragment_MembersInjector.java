/*
 * Sets the presenter and SharedPreferences fields of a DebugMenuFragment. injectMembers pulls one
 * value from each stored provider and hands it to the static setter for that field, presenter
 * first.
 */
package com.prilaren.debugMenu;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuFragment_MembersInjector implements MembersInjector<DebugMenuFragment> {
  private final Provider<DebugMenuPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public DebugMenuFragment_MembersInjector(Provider<DebugMenuPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<DebugMenuFragment> create(
      Provider<DebugMenuPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    return new DebugMenuFragment_MembersInjector(presenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(DebugMenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // A second injectMembers call on the same fragment repeats both get() calls and replaces the
    // earlier values.
    injectPref(instance, prefProvider.get());
  }

  public static void injectPresenter(DebugMenuFragment instance,
      DebugMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(DebugMenuFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
