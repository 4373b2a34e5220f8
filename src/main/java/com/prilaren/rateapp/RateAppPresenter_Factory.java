/*
 * Builds RateAppPresenter instances from three providers that it holds from construction onward.
 * Each get() pulls one value from every provider, in the order view, preferences, navigation
 * utility, and passes them straight to the presenter constructor. create() wraps the given
 * providers, while newInstance() skips providers altogether and takes ready values.
 */
package com.prilaren.rateapp;

import android.content.SharedPreferences;

import com.prilaren.nav.ExternalNavigationUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPresenter_Factory implements Factory<RateAppPresenter> {
  private final Provider<RateAppPresenter.View> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ExternalNavigationUtility> externalNavUtilProvider;

  public RateAppPresenter_Factory(
      Provider<RateAppPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExternalNavigationUtility> externalNavUtilProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
    this.externalNavUtilProvider = externalNavUtilProvider;
  }

  @Override
  public RateAppPresenter get() {
    // Whether repeated get() calls share one view or one preferences object depends on the
    // providers passed in, because this factory caches nothing.
    return new RateAppPresenter(
        viewProvider.get(), prefProvider.get(), externalNavUtilProvider.get());
  }

  public static RateAppPresenter_Factory create(
      Provider<RateAppPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ExternalNavigationUtility> externalNavUtilProvider) {
    return new RateAppPresenter_Factory(viewProvider, prefProvider, externalNavUtilProvider);
  }

  public static RateAppPresenter newInstance(
      RateAppPresenter.View view,
      SharedPreferences pref,
      ExternalNavigationUtility externalNavigationUtil) {
    return new RateAppPresenter(view, pref, externalNavigationUtil);
  }
}
