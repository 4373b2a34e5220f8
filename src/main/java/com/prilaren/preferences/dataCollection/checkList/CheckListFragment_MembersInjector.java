/*
 * Injects six fields into an existing CheckListFragment: a MelviNiaHandler, a PremiumHandler, a
 * SimpleUserInteractor, the CheckListPresenter, the CheckListAdapter and SharedPreferences. The
 * providers are stored at construction, and injectMembers reads each once and passes the value to
 * its matching public static setter. CheckListFragment_Factory calls those same setters after
 * constructing a fragment, so both paths assign fields the same way. Calling injectMembers twice
 * on one fragment overwrites every field with whatever the providers return on that call.
 */
package com.prilaren.preferences.dataCollection.checkList;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckListFragment_MembersInjector implements MembersInjector<CheckListFragment> {
  /**
   * The fields hold providers rather than values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<CheckListPresenter> presenterProvider;

  private final Provider<CheckListAdapter> mainAdapterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public CheckListFragment_MembersInjector(Provider<MelviNiaHandler> melviNiaHandlerProvider,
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
   * Returns the interface type, so callers of create see only injectMembers. The static setters
   * are still reachable by class name.
   */
  public static MembersInjector<CheckListFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<PremiumHandler> premiumHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<CheckListPresenter> presenterProvider,
      Provider<CheckListAdapter> mainAdapterProvider,
      Provider<SharedPreferences> prefProvider) {
    return new CheckListFragment_MembersInjector(melviNiaHandlerProvider, premiumHandlerProvider, simpleUserHandlerProvider, presenterProvider, mainAdapterProvider, prefProvider);
  }

  /**
   * The order is fixed: melviNiaHandler, premiumHandler, simpleUserHandler, presenter,
   * mainAdapter, pref. If a provider throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(CheckListFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMainAdapter(instance, mainAdapterProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Each setter writes one package-visible field directly and stores null as given, with no check.
   */
  public static void injectMelviNiaHandler(CheckListFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectPremiumHandler(CheckListFragment instance,
      PremiumHandler premiumHandler) {
    instance.premiumHandler = premiumHandler;
  }

  public static void injectSimpleUserHandler(CheckListFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    // The field and setter are named simpleUserHandler but take a SimpleUserInteractor, so callers
    // must use this name rather than one based on the type.
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(CheckListFragment instance, CheckListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMainAdapter(CheckListFragment instance, CheckListAdapter mainAdapter) {
    instance.mainAdapter = mainAdapter;
  }

  /**
   * Set last both here and in CheckListFragment_Factory.get, so a failure in any earlier provider
   * leaves pref unset.
   */
  public static void injectPref(CheckListFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
