/*
 * Fills the presenter and categoryAdapter fields of an existing ExperiencesMainActivity.
 * injectMembers reads the presenter provider first and the adapter provider second, and assigns
 * each value directly to the activity. The static inject methods let a caller set either field on
 * its own. Direct assignment means both fields must be visible from this package.
 */
package com.prilaren.experiences.browse.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExperiencesMainActivity_MembersInjector
    implements MembersInjector<ExperiencesMainActivity> {
  private final Provider<ExperiencesMainPresenter> presenterProvider;

  private final Provider<CategoriesSectionAdapter> categoryAdapterProvider;

  public ExperiencesMainActivity_MembersInjector(
      Provider<ExperiencesMainPresenter> presenterProvider,
      Provider<CategoriesSectionAdapter> categoryAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<ExperiencesMainActivity> create(
      Provider<ExperiencesMainPresenter> presenterProvider,
      Provider<CategoriesSectionAdapter> categoryAdapterProvider) {
    return new ExperiencesMainActivity_MembersInjector(
        presenterProvider, categoryAdapterProvider);
  }

  /**
   * Run this before the activity uses either field. Each call fetches from the providers again, so
   * calling it twice can replace both references.
   */
  @Override
  public void injectMembers(ExperiencesMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectPresenter(
      ExperiencesMainActivity instance, ExperiencesMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCategoryAdapter(
      ExperiencesMainActivity instance, CategoriesSectionAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }
}
