/*
 * Provides InterestsPresenter.View within the interests subcomponent by taking the bound
 * InterestsFragment and handing it to InterestsFragmentModule.provideInterestsPresenterView. Both
 * the factory instance and the static helper go through one method, so they share its null check.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.interests.InterestsFragment;
import com.prilaren.editVersion3.interests.InterestsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterestsFragmentModule_ProvideInterestsPresenterViewFactory implements Factory<InterestsPresenter.View> {
  private final InterestsFragmentModule module;

  /**
   * Gives back the fragment instance the subcomponent was created with.
   */
  private final Provider<InterestsFragment> fragmentProvider;

  public InterestsFragmentModule_ProvideInterestsPresenterViewFactory(
      InterestsFragmentModule module, Provider<InterestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InterestsPresenter.View get() {
    // Each call re-runs the module method; this factory keeps no copy of the result.
    return provideInterestsPresenterView(module, fragmentProvider.get());
  }

  public static InterestsFragmentModule_ProvideInterestsPresenterViewFactory create(
      InterestsFragmentModule module, Provider<InterestsFragment> fragmentProvider) {
    return new InterestsFragmentModule_ProvideInterestsPresenterViewFactory(module, fragmentProvider);
  }

  public static InterestsPresenter.View provideInterestsPresenterView(
      InterestsFragmentModule instance, InterestsFragment fragment) {
    // Rejects a null from the module method with NullPointerException, since the binding is
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideInterestsPresenterView(fragment));
  }
}
