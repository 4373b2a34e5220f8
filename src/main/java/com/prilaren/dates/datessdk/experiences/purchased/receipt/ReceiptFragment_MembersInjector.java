/*
 * Sets a ReceiptFragment's presenter and applicationContext fields from two providers.
 * injectMembers resolves each provider once and passes the values to the static inject methods.
 * Those methods assign the fields directly, so both fields must remain non-private and visible to
 * this package.
 */
package com.prilaren.dates.datessdk.experiences.purchased.receipt;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<ReceiptPresenter> presenterProvider;

  /**
   * Typed as plain Context; which Context reaches the fragment depends entirely on what this
   * provider returns.
   */
  private final Provider<Context> applicationContextProvider;

  public ReceiptFragment_MembersInjector(Provider<ReceiptPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<ReceiptPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    return new ReceiptFragment_MembersInjector(presenterProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectPresenter(ReceiptFragment instance, ReceiptPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApplicationContext(ReceiptFragment instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
