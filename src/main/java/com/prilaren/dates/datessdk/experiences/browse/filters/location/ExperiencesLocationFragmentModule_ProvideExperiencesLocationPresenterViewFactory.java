/*
 * Wraps ExperiencesLocationFragmentModule.provideExperiencesLocationPresenterView as a Dagger
 * Factory. The ExperiencesLocationFragment from fragmentProvider is handed to the module, which
 * returns the ExperiencesLocationPresenter.View object. ExperiencesLocationPresenter_Factory takes
 * a Provider of this same View type as its first dependency.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory implements Factory<ExperiencesLocationPresenter.View> {
  private final ExperiencesLocationFragmentModule module;

  private final Provider<ExperiencesLocationFragment> fragmentProvider;

  public ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExperiencesLocationPresenter.View get() {
    // Resolving the fragment inside get() rather than in the constructor defers the lookup until a
    // View is actually requested.
    return provideExperiencesLocationPresenterView(module, fragmentProvider.get());
  }

  public static ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory create(
      ExperiencesLocationFragmentModule module,
      Provider<ExperiencesLocationFragment> fragmentProvider) {
    return new ExperiencesLocationFragmentModule_ProvideExperiencesLocationPresenterViewFactory(module, fragmentProvider);
  }

  public static ExperiencesLocationPresenter.View provideExperiencesLocationPresenterView(
      ExperiencesLocationFragmentModule instance, ExperiencesLocationFragment fragment) {
    // Null results from the module are rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExperiencesLocationPresenterView(fragment));
  }
}
