/*
 * Wraps the module's provideOnboardingListAdapterView method as a Factory for
 * OnboardingListAdapter.Fragment. The constructor keeps the module object and the fragment
 * provider. get() fetches the fragment and hands both to the static helper, which can also be
 * called directly with values the caller holds.
 */
package com.prilaren.newOnboardingV2.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the adapter's Fragment callback by passing the fragment to
 * provideOnboardingListAdapterView. A new call is made for every get().
 */
public final class OnboardingListFragmentModule_ProvideOnboardingListAdapterViewFactory implements Factory<OnboardingListAdapter.Fragment> {
  private final OnboardingListFragmentModule module;

  private final Provider<OnboardingListFragment> fragmentProvider;

  public OnboardingListFragmentModule_ProvideOnboardingListAdapterViewFactory(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingListAdapter.Fragment get() {
    return provideOnboardingListAdapterView(module, fragmentProvider.get());
  }

  public static OnboardingListFragmentModule_ProvideOnboardingListAdapterViewFactory create(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider) {
    return new OnboardingListFragmentModule_ProvideOnboardingListAdapterViewFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null returned by the module method with a
   * NullPointerException, so the adapter never receives a null callback through this path.
   */
  public static OnboardingListAdapter.Fragment provideOnboardingListAdapterView(
      OnboardingListFragmentModule instance, OnboardingListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingListAdapterView(fragment));
  }
}
