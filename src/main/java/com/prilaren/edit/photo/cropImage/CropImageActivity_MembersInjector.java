/*
 * Sets the pref field of a CropImageActivity to the SharedPreferences obtained from a stored
 * Provider. Each injectMembers call queries the provider anew and hands the result to the static
 * injectPref.
 */
package com.prilaren.edit.photo.cropImage;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropImageActivity_MembersInjector implements MembersInjector<CropImageActivity> {
  private final Provider<SharedPreferences> prefProvider;

  public CropImageActivity_MembersInjector(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CropImageActivity> create(
      Provider<SharedPreferences> prefProvider) {
    return new CropImageActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CropImageActivity instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Static entry used when the SharedPreferences is already in hand; it performs a plain field
   * assignment and stores null unchanged.
   */
  public static void injectPref(CropImageActivity instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
