/*
 * Fills the presenter and applicationContext fields of an existing AddCardFragment. injectMembers
 * fetches the presenter first, then the application Context, and assigns each value directly to
 * the fragment. The static inject methods let a caller set one field with a value it already
 * holds. Both fields must be visible from this package.
 */
package com.prilaren.experiences.checkout.pay.addCard;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<AddCardPresenter> presenterProvider;

  private final Provider<Context> applicationContextProvider;

  public AddCardFragment_MembersInjector(
      Provider<AddCardPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<AddCardPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    return new AddCardFragment_MembersInjector(presenterProvider, applicationContextProvider);
  }

  /**
   * Both fields are set only after the presenter provider returns. If that provider throws,
   * applicationContext stays unset.
   */
  @Override
  public void injectMembers(AddCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectPresenter(
      AddCardFragment instance, AddCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApplicationContext(
      AddCardFragment instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
