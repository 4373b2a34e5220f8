/*
 * Produces ExperiencesMainPresenter.View by passing the activity from a provider to
 * ExperiencesMainActivityModule.provideExperiencesMainPresenterView. Both get() and the static
 * method end in the same module call and the same null check.
 */
package com.prilaren.di.dagger.activity;

import com.prilaren.experiences.browse.main.ExperiencesMainActivity;
import com.prilaren.experiences.browse.main.ExperiencesMainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesMainActivityModule_ProvideExperiencesMainPresenterViewFactory
    implements Factory<ExperiencesMainPresenter.View> {
  private final ExperiencesMainActivityModule module;

  private final Provider<ExperiencesMainActivity> activityProvider;

  public ExperiencesMainActivityModule_ProvideExperiencesMainPresenterViewFactory(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperiencesMainPresenter.View get() {
    // The provider is read here rather than in the constructor. Creating the factory therefore
    // does not need an activity yet.
    return provideExperiencesMainPresenterView(module, activityProvider.get());
  }

  public static ExperiencesMainActivityModule_ProvideExperiencesMainPresenterViewFactory create(
      ExperiencesMainActivityModule module,
      Provider<ExperiencesMainActivity> activityProvider) {
    // This is the same as calling the constructor and does no validation.
    return new ExperiencesMainActivityModule_ProvideExperiencesMainPresenterViewFactory(module, activityProvider);
  }

  public static ExperiencesMainPresenter.View provideExperiencesMainPresenterView(
      ExperiencesMainActivityModule instance, ExperiencesMainActivity activity) {
    // Throws NullPointerException with this message when the module returns null instead of a
    // view.
    return Preconditions.checkNotNull(instance.provideExperiencesMainPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
