/*
 * Fills a ReceiptFragment's presenter and applicationContext fields from two providers.
 * injectMembers takes one value from each provider and assigns the presenter first, then the
 * context. The static setters let a caller set either field alone with a value it already holds.
 * They write the fields directly, so both fields must be visible from this package.
 */
package com.prilaren.experiences.purchased.receipt;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<ReceiptPresenter> presenterProvider;

  private final Provider<Context> applicationContextProvider;

  public ReceiptFragment_MembersInjector(Provider<ReceiptPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<ReceiptPresenter> presenterProvider, Provider<Context> applicationContextProvider) {
    return new ReceiptFragment_MembersInjector(presenterProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // This runs after the presenter is set, so if the context provider throws, the fragment keeps
    // its new presenter but no context.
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
