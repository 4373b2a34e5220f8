/*
 * Supplies FilterCategoriesAdapter inside the filters fragment's graph by passing the injected
 * fragment to the module's provider method. get() fetches the fragment and delegates to the static
 * helper, which rejects a null adapter.
 */
package com.prilaren.experiences.browse.filters;

import com.prilaren.experiences.browse.filters.adapters.FilterCategoriesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory implements Factory<FilterCategoriesAdapter> {
  private final ExperiencesFiltersFragmentModule module;

  private final Provider<ExperiencesFiltersFragment> fragmentProvider;

  public ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterCategoriesAdapter get() {
    // Nothing is cached here, so every call fetches the fragment and asks the module for a
    // categories adapter again.
    return provideFilterCategoriesAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory(module, fragmentProvider);
  }

  public static FilterCategoriesAdapter provideFilterCategoriesAdapter(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the missing adapter is reported during injection and is never assigned.
    return Preconditions.checkNotNull(instance.provideFilterCategoriesAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
