/*
 * Turns the module's adapter method into a Factory the graph can call. The constructor stores the
 * module instance and two providers. Each get() takes the fragment and the preferences once, in
 * that order, and passes them with the module to the static helper. The helper runs the module
 * method and passes its result through checkNotNullFromProvides, which throws a
 * NullPointerException if the module returned null. No adapter is kept here, so whether repeated
 * calls return the same adapter depends on the module method.
 */
package com.prilaren.newOnboardingV2.list;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OnboardingListAdapter through the module's provideOnboardingListAdapter method, using
 * the fragment and preferences bound in the graph.
 */
public final class OnboardingListFragmentModule_ProvideOnboardingListAdapterFactory implements Factory<OnboardingListAdapter> {
  private final OnboardingListFragmentModule module;

  private final Provider<OnboardingListFragment> fragmentProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public OnboardingListFragmentModule_ProvideOnboardingListAdapterFactory(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingListAdapter get() {
    return provideOnboardingListAdapter(module, fragmentProvider.get(), preferencesProvider.get());
  }

  public static OnboardingListFragmentModule_ProvideOnboardingListAdapterFactory create(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new OnboardingListFragmentModule_ProvideOnboardingListAdapterFactory(module, fragmentProvider, preferencesProvider);
  }

  public static OnboardingListAdapter provideOnboardingListAdapter(
      OnboardingListFragmentModule instance, OnboardingListFragment fragment,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingListAdapter(fragment, preferences));
  }
}
