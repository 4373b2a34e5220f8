/*
 * Fills a RedeemFragment's presenter and applicationContext fields. injectMembers takes one value
 * from each provider and assigns the presenter before the context. The static setters write one
 * field each with a value the caller supplies, so both fields must be reachable from this package.
 */
package com.prilaren.experiences.purchased.redeem;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemFragment_MembersInjector implements MembersInjector<RedeemFragment> {
  private final Provider<RedeemPresenter> presenterProvider;

  private final Provider<Context> applicationContextProvider;

  public RedeemFragment_MembersInjector(Provider<RedeemPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<RedeemFragment> create(
      Provider<RedeemPresenter> presenterProvider, Provider<Context> applicationContextProvider) {
    return new RedeemFragment_MembersInjector(presenterProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(RedeemFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectPresenter(RedeemFragment instance, RedeemPresenter presenter) {
    // A plain field write with no null check, so a null presenter from the caller is stored as it
    // is.
    instance.presenter = presenter;
  }

  public static void injectApplicationContext(RedeemFragment instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
