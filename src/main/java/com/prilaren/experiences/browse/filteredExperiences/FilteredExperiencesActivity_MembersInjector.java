/*
 * Fills the presenter field of FilteredExperiencesActivity from a provider. injectMembers resolves
 * one presenter and assigns it, and the static injectPresenter assigns a presenter the caller
 * already holds.
 */
package com.prilaren.experiences.browse.filteredExperiences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredExperiencesActivity_MembersInjector implements MembersInjector<FilteredExperiencesActivity> {
  private final Provider<FilteredExperiencesPresenter> presenterProvider;

  public FilteredExperiencesActivity_MembersInjector(
      Provider<FilteredExperiencesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilteredExperiencesActivity> create(
      Provider<FilteredExperiencesPresenter> presenterProvider) {
    return new FilteredExperiencesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilteredExperiencesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FilteredExperiencesActivity instance,
      FilteredExperiencesPresenter presenter) {
    // The field is written directly, which compiles only because presenter is not private in the
    // activity, so keep it visible to this package.
    instance.presenter = presenter;
  }
}
