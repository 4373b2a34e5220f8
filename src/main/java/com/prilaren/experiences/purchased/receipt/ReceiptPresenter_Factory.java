/*
 * Builds ReceiptPresenter instances from four providers: the view, SharedPreferences, a
 * ResourceProvider and the user id. get() takes one value from each provider on every call and
 * builds a new presenter, so this class keeps no presenter between calls. newInstance does the
 * same for a caller that already holds the values.
 */
package com.prilaren.experiences.purchased.receipt;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptPresenter_Factory implements Factory<ReceiptPresenter> {
  private final Provider<ReceiptPresenter.View> viewProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Long> userIdProvider;

  public ReceiptPresenter_Factory(Provider<ReceiptPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ReceiptPresenter get() {
    // Java evaluates arguments left to right, so the view provider is asked first and the user id
    // last, and a provider that throws stops the later ones from being asked.
    return new ReceiptPresenter(viewProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ReceiptPresenter_Factory create(Provider<ReceiptPresenter.View> viewProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ReceiptPresenter_Factory(viewProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * Unlike get(), this takes userId as a primitive long, so a caller must pass a number, for
   * example 42L, and no null can take that place.
   */
  public static ReceiptPresenter newInstance(ReceiptPresenter.View view,
      SharedPreferences pref, ResourceProvider resProvider, long userId) {
    return new ReceiptPresenter(view, pref, resProvider, userId);
  }
}
