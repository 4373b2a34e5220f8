/*
 * Sets the presenter field of an ExperienceSettingsActivity from a provider. injectMembers takes
 * one presenter per call, and the static setter lets a caller assign one directly.
 */
package com.prilaren.experiences.purchased.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperienceSettingsActivity_MembersInjector implements MembersInjector<ExperienceSettingsActivity> {
  private final Provider<ExperienceSettingsPresenter> presenterProvider;

  public ExperienceSettingsActivity_MembersInjector(
      Provider<ExperienceSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperienceSettingsActivity> create(
      Provider<ExperienceSettingsPresenter> presenterProvider) {
    return new ExperienceSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExperienceSettingsActivity instance) {
    // Only the presenter is injected here; unlike the two fragment injectors, no application
    // context is set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperienceSettingsActivity instance,
      ExperienceSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
