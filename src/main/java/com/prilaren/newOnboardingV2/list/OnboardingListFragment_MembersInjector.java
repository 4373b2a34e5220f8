/*
 * Assigns the five injected fields of an OnboardingListFragment that already exists. The
 * constructor and create only store one provider per field. injectMembers asks each provider for a
 * value and passes it to the matching static setter, which writes the field directly.
 * OnboardingListFragment_Factory calls the same static setters after it constructs a fragment, so
 * renaming a setter or a field affects both paths.
 */
package com.prilaren.newOnboardingV2.list;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingListFragment_MembersInjector implements MembersInjector<OnboardingListFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<OnboardingListPresenter> presenterProvider;

  private final Provider<OnboardingListAdapter> mainAdapterProvider;

  public OnboardingListFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingListPresenter> presenterProvider,
      Provider<OnboardingListAdapter> mainAdapterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.mainAdapterProvider = mainAdapterProvider;
  }

  public static MembersInjector<OnboardingListFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingListPresenter> presenterProvider,
      Provider<OnboardingListAdapter> mainAdapterProvider) {
    return new OnboardingListFragment_MembersInjector(
        melviNiaHandlerProvider,
        premiumHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider,
        mainAdapterProvider);
  }

  /**
   * The order is fixed: the MelviNiaHandler, PremiumHandler and SimpleUserInteractor come first,
   * then the presenter, then the main adapter. Each provider is asked once per call, so injecting
   * the same fragment twice replaces every field with the providers' current values. If a provider
   * throws, the fields after it keep whatever values they had before.
   */
  @Override
  public void injectMembers(OnboardingListFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMainAdapter(instance, mainAdapterProvider.get());
  }

  public static void injectMelviNiaHandler(OnboardingListFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(OnboardingListFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(OnboardingListFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(OnboardingListFragment instance,
      OnboardingListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the argument as given, so passing null here replaces the adapter with null.
   */
  public static void injectMainAdapter(OnboardingListFragment instance,
      OnboardingListAdapter mainAdapter) {
    instance.mainAdapter = mainAdapter;
  }
}
