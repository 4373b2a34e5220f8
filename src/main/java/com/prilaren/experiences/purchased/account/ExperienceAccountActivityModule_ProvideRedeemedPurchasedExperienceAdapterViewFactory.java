/*
 * Supplies RedeemedAndRefundedPurchasedExperienceAdapter.Activity, the type
 * RedeemedAndRefundedPurchasedExperienceAdapter_Factory takes as its view, by handing the activity
 * from activityProvider to the module. get() defers to a static helper that also serves direct
 * callers holding a module instance.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter.Activity> {
  private final ExperienceAccountActivityModule module;

  private final Provider<ExperienceAccountActivity> activityProvider;

  public ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter.Activity get() {
    // The activity is looked up only at this point, so building the factory does not require one.
    return provideRedeemedPurchasedExperienceAdapterView(module, activityProvider.get());
  }

  public static ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory create(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    // Only wires the module and provider; no lookup happens here.
    return new ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterViewFactory(module, activityProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter.Activity provideRedeemedPurchasedExperienceAdapterView(ExperienceAccountActivityModule instance, ExperienceAccountActivity activity) {
    // The module's result is checked so a null Activity is reported here with a
    // NullPointerException, before any adapter is built with it.
    return Preconditions.checkNotNull(instance.provideRedeemedPurchasedExperienceAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
