/*
 * Produces the LastNamePresenter.View from a LastNameFragment. get() takes a fragment from the
 * stored provider and passes it with the stored LastNameFragmentModule to the static provide
 * method, which wraps the module call in a null check. create() builds the factory from a module
 * and a provider.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.newOnboardingV2.lastName.LastNameFragment;
import com.prilaren.newOnboardingV2.lastName.LastNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastNameFragmentModule_ProvideLastNamePresenterViewFactory implements Factory<LastNamePresenter.View> {
  private final LastNameFragmentModule module;

  /**
   * Held as a Provider so the fragment is looked up only when the view is requested.
   */
  private final Provider<LastNameFragment> fragmentProvider;

  public LastNameFragmentModule_ProvideLastNamePresenterViewFactory(LastNameFragmentModule module,
      Provider<LastNameFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LastNamePresenter.View get() {
    return provideLastNamePresenterView(module, fragmentProvider.get());
  }

  public static LastNameFragmentModule_ProvideLastNamePresenterViewFactory create(
      LastNameFragmentModule module, Provider<LastNameFragment> fragmentProvider) {
    return new LastNameFragmentModule_ProvideLastNamePresenterViewFactory(module, fragmentProvider);
  }

  public static LastNamePresenter.View provideLastNamePresenterView(LastNameFragmentModule module,
      LastNameFragment fragment) {
    // A null from the module is turned into a NullPointerException with this message, so callers
    // never get a null view.
    return Preconditions.checkNotNull(
        module.provideLastNamePresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
