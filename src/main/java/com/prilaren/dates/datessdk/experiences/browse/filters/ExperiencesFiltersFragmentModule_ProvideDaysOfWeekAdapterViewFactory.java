/*
 * Supplies DaysAvailableAdapter.Fragment, which the module derives from the same kind of
 * ExperiencesFiltersFragment that the days-of-week adapter is made from. get() pulls the fragment
 * from its provider and defers to the static provideDaysOfWeekAdapterView.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import com.prilaren.dates.datessdk.experiences.browse.filters.adapters.DaysAvailableAdapter;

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
    // The fragment is resolved anew on every call rather than held in a field.
    return provideDaysOfWeekAdapterView(module, fragmentProvider.get());
  }

  public static ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory create(
      ExperiencesFiltersFragmentModule module,
      Provider<ExperiencesFiltersFragment> fragmentProvider) {
    return new ExperiencesFiltersFragmentModule_ProvideDaysOfWeekAdapterViewFactory(module, fragmentProvider);
  }

  public static DaysAvailableAdapter.Fragment provideDaysOfWeekAdapterView(
      ExperiencesFiltersFragmentModule instance, ExperiencesFiltersFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws at once, so the failure shows up
    // while the object is being provided rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDaysOfWeekAdapterView(fragment));
  }
}
