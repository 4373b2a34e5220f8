/*
 * Injects six fields of a PreferencesFragment. injectMembers takes one value from each provider
 * and assigns it directly, in a fixed order. The static inject methods each set one field. Because
 * they write the fields directly, those fields in PreferencesFragment must be reachable from this
 * package.
 */
package com.prilaren.preferences;

import android.content.SharedPreferences;

import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig;
import com.prilaren.helper.MelviNiaHandler;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  private final Provider<MelviNiaHandler> melviNiaHandlerProvider;

  private final Provider<SimpleUserInteractor> simpleUserHandlerProvider;

  private final Provider<PreferencesPresenter> presenterProvider;

  private final Provider<SharedPreferences> prefProvider;

  // This injector sets OnboardingConfig and ApplyFiltersAdapter, which
  // NotificationSettingsFragment_MembersInjector has no counterpart for. It lacks the
  // PremiumHandler injection that the other one does.
  private final Provider<OnboardingConfig> configProvider;

  private final Provider<ApplyFiltersAdapter> adapterProvider;

  public PreferencesFragment_MembersInjector(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PreferencesPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider,
      Provider<ApplyFiltersAdapter> adapterProvider) {
    this.melviNiaHandlerProvider = melviNiaHandlerProvider;
    this.simpleUserHandlerProvider = simpleUserHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
    this.adapterProvider = adapterProvider;
  }

  // create returns the injector typed as MembersInjector, the interface through which it is held.
  public static MembersInjector<PreferencesFragment> create(
      Provider<MelviNiaHandler> melviNiaHandlerProvider,
      Provider<SimpleUserInteractor> simpleUserHandlerProvider,
      Provider<PreferencesPresenter> presenterProvider,
      Provider<SharedPreferences> prefProvider, Provider<OnboardingConfig> configProvider,
      Provider<ApplyFiltersAdapter> adapterProvider) {
    return new PreferencesFragment_MembersInjector(melviNiaHandlerProvider, simpleUserHandlerProvider, presenterProvider, prefProvider, configProvider, adapterProvider);
  }

  // Every call reads all six providers again. Injecting the same fragment twice overwrites each
  // field with newly provided values, and any null a provider returns is stored as is.
  @Override
  public void injectMembers(PreferencesFragment instance) {
    injectMelviNiaHandler(instance, melviNiaHandlerProvider.get());
    injectSimpleUserHandler(instance, simpleUserHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPref(instance, prefProvider.get());
    injectConfig(instance, configProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Each static setter assigns one field with no null check. This lets a component or test inject
  // a single dependency without building the injector.
  public static void injectMelviNiaHandler(PreferencesFragment instance,
      MelviNiaHandler melviNiaHandler) {
    instance.melviNiaHandler = melviNiaHandler;
  }

  public static void injectSimpleUserHandler(PreferencesFragment instance,
      SimpleUserInteractor simpleUserHandler) {
    instance.simpleUserHandler = simpleUserHandler;
  }

  public static void injectPresenter(PreferencesFragment instance,
      PreferencesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPref(PreferencesFragment instance, SharedPreferences pref) {
    instance.pref = pref;
  }

  public static void injectConfig(PreferencesFragment instance, OnboardingConfig config) {
    instance.config = config;
  }

  public static void injectAdapter(PreferencesFragment instance, ApplyFiltersAdapter adapter) {
    instance.adapter = adapter;
  }
}
