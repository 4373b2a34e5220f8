/*
 * Fills three fields of ExperiencesFiltersFragment, the presenter, the days adapter and the
 * categories adapter, each from its own provider. injectMembers resolves and assigns them in that
 * order. Each static inject method sets one field from an instance the caller already holds,
 * without touching the other two.
 */
package com.prilaren.experiences.browse.filters;

import com.prilaren.experiences.browse.filters.adapters.DaysAvailableAdapter;
import com.prilaren.experiences.browse.filters.adapters.FilterCategoriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesFiltersFragment_MembersInjector implements MembersInjector<ExperiencesFiltersFragment> {
  /**
   * These providers are kept unresolved until injectMembers runs, so a new or scoped instance is
   * chosen at injection time and not when the injector is built.
   */
  private final Provider<ExperiencesFiltersPresenter> presenterProvider;

  private final Provider<DaysAvailableAdapter> daysAvailableAdapterProvider;

  private final Provider<FilterCategoriesAdapter> categoriesAdapterProvider;

  public ExperiencesFiltersFragment_MembersInjector(
      Provider<ExperiencesFiltersPresenter> presenterProvider,
      Provider<DaysAvailableAdapter> daysAvailableAdapterProvider,
      Provider<FilterCategoriesAdapter> categoriesAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.daysAvailableAdapterProvider = daysAvailableAdapterProvider;
    this.categoriesAdapterProvider = categoriesAdapterProvider;
  }

  public static MembersInjector<ExperiencesFiltersFragment> create(
      Provider<ExperiencesFiltersPresenter> presenterProvider,
      Provider<DaysAvailableAdapter> daysAvailableAdapterProvider,
      Provider<FilterCategoriesAdapter> categoriesAdapterProvider) {
    return new ExperiencesFiltersFragment_MembersInjector(presenterProvider, daysAvailableAdapterProvider, categoriesAdapterProvider);
  }

  @Override
  public void injectMembers(ExperiencesFiltersFragment instance) {
    // The adapter factories in this package take the fragment from a provider, so the fragment
    // instance must already be bound in the graph when these get() calls run. If any provider
    // throws, the fields after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectDaysAvailableAdapter(instance, daysAvailableAdapterProvider.get());
    injectCategoriesAdapter(instance, categoriesAdapterProvider.get());
  }

  public static void injectPresenter(ExperiencesFiltersFragment instance,
      ExperiencesFiltersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDaysAvailableAdapter(ExperiencesFiltersFragment instance,
      DaysAvailableAdapter daysAvailableAdapter) {
    // Like the other two setters, this writes the field directly, so daysAvailableAdapter,
    // categoriesAdapter and presenter must stay visible to this package.
    instance.daysAvailableAdapter = daysAvailableAdapter;
  }

  public static void injectCategoriesAdapter(ExperiencesFiltersFragment instance,
      FilterCategoriesAdapter categoriesAdapter) {
    instance.categoriesAdapter = categoriesAdapter;
  }
}
