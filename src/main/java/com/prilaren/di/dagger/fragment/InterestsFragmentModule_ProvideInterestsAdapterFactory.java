/*
 * Supplies an InterestsAdapter built by InterestsFragmentModule from an InterestsFragment. get()
 * obtains the fragment from the provider and calls the static provide method with the stored
 * module. A null adapter from the module causes a NullPointerException.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.interests.InterestsAdapter;
import com.prilaren.editVersion3.interests.InterestsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterestsFragmentModule_ProvideInterestsAdapterFactory implements Factory<InterestsAdapter> {
  private final InterestsFragmentModule module;

  private final Provider<InterestsFragment> fragmentProvider;

  public InterestsFragmentModule_ProvideInterestsAdapterFactory(InterestsFragmentModule module,
      Provider<InterestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InterestsAdapter get() {
    // The module is called on every get(), so whether each call yields a new adapter depends on
    // the module method and the binding's scope.
    return provideInterestsAdapter(module, fragmentProvider.get());
  }

  public static InterestsFragmentModule_ProvideInterestsAdapterFactory create(
      InterestsFragmentModule module, Provider<InterestsFragment> fragmentProvider) {
    return new InterestsFragmentModule_ProvideInterestsAdapterFactory(module, fragmentProvider);
  }

  public static InterestsAdapter provideInterestsAdapter(InterestsFragmentModule module,
      InterestsFragment fragment) {
    // The null check turns a null adapter into a NullPointerException with this message before it
    // is returned.
    return Preconditions.checkNotNull(
        module.provideInterestsAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
