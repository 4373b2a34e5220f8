/*
 * Produces a CategoriesSectionAdapter by passing the activity from a provider to
 * ExperiencesMainActivityModule.provideCategoriesSectionAdapter. Control always runs get(), then
 * the provider, then the static method, then the module. The static method also rejects a null
 * adapter.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.experiences.browse.main.CategoriesSectionAdapter;
import com.prilaren.experiences.browse.main.ExperiencesMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterFactory
    implements Factory<CategoriesSectionAdapter> {
  private final ExperiencesMainActivityModule module;

  private final Provider<ExperiencesMainActivity> activityProvider;

  public ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterFactory(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CategoriesSectionAdapter get() {
    // The activity is resolved only when an adapter is requested, and each request calls the
    // module again. Nothing is stored between calls.
    return provideCategoriesSectionAdapter(module, activityProvider.get());
  }

  public static ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterFactory create(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    // This adds nothing to the constructor; the module and provider are stored without being
    // checked.
    return new ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterFactory(module, activityProvider);
  }

  public static CategoriesSectionAdapter provideCategoriesSectionAdapter(
      ExperiencesMainActivityModule instance, ExperiencesMainActivity activity) {
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCategoriesSectionAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
