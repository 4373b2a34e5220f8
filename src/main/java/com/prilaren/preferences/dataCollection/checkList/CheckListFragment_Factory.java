/*
 * Creates a CheckListFragment with its no-argument constructor, then fills six fields through the
 * static setters of CheckListFragment_MembersInjector, so the fragment leaves get() already
 * injected. The six providers are held from construction and each is read once per get(). Every
 * get() makes a new fragment, so two calls never return the same instance.
 */
package com.prilaren.preferences.dataCollection.checkList;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckListFragment_Factory implements Factory<CheckListFragment> {
  /**
   * There is one provider per injected field. The constructor and create take them in the same
   * order in which get() calls the setters.
   */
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

  /**
   * This uses the same order as CheckListFragment_MembersInjector.injectMembers: melviNiaHandler,
   * premiumHandler, simpleUserHandler, presenter, mainAdapter, pref. The presenter and mainAdapter
   * providers may request a CheckListFragment through the module factories. Each get() runs before
   * its field is set, so a provider that throws leaves the remaining fields null.
   */
  @Override
  public CheckListFragment get() {
    // The fragment exists before any provider runs. Its fields stay null until their setter is
    // reached.
    CheckListFragment instance = newInstance();
    CheckListFragment_MembersInjector.injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    CheckListFragment_MembersInjector.injectPremiumHandler(instance, premiumHandlerProvider.get());
    CheckListFragment_MembersInjector.injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    CheckListFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CheckListFragment_MembersInjector.injectMainAdapter(instance, mainAdapterProvider.get());
    CheckListFragment_MembersInjector.injectPref(instance, prefProvider.get());
    return instance;
  }

  /**
   * Passes all six providers unchanged to the constructor, in the same order.
   */
  public static CheckListFragment_Factory create(Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<CheckListPresenter> presenterProvider,
      Provider<CheckListAdapter> mainAdapterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new CheckListFragment_Factory(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, mainAdapterProvider, prefProvider);
  }

  /**
   * Only calls the no-argument constructor. The result has no injected fields until the setters
   * run.
   */
  public static CheckListFragment newInstance() {
    return new CheckListFragment();
  }
}
