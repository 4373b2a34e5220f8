/*
 * Supplies a FilterCategoriesAdapter built by ExperiencesFiltersFragmentModule for the fragment
 * being injected. get() resolves the fragment through its provider and hands both the fragment and
 * the module to the static provideFilterCategoriesAdapter.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.FilterCategoriesAdapter;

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
    // No instance is stored here, so whether repeated calls return the same adapter depends on the
    // module method and on any scoping applied to this factory.
    return provideFilterCategoriesAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideFilterCategoriesAdapterFactory(module, fragmentProvider);
  }

  public static FilterCategoriesAdapter provideFilterCategoriesAdapter(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // before the adapter is injected anywhere.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterCategoriesAdapter(fragment));
  }
}
