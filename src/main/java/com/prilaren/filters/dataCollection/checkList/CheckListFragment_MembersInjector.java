/*
 * Assigns six dependencies to an existing CheckListFragment, ranging from the help and premium
 * handlers to the presenter, adapter and preferences. injectMembers pulls one value from each held
 * provider and routes it through a static setter. CheckListFragment_Factory.get calls the same
 * setters, so both paths write the fields the same way. Each setter writes exactly one field and
 * does no null check.
 */
package com.prilaren.filters.dataCollection.checkList;

import android.content.SharedPreferences;

import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.PremiumHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckListFragment_MembersInjector implements MembersInjector<CheckListFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<PremiumHandler> premiumHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<CheckListPresenter> presenterProvider;

  private final Provider<CheckListAdapter> mainAdapterProvider;

  private final Provider<SharedPreferences> prefProvider;

  public CheckListFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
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
   * Equivalent to the constructor, except that the result is typed as MembersInjector.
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

  @Override
  public void injectMembers(CheckListFragment instance) {
    // Each get happens right before its assignment, so one call makes exactly six get calls. If
    // one of them throws, the earlier fields keep their new values and the later ones keep
    // whatever they held before.
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectPremiumHandler(instance, premiumHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMainAdapter(instance, mainAdapterProvider.get());
    injectPref(instance, prefProvider.get());
  }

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
    instance.simpleUserHandler = simpleUserHandler;
  }

  /**
   * Replaces any presenter already held, so calling injectMembers twice leaves the fragment with
   * the second set of values.
   */
  public static void injectPresenter(CheckListFragment instance, CheckListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMainAdapter(CheckListFragment instance, CheckListAdapter mainAdapter) {
    instance.mainAdapter = mainAdapter;
  }

  /**
   * Like the other setters, this stores the argument as given, including null, into a field that
   * is reachable from this package.
   */
  public static void injectPref(CheckListFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }
}
