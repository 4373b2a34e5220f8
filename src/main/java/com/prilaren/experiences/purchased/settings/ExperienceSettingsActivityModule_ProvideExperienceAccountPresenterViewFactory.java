package com.prilaren.experiences.purchased.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceSettingsActivityModule_ProvideExperienceAccountPresenterViewFactory implements Factory<ExperienceSettingsPresenter.View> {
  private final ExperienceSettingsActivityModule module;

  private final Provider<ExperienceSettingsActivity> activityProvider;

  public ExperienceSettingsActivityModule_ProvideExperienceAccountPresenterViewFactory(
      ExperienceSettingsActivityModule module,
      Provider<ExperienceSettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceSettingsPresenter.View get() {
    // Each call asks the activity provider again and calls the module's
    // provideExperienceAccountPresenterView; nothing is cached.
    return provideExperienceAccountPresenterView(module, activityProvider.get());
  }

  public static ExperienceSettingsActivityModule_ProvideExperienceAccountPresenterViewFactory create(
      ExperienceSettingsActivityModule module,
      Provider<ExperienceSettingsActivity> activityProvider) {
    return new ExperienceSettingsActivityModule_ProvideExperienceAccountPresenterViewFactory(module, activityProvider);
  }

  public static ExperienceSettingsPresenter.View provideExperienceAccountPresenterView(
      ExperienceSettingsActivityModule instance, ExperienceSettingsActivity activity) {
    // That module method is not @Nullable, so a null return throws NullPointerException with this
    // message instead of giving the presenter a null view.
    return Preconditions.checkNotNull(instance.provideExperienceAccountPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
