/*
 * Assigns the presenter and SharedPreferences fields of an OutOfDailySwipesFragment. injectMembers
 * draws one value from each stored provider and passes it to the static setter for that field.
 * Each setter can also be called on its own.
 */
package com.prilaren.swipeDailyLimit;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutOfDailySwipesFragment_MembersInjector implements MembersInjector<OutOfDailySwipesFragment> {
  private final Provider<OutOfSwipesPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public OutOfDailySwipesFragment_MembersInjector(
      Provider<OutOfSwipesPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<OutOfDailySwipesFragment> create(
      Provider<OutOfSwipesPresenter> presenterProvider, Provider<SharedPreferences> prefProvider) {
    return new OutOfDailySwipesFragment_MembersInjector(presenterProvider, prefProvider);
  }

  @Override
  public void injectMembers(OutOfDailySwipesFragment instance) {
    // The presenter is fetched and set first; if presenterProvider.get() throws, pref stays
    // unassigned and the fragment is only partly injected.
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectPresenter(OutOfDailySwipesFragment instance,
      OutOfSwipesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(OutOfDailySwipesFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
