/*
 * Supplies ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity, the callback type that
 * the adapter factory in this package takes as its viewProvider. get() resolves the current
 * ExperienceFullDetailActivity and passes it, with the held module, to
 * provideExperienceFullDetailAdapterView. That method calls the module's method of the same name
 * and refuses a null result.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterViewFactory implements Factory<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity> {
  private final ExperienceFullDetailActivityModule module;

  private final Provider<ExperienceFullDetailActivity> activityProvider;

  public ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterViewFactory(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity get() {
    return provideExperienceFullDetailAdapterView(
        module, activityProvider.get());
  }

  public static ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterViewFactory create(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    return new ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterViewFactory(module, activityProvider);
  }

  public static ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity provideExperienceFullDetailAdapterView(
      ExperienceFullDetailActivityModule instance, ExperienceFullDetailActivity activity) {
    // A null from the module throws a NullPointerException here, because the binding is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideExperienceFullDetailAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
