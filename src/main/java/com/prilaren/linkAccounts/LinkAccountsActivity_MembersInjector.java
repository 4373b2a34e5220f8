/*
 * Fills the injectable fields of a LinkAccountsActivity. injectMembers takes one instance from
 * each of the four providers and assigns it through the static injectors, which write straight to
 * the activity's fields, so those fields must stay visible within the package. The providers are
 * kept from construction, and each injection asks every one of them again. Whether that yields a
 * shared object or a new one depends on how each binding is scoped.
 */
package com.prilaren.linkAccounts;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkAccountsActivity_MembersInjector implements MembersInjector<LinkAccountsActivity> {
  private final Provider<LinkAccountsPresenter> presenterProvider;

  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  /**
   * Despite its handler name, this holds a SimpleUserInteractor provider, and it fills the
   * activity's simpleUserHandler field.
   */
  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  public LinkAccountsActivity_MembersInjector(
      Provider<LinkAccountsPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
  }

  public static MembersInjector<LinkAccountsActivity> create(
      Provider<LinkAccountsPresenter> presenterProvider,
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider) {
    return new LinkAccountsActivity_MembersInjector(presenterProvider, melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider);
  }

  @Override
  public void injectMembers(LinkAccountsActivity instance) {
    // Fields are set in the order presenter, MelviNiaHandler, PremiumHandler,
    // SimpleUserInteractor, so a provider that throws leaves every later field unset.
    injectPresenter(instance, presenterProvider.get());
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
  }

  /**
   * The static injectors let a caller that already holds a value set just that one field without
   * building an injector.
   */
  public static void injectPresenter(LinkAccountsActivity instance,
      LinkAccountsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMelviNiaHandler(LinkAccountsActivity instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(LinkAccountsActivity instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(LinkAccountsActivity instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }
}
