/*
 * Builds a new FirebaseAuthPresenter on every get() call from three providers: the view, the
 * ResourceProvider and SharedPreferences. The create method wraps those providers in a factory.
 * The newInstance method calls the presenter constructor directly with values that are already at
 * hand.
 */
package com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth;

import android.content.SharedPreferences;

import com.prilaren.helper.mutualcommonandnetworking.login.phoneAuth.FirebaseAuthPresenter.View;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAuthPresenter_Factory implements Factory<FirebaseAuthPresenter> {
  private final Provider<View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public FirebaseAuthPresenter_Factory(
      Provider<View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public FirebaseAuthPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried once each in this
    // order: view, then resources, then preferences.
    return newInstance(viewProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static FirebaseAuthPresenter_Factory create(
      Provider<View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    return new FirebaseAuthPresenter_Factory(viewProvider, resProvider, prefProvider);
  }

  public static FirebaseAuthPresenter newInstance(
      View view, ResourceProvider resProvider, SharedPreferences prefProvider) {
    // Unlike the @Provides factories, no null check is applied here, so the arguments go straight
    // into the constructor.
    return new FirebaseAuthPresenter(view, resProvider, prefProvider);
  }
}
