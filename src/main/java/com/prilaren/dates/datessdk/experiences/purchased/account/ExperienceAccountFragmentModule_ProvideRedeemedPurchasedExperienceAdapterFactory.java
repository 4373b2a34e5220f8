/*
 * Supplies a RedeemedAndRefundedPurchasedExperienceAdapter by passing a fragment to the module
 * method provideRedeemedPurchasedExperienceAdapter, whose name mentions only redeemed items. Each
 * get() resolves the fragment through fragmentProvider and delegates to the static helper. Callers
 * with ready values can call that helper directly.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter> {
  /**
   * This module instance is the receiver of the provide call, so a null module fails on the first
   * get().
   */
  private final ExperienceAccountFragmentModule module;

  private final Provider<ExperienceAccountFragment> fragmentProvider;

  public ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter get() {
    return provideRedeemedPurchasedExperienceAdapter(module, fragmentProvider.get());
  }

  public static ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory create(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    return new ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterFactory(
        module, fragmentProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter provideRedeemedPurchasedExperienceAdapter(
      ExperienceAccountFragmentModule instance, ExperienceAccountFragment fragment) {
    // checkNotNullFromProvides rejects a null adapter from the module, so the failure surfaces
    // here rather than where the adapter is used.
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemedPurchasedExperienceAdapter(fragment));
  }
}
