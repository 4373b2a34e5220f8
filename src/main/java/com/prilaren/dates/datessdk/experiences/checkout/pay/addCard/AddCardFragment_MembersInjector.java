/*
 * Sets five fields on an AddCardFragment: three interactors (MelviNia, premium and simple user),
 * the AddCardPresenter and a Context. Each field has its own provider, stored at construction.
 * injectMembers reads each provider once per call and assigns the result to the fragment's field.
 * The order is melviNia, premium, user, presenter, then context. Each static inject method does a
 * single assignment, so a caller can set one field without building providers.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.addCard;

import android.content.Context;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<MelviNiaInteractor> melviNiaHandlerProvider;

  private final Provider<PremiumInteractor> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> userHandlerProvider;

  private final Provider<AddCardPresenter> presenterProvider;

  private final Provider<Context> applicationContextProvider;

  public AddCardFragment_MembersInjector(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> userHandlerProvider,
      Provider<AddCardPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.userHandlerProvider = userHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<MelviNiaInteractor> melviNiaHandlerProvider,
      Provider<PremiumInteractor> premiumHandlerProvider,
      Provider<SimpleUserInteractor> userHandlerProvider,
      Provider<AddCardPresenter> presenterProvider,
      Provider<Context> applicationContextProvider) {
    return new AddCardFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, userHandlerProvider, presenterProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    // Fields are assigned one after another. If a provider throws, the fields already set keep
    // their values and the later ones stay unassigned.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectUserHandler(instance, userHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the field.
   */
  public static void injectMelviNiaHandler(AddCardFragment instance,
      MelviNiaInteractor melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(AddCardFragment instance,
      PremiumInteractor premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectUserHandler(AddCardFragment instance,
      SimpleUserInteractor userHandler) {
    instance.userHandler = userHandler;
  }

  /**
   * Replaces any presenter the fragment already holds. Nothing here ties that presenter to this
   * fragment's own view.
   */
  public static void injectPresenter(AddCardFragment instance, AddCardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Accepts any Context, and nothing here checks that it is the application context.
   */
  public static void injectApplicationContext(AddCardFragment instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
