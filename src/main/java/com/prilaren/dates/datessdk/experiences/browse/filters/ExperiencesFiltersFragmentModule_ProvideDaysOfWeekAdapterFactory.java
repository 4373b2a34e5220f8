/*
 * Supplies a DaysAvailableAdapter that ExperiencesFiltersFragmentModule builds for the fragment
 * being injected. get() fetches the fragment from its provider and passes it, with the module, to
 * the static provideDaysOfWeekAdapter, where the module method is invoked.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.DaysAvailableAdapter;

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
    // Nothing is cached here; whether the adapter is shared depends on the module method and on
    // any scoping around this factory.
    return provideDaysOfWeekAdapter(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterFactory(module, fragmentProvider);
  }

  public static DaysAvailableAdapter provideDaysOfWeekAdapter(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // A null adapter from the module is rejected with a NullPointerException before it can reach
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideDaysOfWeekAdapter(fragment));
  }
}
