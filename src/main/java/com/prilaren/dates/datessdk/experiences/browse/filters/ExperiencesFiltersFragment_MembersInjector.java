/*
 * Sets the presenter field of an ExperiencesFiltersFragment. injectMembers resolves the provider
 * once per call and passes the result to a static setter, which assigns the field directly; the
 * field therefore has to remain visible from this package.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesFiltersFragment_MembersInjector implements MembersInjector<ExperiencesFiltersFragment> {
  private final Provider<ExperiencesFiltersPresenter> presenterProvider;

  public ExperiencesFiltersFragment_MembersInjector(
      Provider<ExperiencesFiltersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExperiencesFiltersFragment> create(
      Provider<ExperiencesFiltersPresenter> presenterProvider) {
    return new ExperiencesFiltersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExperiencesFiltersFragment instance) {
    // The provider is queried during injection, so any presenter it builds is created here;
    // calling this again replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExperiencesFiltersFragment instance,
      ExperiencesFiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
