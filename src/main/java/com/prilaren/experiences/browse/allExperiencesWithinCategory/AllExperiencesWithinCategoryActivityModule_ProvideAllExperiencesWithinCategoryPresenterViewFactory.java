/*
 * Supplies the presenter's View to the dependency graph by asking the activity module for it,
 * given the current AllExperiencesWithinCategoryActivity. get() pulls an activity from
 * activityProvider and passes it, with the held module instance, to the static provide method.
 * That method delegates to the module and throws a NullPointerException with a fixed message if
 * the module returns null. The static method can also be called directly, without building a
 * factory through create.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllExperiencesWithinCategoryActivityModule_ProvideAllExperiencesWithinCategoryPresenterViewFactory implements Factory<AllExperiencesWithinCategoryPresenter.View> {
  private final AllExperiencesWithinCategoryActivityModule module;

  private final Provider<AllExperiencesWithinCategoryActivity> activityProvider;

  public AllExperiencesWithinCategoryActivityModule_ProvideAllExperiencesWithinCategoryPresenterViewFactory(
      AllExperiencesWithinCategoryActivityModule module,
      Provider<AllExperiencesWithinCategoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: each call asks activityProvider again and calls the module anew, so whether
   * callers share one View is decided by those two, not here.
   */
  @Override
  public AllExperiencesWithinCategoryPresenter.View get() {
    return provideAllExperiencesWithinCategoryPresenterView(
        module, activityProvider.get());
  }

  public static AllExperiencesWithinCategoryActivityModule_ProvideAllExperiencesWithinCategoryPresenterViewFactory create(
      AllExperiencesWithinCategoryActivityModule module,
      Provider<AllExperiencesWithinCategoryActivity> activityProvider) {
    return new AllExperiencesWithinCategoryActivityModule_ProvideAllExperiencesWithinCategoryPresenterViewFactory(module, activityProvider);
  }

  public static AllExperiencesWithinCategoryPresenter.View provideAllExperiencesWithinCategoryPresenterView(
      AllExperiencesWithinCategoryActivityModule instance, AllExperiencesWithinCategoryActivity activity) {
    // The binding is not marked @Nullable, so a null from the module fails here instead of
    // reaching the presenter's constructor.
    return Preconditions.checkNotNull(instance.provideAllExperiencesWithinCategoryPresenterView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
