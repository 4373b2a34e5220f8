/*
 * Supplies ExperienceNotificationsPresenter.View to the graph by asking
 * ExperienceNotificationsFragmentModule to turn the fragment into a view. get() pulls the fragment
 * from its provider on every call and passes it, with the module instance, to the static provide
 * method, which rejects a null result.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceNotificationsFragmentModule_ProvideExperienceNotificationsPresenterViewFactory implements Factory<ExperienceNotificationsPresenter.View> {
  private final ExperienceNotificationsFragmentModule module;

  /**
   * Despite its name, this yields the fragment being injected, and it is read again on each get().
   */
  private final Provider<ExperienceNotificationsFragment> activityProvider;

  public ExperienceNotificationsFragmentModule_ProvideExperienceNotificationsPresenterViewFactory(ExperienceNotificationsFragmentModule module,
      Provider<ExperienceNotificationsFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceNotificationsPresenter.View get() {
    return provideExperienceNotificationsPresenterView(module, activityProvider.get());
  }

  public static ExperienceNotificationsFragmentModule_ProvideExperienceNotificationsPresenterViewFactory create(ExperienceNotificationsFragmentModule module,
      Provider<ExperienceNotificationsFragment> activityProvider) {
    return new ExperienceNotificationsFragmentModule_ProvideExperienceNotificationsPresenterViewFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * missing view fails during injection rather than later inside the presenter.
   */
  public static ExperienceNotificationsPresenter.View provideExperienceNotificationsPresenterView(
      ExperienceNotificationsFragmentModule instance, ExperienceNotificationsFragment activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceNotificationsPresenterView(activity));
  }
}
