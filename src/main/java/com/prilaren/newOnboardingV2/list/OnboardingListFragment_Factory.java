/*
 * Creates OnboardingListFragment objects and fills their fields in one step. get() first builds an
 * empty fragment through newInstance, which uses the no-argument constructor. It then calls the
 * static setters of OnboardingListFragment_MembersInjector for the three helpers, the presenter
 * and the main adapter, and returns the filled fragment. The factory holds only providers, so each
 * get() yields a new fragment and asks every provider once.
 */
package com.prilaren.newOnboardingV2.list;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingListFragment_Factory implements Factory<OnboardingListFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<OnboardingListPresenter> presenterProvider;

  private final Provider<OnboardingListAdapter> mainAdapterProvider;

  public OnboardingListFragment_Factory(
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

  @Override
  public OnboardingListFragment get() {
    // Construction has to come first, because the setters write fields of an existing object. The
    // fragment's constructor takes no arguments, so all five dependencies arrive as field writes
    // after it returns.
    OnboardingListFragment instance = newInstance();
    OnboardingListFragment_MembersInjector.injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    OnboardingListFragment_MembersInjector.injectPremiumHandler(instance, premiumHandlerProvider.get());
    OnboardingListFragment_MembersInjector.injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    OnboardingListFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter is set last. If any provider throws, no fragment is returned at all.
    OnboardingListFragment_MembersInjector.injectMainAdapter(instance, mainAdapterProvider.get());
    return instance;
  }

  public static OnboardingListFragment_Factory create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<OnboardingListPresenter> presenterProvider,
      Provider<OnboardingListAdapter> mainAdapterProvider) {
    return new OnboardingListFragment_Factory(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, mainAdapterProvider);
  }

  public static OnboardingListFragment newInstance() {
    return new OnboardingListFragment();
  }
}
