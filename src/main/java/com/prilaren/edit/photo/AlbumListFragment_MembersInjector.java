/*
 * Sets the pref field of an AlbumListFragment to the SharedPreferences returned by a Provider held
 * since construction. The provider is asked again on each injectMembers call, so every injection
 * receives whatever it returns at that moment.
 */
package com.prilaren.edit.photo;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumListFragment_MembersInjector implements MembersInjector<AlbumListFragment> {
  private final Provider<SharedPreferences> prefProvider;

  public AlbumListFragment_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AlbumListFragment> create(
      Provider<SharedPreferences> prefProvider) {
    return new AlbumListFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(AlbumListFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static so a component can assign the field without an injector instance; the direct write
   * requires pref to be non-private in AlbumListFragment.
   */
  public static void injectPref(AlbumListFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
