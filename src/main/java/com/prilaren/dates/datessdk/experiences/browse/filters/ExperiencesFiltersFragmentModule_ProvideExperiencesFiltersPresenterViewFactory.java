/*
 * Supplies ExperiencesFiltersPresenter.View, which ExperiencesFiltersFragmentModule obtains from
 * the fragment being injected. It is the same type ExperiencesFiltersPresenter_Factory needs for
 * its view argument. get() resolves the fragment and forwards to the static helper.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory implements Factory<ExperiencesFiltersPresenter.View> {
  private final ExperiencesFiltersFragmentModule module;

  private final Provider<ExperiencesFiltersFragment> fragmentProvider;

  public ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExperiencesFiltersPresenter.View get() {
    // Each call resolves the fragment through its provider and asks the module again; no result is
    // remembered.
    return provideExperiencesFiltersPresenterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory(module, fragmentProvider);
  }

  public static ExperiencesFiltersPresenter.View provideExperiencesFiltersPresenterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // checkNotNullFromProvides turns a null view from the module into an immediate
    // NullPointerException instead of a presenter holding null.
    return Preconditions.checkNotNullFromProvides(instance.provideExperiencesFiltersPresenterView(fragment));
  }
}
