/*
 * Fills ExperiencesLocationFragment's presenter field. injectMembers obtains an
 * ExperiencesLocationPresenter from presenterProvider and assigns it directly to
 * instance.presenter, so that field must be reachable from this package.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesLocationFragment_MembersInjector implements MembersInjector<ExperiencesLocationFragment> {
  private final Provider<ExperiencesLocationPresenter> presenterProvider;

  public ExperiencesLocationFragment_MembersInjector(
      Provider<ExperiencesLocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperiencesLocationFragment> create(
      Provider<ExperiencesLocationPresenter> presenterProvider) {
    return new ExperiencesLocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExperiencesLocationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperiencesLocationFragment instance,
      ExperiencesLocationPresenter presenter) {
    // This is a plain assignment with no null check, and a later injection overwrites any
    // presenter already set.
    instance.presenter = presenter;
  }
}
