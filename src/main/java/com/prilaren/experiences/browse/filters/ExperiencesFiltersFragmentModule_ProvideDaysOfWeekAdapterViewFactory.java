/*
 * Supplies DaysAvailableAdapter.Fragment inside the filters fragment's graph by asking the module
 * for it with the injected fragment as input. get() fetches the fragment and delegates to the
 * static helper, which rejects a null result.
 */
package com.prilaren.experiences.browse.filters;

import com.prilaren.experiences.browse.filters.adapters.DaysAvailableAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory implements Factory<DaysAvailableAdapter.Fragment> {
  private final ExperiencesFiltersFragmentModule module;

  private final Provider<ExperiencesFiltersFragment> fragmentProvider;

  public ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DaysAvailableAdapter.Fragment get() {
    // Nothing is cached here, so each call fetches the fragment again and calls the module's
    // provider method again.
    return provideDaysOfWeekAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory(module, fragmentProvider);
  }

  public static DaysAvailableAdapter.Fragment provideDaysOfWeekAdapterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so the missing binding fails at injection time and nothing receives a null.
    return Preconditions.checkNotNull(instance.provideDaysOfWeekAdapterView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
