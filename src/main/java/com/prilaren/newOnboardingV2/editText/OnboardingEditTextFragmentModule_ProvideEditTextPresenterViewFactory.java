/*
 * Supplies OnboardingEditTextPresenter.View by delegating to the module's
 * provideEditTextPresenterView with the fragment obtained from the provider. On each get call it
 * fetches the fragment again and asks the module again.
 */
package com.prilaren.newOnboardingV2.editText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory implements Factory<OnboardingEditTextPresenter.View> {
  /**
   * The module instance is kept because provideEditTextPresenterView is an instance method and
   * must be called on it.
   */
  private final OnboardingEditTextFragmentModule module;

  private final Provider<OnboardingEditTextFragment> fragmentProvider;

  public OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory(
      OnboardingEditTextFragmentModule module,
      Provider<OnboardingEditTextFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingEditTextPresenter.View get() {
    return provideEditTextPresenterView(module, fragmentProvider.get());
  }

  public static OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory create(
      OnboardingEditTextFragmentModule module,
      Provider<OnboardingEditTextFragment> fragmentProvider) {
    return new OnboardingEditTextFragmentModule_ProvideEditTextPresenterViewFactory(module, fragmentProvider);
  }

  public static OnboardingEditTextPresenter.View provideEditTextPresenterView(
      OnboardingEditTextFragmentModule module, OnboardingEditTextFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // view therefore fails here, at provision time, rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideEditTextPresenterView(fragment));
  }
}
