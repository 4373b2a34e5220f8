/*
 * Supplies UnRedeemedPurchasedExperienceAdapter by calling ExperienceAccountActivityModule's
 * provider method with the activity from activityProvider. The constructor stores both
 * dependencies; get() resolves the activity and calls the static helper, which fails on a null
 * result.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterFactory implements Factory<UnRedeemedPurchasedExperienceAdapter> {
  private final ExperienceAccountActivityModule module;

  private final Provider<ExperienceAccountActivity> activityProvider;

  public ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterFactory(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UnRedeemedPurchasedExperienceAdapter get() {
    // A new call into the module happens on every get(), after the activity provider is asked for
    // the current activity.
    return provideUnredeemedPurchasedExperienceAdapter(module, activityProvider.get());
  }

  public static ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterFactory create(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    // Builds the factory without calling the provider or the module.
    return new ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterFactory(module, activityProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter provideUnredeemedPurchasedExperienceAdapter(ExperienceAccountActivityModule instance, ExperienceAccountActivity activity) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUnredeemedPurchasedExperienceAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
