/*
 * Supplies ExperienceSettingsPresenter.View from the activity: it passes the
 * ExperienceSettingsActivity from its provider to the module's
 * provideExperienceSettingsPresenterView and rejects a null result. The graph reaches it through
 * get(), while the static method serves a caller that already has a module and an activity.
 */
package com.prilaren.experiences.purchased.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceSettingsActivityModule_ProvideExperienceSettingsPresenterViewFactory implements Factory<ExperienceSettingsPresenter.View> {
  private final ExperienceSettingsActivityModule module;

  /**
   * The activity is looked up only when get() runs, not when this factory is built, so the factory
   * can exist before any activity is available.
   */
  private final Provider<ExperienceSettingsActivity> activityProvider;

  public ExperienceSettingsActivityModule_ProvideExperienceSettingsPresenterViewFactory(
      ExperienceSettingsActivityModule module,
      Provider<ExperienceSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceSettingsPresenter.View get() {
    // Each call asks the activity provider again and calls the module's
    // provideExperienceSettingsPresenterView; nothing is cached.
    return provideExperienceSettingsPresenterView(module, activityProvider.get());
  }

  public static ExperienceSettingsActivityModule_ProvideExperienceSettingsPresenterViewFactory create(
      ExperienceSettingsActivityModule module,
      Provider<ExperienceSettingsActivity> activityProvider) {
    return new ExperienceSettingsActivityModule_ProvideExperienceSettingsPresenterViewFactory(module, activityProvider);
  }

  public static ExperienceSettingsPresenter.View provideExperienceSettingsPresenterView(
      ExperienceSettingsActivityModule instance, ExperienceSettingsActivity activity) {
    // If the module returns null, this throws NullPointerException with the message shown, so the
    // presenter never receives a null view.
    return Preconditions.checkNotNull(instance.provideExperienceSettingsPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
