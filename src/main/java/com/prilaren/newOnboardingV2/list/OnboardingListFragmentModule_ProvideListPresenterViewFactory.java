/*
 * Supplies OnboardingListPresenter.View by passing the fragment from its provider to the module's
 * provideListPresenterView method. get() delegates to a static helper, which wraps the module's
 * result in checkNotNullFromProvides. A null from the module method therefore throws a
 * NullPointerException instead of reaching the presenter. The module method is called again on
 * every get(), and the factory holds no result.
 */
package com.prilaren.newOnboardingV2.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingListFragmentModule_ProvideListPresenterViewFactory implements Factory<OnboardingListPresenter.View> {
  private final OnboardingListFragmentModule module;

  private final Provider<OnboardingListFragment> fragmentProvider;

  public OnboardingListFragmentModule_ProvideListPresenterViewFactory(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingListPresenter.View get() {
    return provideListPresenterView(module, fragmentProvider.get());
  }

  public static OnboardingListFragmentModule_ProvideListPresenterViewFactory create(
      OnboardingListFragmentModule module, Provider<OnboardingListFragment> fragmentProvider) {
    return new OnboardingListFragmentModule_ProvideListPresenterViewFactory(module, fragmentProvider);
  }

  public static OnboardingListPresenter.View provideListPresenterView(
      OnboardingListFragmentModule instance, OnboardingListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideListPresenterView(fragment));
  }
}
