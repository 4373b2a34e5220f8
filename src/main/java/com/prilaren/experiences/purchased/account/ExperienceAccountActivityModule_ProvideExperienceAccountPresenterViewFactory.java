/*
 * Supplies ExperienceAccountPresenter.View by passing the current ExperienceAccountActivity to
 * ExperienceAccountActivityModule's provider method. get() resolves the activity and delegates to
 * the static helper, which rejects a null result.
 */
package com.prilaren.experiences.purchased.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceAccountActivityModule_ProvideExperienceAccountPresenterViewFactory implements Factory<ExperienceAccountPresenter.View> {
  private final ExperienceAccountActivityModule module;

  private final Provider<ExperienceAccountActivity> activityProvider;

  public ExperienceAccountActivityModule_ProvideExperienceAccountPresenterViewFactory(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceAccountPresenter.View get() {
    // The activity is taken from its provider on each get(), not at construction, so it is
    // resolved only when a view is requested.
    return provideExperienceAccountPresenterView(module, activityProvider.get());
  }

  public static ExperienceAccountActivityModule_ProvideExperienceAccountPresenterViewFactory create(ExperienceAccountActivityModule module, Provider<ExperienceAccountActivity> activityProvider) {
    // Only stores the module and provider; neither is called until get().
    return new ExperienceAccountActivityModule_ProvideExperienceAccountPresenterViewFactory(module, activityProvider);
  }

  public static ExperienceAccountPresenter.View provideExperienceAccountPresenterView(ExperienceAccountActivityModule instance, ExperienceAccountActivity activity) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message, so null is never injected as the view.
    return Preconditions.checkNotNull(instance.provideExperienceAccountPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
