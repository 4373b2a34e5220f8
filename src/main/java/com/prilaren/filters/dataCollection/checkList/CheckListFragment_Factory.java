/*
 * Creates a CheckListFragment with its no-argument constructor, then fills six fields by calling
 * the static setters of CheckListFragment_MembersInjector, one for each held provider.
 * Construction and field assignment are split: newInstance yields a bare fragment and get
 * completes it. A fragment taken from newInstance alone therefore receives nothing from these
 * providers. The providers are captured once and queried afresh on every get.
 */
package com.prilaren.filters.dataCollection.checkList;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListFragment_Factory implements Factory<CheckListFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<CheckListPresenter> presenterProvider;

  private final Provider<CheckListAdapter> mainAdapterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public CheckListFragment_Factory(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<CheckListPresenter> presenterProvider,
      Provider<CheckListAdapter> mainAdapterProvider,
      Provider<SharedPreferences> prefProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.premiumHandlerProvider = premiumHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.mainAdapterProvider = mainAdapterProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public CheckListFragment get() {
    // The constructor takes no parameters, so every dependency arrives through a field after this
    // line.
    CheckListFragment instance = newInstance();
    // The assignment order matches CheckListFragment_MembersInjector.injectMembers: help handler,
    // premium handler, user interactor, presenter, adapter, then preferences. If one provider
    // throws, the fields after it stay unassigned.
    CheckListFragment_MembersInjector.injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    CheckListFragment_MembersInjector.injectPremiumHandler(instance, premiumHandlerProvider.get());
    CheckListFragment_MembersInjector.injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    CheckListFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CheckListFragment_MembersInjector.injectMainAdapter(instance, mainAdapterProvider.get());
    CheckListFragment_MembersInjector.injectPref(instance, prefProvider.get());
    return instance;
  }

  public static CheckListFragment_Factory create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<CheckListPresenter> presenterProvider,
      Provider<CheckListAdapter> mainAdapterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new CheckListFragment_Factory(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, mainAdapterProvider, prefProvider);
  }

  /**
   * A static creation point that does no injection. Callers that use it directly must assign the
   * fields themselves, for example through CheckListFragment_MembersInjector.injectMembers.
   */
  public static CheckListFragment newInstance() {
    return new CheckListFragment();
  }
}
