/*
 * Supplies FiltersPresenter.View by asking FiltersFragmentModule.provideFiltersPresenterView for
 * the view of the FiltersFragment obtained from its Provider. FiltersPresenter_Factory consumes
 * this type as its view argument, which links the presenter back to the fragment.
 */
package com.prilaren.filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersFragmentModule_ProvideFiltersPresenterViewFactory
    implements Factory<FiltersPresenter.View> {
  private final FiltersFragmentModule module;

  private final Provider<FiltersFragment> fragmentProvider;

  public FiltersFragmentModule_ProvideFiltersPresenterViewFactory(
      FiltersFragmentModule module, Provider<FiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FiltersPresenter.View get() {
    return provideFiltersPresenterView(module, fragmentProvider.get());
  }

  public static FiltersFragmentModule_ProvideFiltersPresenterViewFactory create(
      FiltersFragmentModule module, Provider<FiltersFragment> fragmentProvider) {
    return new FiltersFragmentModule_ProvideFiltersPresenterViewFactory(module, fragmentProvider);
  }

  public static FiltersPresenter.View provideFiltersPresenterView(
      FiltersFragmentModule instance, FiltersFragment fragment) {
    // A null from the module is rejected with a NullPointerException, so a presenter is never
    // built with a null view.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFiltersPresenterView(fragment));
  }
}
