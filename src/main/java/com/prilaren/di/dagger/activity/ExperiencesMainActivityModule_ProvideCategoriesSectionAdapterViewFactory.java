/*
 * Supplies the CategoriesSectionAdapter.Activity binding by handing the ExperiencesMainActivity
 * from a provider to ExperiencesMainActivityModule.provideCategoriesSectionAdapterView. The
 * factory holds the module and the provider from construction onward.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.experiences.browse.main.CategoriesSectionAdapter;
import com.prilaren.experiences.browse.main.ExperiencesMainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterViewFactory
    implements Factory<CategoriesSectionAdapter.Activity> {
  /**
   * This is the module whose provideCategoriesSectionAdapterView method builds every result of
   * this factory.
   */
  private final ExperiencesMainActivityModule module;

  /**
   * This provider is not read in the constructor. It is read once for each get().
   */
  private final Provider<ExperiencesMainActivity> activityProvider;

  public ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterViewFactory(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CategoriesSectionAdapter.Activity get() {
    // Each call re-reads the provider and calls provideCategoriesSectionAdapterView again. No
    // instance is kept.
    return provideCategoriesSectionAdapterView(module, activityProvider.get());
  }

  public static ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterViewFactory create(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    // This matches the constructor, and both arguments are kept as given.
    return new ExperiencesMainActivityModule_ProvideCategoriesSectionAdapterViewFactory(module, activityProvider);
  }

  public static CategoriesSectionAdapter.Activity provideCategoriesSectionAdapterView(
      ExperiencesMainActivityModule instance, ExperiencesMainActivity activity) {
    // The module's return value must not be null. If it is, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCategoriesSectionAdapterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
