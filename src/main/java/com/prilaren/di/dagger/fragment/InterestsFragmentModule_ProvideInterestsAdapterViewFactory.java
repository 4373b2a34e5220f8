/*
 * Supplies the InterestsAdapter.Activity from an InterestsFragment through
 * InterestsFragmentModule.provideInterestsAdapterView. get() obtains a fragment from the stored
 * provider and delegates to the static provide method. That method returns the module's result
 * only if it is non-null. The adapter factory also takes its fragment from a
 * Provider<InterestsFragment>, and each factory calls its provider separately.
 */
package com.prilaren.di.dagger.fragment;

import com.prilaren.editVersion3.interests.InterestsAdapter;
import com.prilaren.editVersion3.interests.InterestsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterestsFragmentModule_ProvideInterestsAdapterViewFactory implements Factory<InterestsAdapter.Activity> {
  private final InterestsFragmentModule module;

  private final Provider<InterestsFragment> fragmentProvider;

  public InterestsFragmentModule_ProvideInterestsAdapterViewFactory(InterestsFragmentModule module,
      Provider<InterestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InterestsAdapter.Activity get() {
    // The fragment comes from the provider on each call, not once at construction.
    return provideInterestsAdapterView(module, fragmentProvider.get());
  }

  public static InterestsFragmentModule_ProvideInterestsAdapterViewFactory create(
      InterestsFragmentModule module, Provider<InterestsFragment> fragmentProvider) {
    return new InterestsFragmentModule_ProvideInterestsAdapterViewFactory(module, fragmentProvider);
  }

  public static InterestsAdapter.Activity provideInterestsAdapterView(InterestsFragmentModule module,
      InterestsFragment fragment) {
    // If the module returns null, this throws a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideInterestsAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
