/*
 * Builds the FirstNamePresenter.View from a FirstNameFragment. get() pulls a fragment from the
 * stored provider and routes it through the static provideFirstNamePresenterView, which calls
 * FirstNameFragmentModule and throws if the module returns null.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.firstName.FirstNameFragment;
import com.prilaren.newOnboardingV2.firstName.FirstNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstNameFragmentModule_ProvideFirstNamePresenterViewFactory implements Factory<FirstNamePresenter.View> {
  private final FirstNameFragmentModule module;

  private final Provider<FirstNameFragment> fragmentProvider;

  /**
   * Stores the module and provider without calling either, so nothing is resolved until get().
   */
  public FirstNameFragmentModule_ProvideFirstNamePresenterViewFactory(
      FirstNameFragmentModule module,
      Provider<FirstNameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FirstNamePresenter.View get() {
    return provideFirstNamePresenterView(module, fragmentProvider.get());
  }

  public static FirstNameFragmentModule_ProvideFirstNamePresenterViewFactory create(
      FirstNameFragmentModule module,
      Provider<FirstNameFragment> fragmentProvider) {
    return new FirstNameFragmentModule_ProvideFirstNamePresenterViewFactory(module, fragmentProvider);
  }

  /**
   * Static so a caller that already holds a module and fragment can compute the view without
   * building a factory; the null check still applies.
   */
  public static FirstNamePresenter.View provideFirstNamePresenterView(
      FirstNameFragmentModule module, FirstNameFragment fragment) {
    return Preconditions.checkNotNull(
        module.provideFirstNamePresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
