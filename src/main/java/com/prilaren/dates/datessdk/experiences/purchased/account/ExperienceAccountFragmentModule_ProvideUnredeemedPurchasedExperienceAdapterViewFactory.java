/*
 * Supplies UnRedeemedPurchasedExperienceAdapter.Activity by passing a fragment to the module's
 * provideUnredeemedPurchasedExperienceAdapterView. The method name says View while the type is the
 * adapter's nested Activity. get() asks fragmentProvider for the fragment on every call and
 * delegates to the static helper.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory implements Factory<UnRedeemedPurchasedExperienceAdapter.Activity> {
  /**
   * Provide calls run on this instance, so a null module fails on the first get().
   */
  private final ExperienceAccountFragmentModule module;

  private final Provider<ExperienceAccountFragment> fragmentProvider;

  public ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnRedeemedPurchasedExperienceAdapter.Activity get() {
    return provideUnredeemedPurchasedExperienceAdapterView(module, fragmentProvider.get());
  }

  public static ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory create(
      ExperienceAccountFragmentModule module, Provider<ExperienceAccountFragment> fragmentProvider) {
    return new ExperienceAccountFragmentModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory(
        module, fragmentProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter.Activity provideUnredeemedPurchasedExperienceAdapterView(
      ExperienceAccountFragmentModule instance, ExperienceAccountFragment fragment) {
    // A null result from the module is turned into an immediate exception by
    // checkNotNullFromProvides instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUnredeemedPurchasedExperienceAdapterView(fragment));
  }
}
