/*
 * Supplies DaysAvailableAdapter inside the filters fragment's graph by passing the injected
 * fragment to the module's provider method. get() fetches the fragment and delegates to the static
 * helper, which refuses a null adapter.
 */
package com.prilaren.experiences.browse.filters;

import com.prilaren.experiences.browse.filters.adapters.DaysAvailableAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory implements Factory<DaysAvailableAdapter> {
  private final ExperiencesFiltersFragmentModule module;

  private final Provider<ExperiencesFiltersFragment> fragmentProvider;

  public ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DaysAvailableAdapter get() {
    // Nothing is cached here, so every call fetches the fragment and asks the module for an
    // adapter again.
    return provideDaysOfWeekAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory(module, fragmentProvider);
  }

  public static DaysAvailableAdapter provideDaysOfWeekAdapter(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the failure appears during injection and not when the adapter is first used.
    return Preconditions.checkNotNull(instance.provideDaysOfWeekAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
