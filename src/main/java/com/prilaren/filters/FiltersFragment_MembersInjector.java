/*
 * Injects six fields into an already built FiltersFragment: the MelviNia handler, the user
 * interactor, the presenter, preferences, onboarding config and the filters adapter. Each
 * dependency sits behind its own Provider. injectMembers resolves them in a fixed order and writes
 * each one through a static setter. The setters can also be called alone, so code that already
 * holds a value can set one field without building the whole injector.
 */
package com.prilaren.filters;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import com.prilaren.preferences.ApplyFiltersAdapter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  /**
   * The presenter stays behind a Provider, so it is created or fetched only when injectMembers
   * runs and not when the injector is built.
   */
  private final Provider<FiltersPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<OnboardingConfig> configProvider;

  private final Provider<ApplyFiltersAdapter> adapterProvider;

  public FiltersFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<FiltersPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider,
      Provider<ApplyFiltersAdapter> adapterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<FiltersPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<OnboardingConfig> configProvider,
      Provider<ApplyFiltersAdapter> adapterProvider) {
    return new FiltersFragment_MembersInjector(
        melviNiaHandlerProvider,
        simpleUserHandlerProvider,
        presenterProvider,
        prefProvider,
        configProvider,
        adapterProvider);
  }

  /**
   * Each provider is called once per injection, top to bottom. If one throws, the sequence stops
   * and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(FiltersFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
    // The adapter is assigned last, so when its provider runs, the presenter, preferences and
    // config are already set on the fragment.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields cannot be private in
   * FiltersFragment. A null argument is stored as null without any check.
   */
  public static void injectMelviNiaHandler(
      FiltersFragment instance, MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSimpleUserHandler(
      FiltersFragment instance, SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(FiltersFragment instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(FiltersFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(FiltersFragment instance, OnboardingConfig config) {
    instance.config = config;
  }

  public static void injectAdapter(FiltersFragment instance, ApplyFiltersAdapter adapter) {
    instance.adapter = adapter;
  }
}
