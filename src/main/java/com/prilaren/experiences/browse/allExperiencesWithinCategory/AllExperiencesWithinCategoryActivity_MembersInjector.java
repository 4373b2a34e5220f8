/*
 * Fills the presenter field of an activity that already exists: injectMembers takes one presenter
 * from presenterProvider and writes it into the activity. It must run before the activity touches
 * presenter, or the field keeps whatever value it held before.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllExperiencesWithinCategoryActivity_MembersInjector implements MembersInjector<AllExperiencesWithinCategoryActivity> {
  private final Provider<AllExperiencesWithinCategoryPresenter> presenterProvider;

  public AllExperiencesWithinCategoryActivity_MembersInjector(
      Provider<AllExperiencesWithinCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllExperiencesWithinCategoryActivity> create(
      Provider<AllExperiencesWithinCategoryPresenter> presenterProvider) {
    return new AllExperiencesWithinCategoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllExperiencesWithinCategoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AllExperiencesWithinCategoryActivity instance, AllExperiencesWithinCategoryPresenter presenter) {
    // A direct field write, so presenter has to stay visible within this package; making it
    // private would stop this line compiling.
    instance.presenter = presenter;
  }
}
