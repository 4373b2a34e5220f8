/*
 * Supplies ExperienceFullDetailPresenter.View by letting ExperienceFullDetailFragmentModule turn
 * an ExperienceFullDetailFragment into the view. get() takes a fragment from the provider on every
 * call and passes it, with the module, to the static provide method. Callers can also use that
 * static method directly, without building a factory.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory implements Factory<ExperienceFullDetailPresenter.View> {
  private final ExperienceFullDetailFragmentModule module;

  /**
   * Despite its name, this provider supplies the fragment, not an activity.
   */
  private final Provider<ExperienceFullDetailFragment> activityProvider;

  public ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExperienceFullDetailPresenter.View get() {
    // The provider is asked again on each get(), so the fragment used is whatever the provider
    // returns at that moment.
    return provideExperienceFullDetailPresenterView(module, activityProvider.get());
  }

  public static ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory create(
      ExperienceFullDetailFragmentModule module,
      Provider<ExperienceFullDetailFragment> activityProvider) {
    return new ExperienceFullDetailFragmentModule_ProvideExperienceFullDetailPresenterViewFactory(module, activityProvider);
  }

  public static ExperienceFullDetailPresenter.View provideExperienceFullDetailPresenterView(
      ExperienceFullDetailFragmentModule instance, ExperienceFullDetailFragment activity) {
    // checkNotNullFromProvides throws if the module method returns null, so injection stops here
    // instead of passing a null view on.
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceFullDetailPresenterView(activity));
  }
}
