/*
 * Supplies UnRedeemedPurchasedExperienceAdapter.Activity, the type
 * UnRedeemedPurchasedExperienceAdapter_Factory takes as its view, by passing the activity from
 * activityProvider to the module's provider method. get() and the static helper share one path, so
 * direct callers get the same null check.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory implements Factory<UnRedeemedPurchasedExperienceAdapter.Activity> {
  private final ExperienceAccountActivityModule module;

  private final Provider<ExperienceAccountActivity> activityProvider;

  public ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public UnRedeemedPurchasedExperienceAdapter.Activity get() {
    // The activity is resolved here, on each request, rather than when the factory is made.
    return provideUnredeemedPurchasedExperienceAdapterView(module, activityProvider.get());
  }

  public static ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory create(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    // Stores the module and provider; nothing is provided until get().
    return new ExperienceAccountActivityModule_ProvideUnredeemedPurchasedExperienceAdapterViewFactory(module, activityProvider);
  }

  public static UnRedeemedPurchasedExperienceAdapter.Activity provideUnredeemedPurchasedExperienceAdapterView(ExperienceAccountActivityModule instance, ExperienceAccountActivity activity) {
    // The module's result goes through checkNotNull, which throws NullPointerException with this
    // message on null.
    return Preconditions.checkNotNull(instance.provideUnredeemedPurchasedExperienceAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
