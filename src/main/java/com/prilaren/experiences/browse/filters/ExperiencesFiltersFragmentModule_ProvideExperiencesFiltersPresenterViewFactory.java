/*
 * Supplies ExperiencesFiltersPresenter.View inside the filters fragment's graph by passing the
 * injected fragment to the module's provider method. get() fetches the fragment and delegates to
 * the static helper, which refuses a null view.
 */
package com.prilaren.experiences.browse.filters;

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
    // This class holds no instance of its own, so each call fetches the fragment and calls the
    // module method again.
    return provideExperiencesFiltersPresenterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideExperiencesFiltersPresenterViewFactory(module, fragmentProvider);
  }

  public static ExperiencesFiltersPresenter.View provideExperiencesFiltersPresenterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // before the view can reach the presenter factory that depends on it.
    return Preconditions.checkNotNull(instance.provideExperiencesFiltersPresenterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
