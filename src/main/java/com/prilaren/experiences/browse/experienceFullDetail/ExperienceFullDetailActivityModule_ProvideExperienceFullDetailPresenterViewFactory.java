/*
 * Supplies ExperienceFullDetailPresenter.View, the first constructor argument of the detail
 * presenter. It asks the detail activity module for it, given the current activity. get() resolves
 * the activity on every call and delegates through the static method, which rejects a null return
 * with a NullPointerException.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailActivityModule_ProvideExperienceFullDetailPresenterViewFactory implements Factory<ExperienceFullDetailPresenter.View> {
  private final ExperienceFullDetailActivityModule module;

  private final Provider<ExperienceFullDetailActivity> activityProvider;

  public ExperienceFullDetailActivityModule_ProvideExperienceFullDetailPresenterViewFactory(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceFullDetailPresenter.View get() {
    return provideExperienceFullDetailPresenterView(
        module, activityProvider.get());
  }

  public static ExperienceFullDetailActivityModule_ProvideExperienceFullDetailPresenterViewFactory create(
      ExperienceFullDetailActivityModule module,
      Provider<ExperienceFullDetailActivity> activityProvider) {
    return new ExperienceFullDetailActivityModule_ProvideExperienceFullDetailPresenterViewFactory(module, activityProvider);
  }

  public static ExperienceFullDetailPresenter.View provideExperienceFullDetailPresenterView(
      ExperienceFullDetailActivityModule instance, ExperienceFullDetailActivity activity) {
    // No caching happens at this level; identity across calls depends on the module and on
    // activityProvider.
    return Preconditions.checkNotNull(instance.provideExperienceFullDetailPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
