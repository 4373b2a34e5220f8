/*
 * Supplies RedeemedAndRefundedPurchasedExperienceAdapter by calling
 * ExperienceAccountActivityModule's provider method with the activity from activityProvider. The
 * module instance and activity provider are held from construction, and get() combines them
 * through the static helper, which fails on a null result.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterFactory implements Factory<RedeemedAndRefundedPurchasedExperienceAdapter> {
  private final ExperienceAccountActivityModule module;

  private final Provider<ExperienceAccountActivity> activityProvider;

  public ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterFactory(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedeemedAndRefundedPurchasedExperienceAdapter get() {
    // Each get() fetches the activity again and calls the module method again; whether the adapter
    // is shared depends on that method.
    return provideRedeemedPurchasedExperienceAdapter(module, activityProvider.get());
  }

  public static ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterFactory create(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    // Creates the factory without touching either argument.
    return new ExperienceAccountActivityModule_ProvideRedeemedPurchasedExperienceAdapterFactory(module, activityProvider);
  }

  public static RedeemedAndRefundedPurchasedExperienceAdapter provideRedeemedPurchasedExperienceAdapter(ExperienceAccountActivityModule instance, ExperienceAccountActivity activity) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideRedeemedPurchasedExperienceAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
