/*
 * Obtains the list adapter for add-ons and included items from the detail activity module, for a
 * given ExperienceFullDetailActivity. get() resolves the activity on every call and hands it, with
 * the held module, to the static provide method. That method calls the module's
 * provideExperienceFullDetailAdapter and throws a NullPointerException if the module returns null.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterFactory implements Factory<ExperienceFullDetailAddOnsAndIncludedItemsListAdapter> {
  private final ExperienceFullDetailActivityModule module;

  private final Provider<ExperienceFullDetailActivity> activityProvider;

  public ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterFactory(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceFullDetailAddOnsAndIncludedItemsListAdapter get() {
    return provideExperienceFullDetailAdapter(
        module, activityProvider.get());
  }

  public static ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterFactory create(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    return new ExperienceFullDetailActivityModule_ProvideExperienceFullDetailAdapterFactory(module, activityProvider);
  }

  public static ExperienceFullDetailAddOnsAndIncludedItemsListAdapter provideExperienceFullDetailAdapter(
      ExperienceFullDetailActivityModule instance, ExperienceFullDetailActivity activity) {
    // Whether repeated calls give the same adapter or a new one is decided inside the module
    // method, not by this class.
    return Preconditions.checkNotNull(instance.provideExperienceFullDetailAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
