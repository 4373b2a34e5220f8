/*
 * Supplies RedeemedAndRefundedPurchasedExperienceAdapter.Activity by passing a fragment to the
 * module's provideRedeemedPurchasedExperienceAdapterView. The method name says View while the
 * returned type is the adapter's nested Activity type. get() resolves the fragment on every call
 * and delegates to the static helper.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> {
  /**
   * Provide methods are invoked on this instance, so it must be set before get() is used.
   */
  private final ExperienceAccountFragmentModule module;

  private final Provider<ExperienceAccountFragment> fragmentProvider;

  public ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter.Activity get() {
    return provideRedeemedPurchasedExperienceAdapterView(module, fragmentProvider.get());
  }

  public static ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory create(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    return new ExperienceAccountFragmentModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory(
        module, fragmentProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter.Activity provideRedeemedPurchasedExperienceAdapterView(
      ExperienceAccountFragmentModule instance, ExperienceAccountFragment fragment) {
    // A null from the module method makes checkNotNullFromProvides throw here instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemedPurchasedExperienceAdapterView(fragment));
  }
}
