/*
 * Builds VerifyIdentityPagerAdapter instances from three providers: a
 * VerifyIdentityPagerAdapter._View, a CameraSupport and an Android SharedPreferences. create and
 * the constructor only store the providers, so nothing is resolved until get() runs. Each get()
 * reads the providers in that order and passes the results to newInstance, which calls the adapter
 * constructor. No instance is kept between calls.
 */
package com.prilaren.editVersion3.verifyIdentity.ui;

import android.content.SharedPreferences;

import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyIdentityPagerAdapter_Factory implements Factory<VerifyIdentityPagerAdapter> {
  private final Provider<VerifyIdentityPagerAdapter._View> viewProvider;

  private final Provider<CameraSupport> cameraSupportProvider;

  private final Provider<SharedPreferences> prefProvider;

  public VerifyIdentityPagerAdapter_Factory(
      Provider<VerifyIdentityPagerAdapter._View> viewProvider,
      Provider<CameraSupport> cameraSupportProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.cameraSupportProvider = cameraSupportProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public VerifyIdentityPagerAdapter get() {
    // The arguments must stay in the order of the adapter constructor's parameters, because
    // newInstance passes them on by position.
    return newInstance(viewProvider.get(), cameraSupportProvider.get(), prefProvider.get());
  }

  public static VerifyIdentityPagerAdapter_Factory create(
      Provider<VerifyIdentityPagerAdapter._View> viewProvider,
      Provider<CameraSupport> cameraSupportProvider, Provider<SharedPreferences> prefProvider) {
    return new VerifyIdentityPagerAdapter_Factory(viewProvider, cameraSupportProvider, prefProvider);
  }

  public static VerifyIdentityPagerAdapter newInstance(VerifyIdentityPagerAdapter._View view,
      CameraSupport cameraSupport, SharedPreferences pref) {
    return new VerifyIdentityPagerAdapter(view, cameraSupport, pref);
  }
}
