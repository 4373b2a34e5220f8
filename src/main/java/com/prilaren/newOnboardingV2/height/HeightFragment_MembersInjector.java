/*
 * Sets the four injected fields of a HeightFragment from providers held by the injector. The
 * constructor and create only store the providers. injectMembers then asks each provider for a
 * value and hands it to a static setter, which writes one field of the fragment directly. The
 * static setters can also be called on their own with values the caller already holds. The fields
 * are always written in the same order: the MelviNiaHandler, PremiumHandler and
 * SimpleUserInteractor first, the presenter last.
 */
package com.prilaren.newOnboardingV2.height;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeightFragment_MembersInjector implements MembersInjector<HeightFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<HeightPresenter> presenterProvider;

  public HeightFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<HeightPresenter> presenterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeightFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<HeightPresenter> presenterProvider) {
    return new HeightFragment_MembersInjector(
        melviNiaHandlerProvider,
        premiumHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider);
  }

  /**
   * Each provider's get() is called once per injectMembers call, so how the provider is bound
   * decides whether the fragment gets a fresh object or a shared one. Because the presenter is
   * requested last, an exception from an earlier provider leaves the presenter field unset.
   */
  @Override
  public void injectMembers(HeightFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMelviNiaHandler(
      HeightFragment instance, MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(
      HeightFragment instance, PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(
      HeightFragment instance, SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(HeightFragment instance, HeightPresenter presenter) {
    instance.presenter = presenter;
  }
}
