/*
 * Supplies FilterCategoriesAdapter.Fragment, which the module derives from the fragment being
 * injected, alongside the categories adapter itself. get() reads the fragment from its provider
 * and calls the static provideFilterCategoriesAdapterView, where the module method runs.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.FilterCategoriesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory implements Factory<FilterCategoriesAdapter.Fragment> {
  private final ExperiencesFiltersFragmentModule module;

  private final Provider<ExperiencesFiltersFragment> fragmentProvider;

  public ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterCategoriesAdapter.Fragment get() {
    // The fragment is looked up on each call, not cached in this factory.
    return provideFilterCategoriesAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory(module, fragmentProvider);
  }

  public static FilterCategoriesAdapter.Fragment provideFilterCategoriesAdapterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module gives back null, checkNotNullFromProvides throws a NullPointerException, so
    // the problem surfaces while the value is provided rather than later when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterCategoriesAdapterView(fragment));
  }
}
