/*
 * Supplies an UnRedeemedPurchasedExperienceAdapter by passing a fragment to the module's
 * provideUnredeemedPurchasedExperienceAdapter. Each get() fetches the fragment through
 * fragmentProvider and calls the static helper. The helper can also be used directly by a
 * component that already holds the module and the fragment.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory implements Factory<UnRedeemedPurchasedExperienceAdapter> {
  /**
   * This module is the receiver of every provide call, so a null value makes get() throw.
   */
  private final ExperienceAccountFragmentModule module;

  private final Provider<ExperienceAccountFragment> fragmentProvider;

  public ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnRedeemedPurchasedExperienceAdapter get() {
    return provideUnredeemedPurchasedExperienceAdapter(module, fragmentProvider.get());
  }

  public static ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory create(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    return new ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterFactory(
        module, fragmentProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter provideUnredeemedPurchasedExperienceAdapter(
      ExperienceAccountFragmentModule instance, ExperienceAccountFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a missing adapter fails where
    // it is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideUnredeemedPurchasedExperienceAdapter(fragment));
  }
}
