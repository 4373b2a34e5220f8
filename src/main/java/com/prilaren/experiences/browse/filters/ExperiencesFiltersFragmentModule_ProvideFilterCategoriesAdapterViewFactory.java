/*
 * Supplies FilterCategoriesAdapter.Fragment inside the filters fragment's graph by asking the
 * module for it with the injected fragment as input. get() fetches the fragment and delegates to
 * the static helper, which rejects a null result.
 */
package com.prilaren.experiences.browse.filters;

import com.prilaren.experiences.browse.filters.adapters.FilterCategoriesAdapter;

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
    // This class keeps no instance of its own, so each call fetches the fragment again and calls
    // the module's provider method again.
    return provideFilterCategoriesAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterViewFactory(module, fragmentProvider);
  }

  public static FilterCategoriesAdapter.Fragment provideFilterCategoriesAdapterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so whatever depends on this type never receives a null.
    return Preconditions.checkNotNull(instance.provideFilterCategoriesAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
