/*
 * Fills the presenter and datesInteractor fields of a SearchDatesFragment. injectMembers reads
 * each of the two providers once per call and assigns the result straight to the fragment's field.
 * The fields must therefore be reachable from this package. The static inject methods each set one
 * field from a value the caller already holds.
 */
package com.prilaren.dates.datessdk.experiences.browse.search;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDatesFragment_MembersInjector implements MembersInjector<SearchDatesFragment> {
  private final Provider<SearchDatesPresenter> presenterProvider;

  private final Provider<DatesInteractor> datesInteractorProvider;

  public SearchDatesFragment_MembersInjector(Provider<SearchDatesPresenter> presenterProvider, Provider<DatesInteractor> datesInteractorProvider) {
    this.presenterProvider = presenterProvider;
    this.datesInteractorProvider = datesInteractorProvider;
  }

  public static MembersInjector<SearchDatesFragment> create(
      Provider<SearchDatesPresenter> presenterProvider, Provider<DatesInteractor> datesInteractorProvider) {
    return new SearchDatesFragment_MembersInjector(presenterProvider, datesInteractorProvider);
  }

  @Override
  public void injectMembers(SearchDatesFragment instance) {
    // Whether get() returns a new or a shared instance depends on how each provider is bound. The
    // presenter is assigned before the interactor.
    injectPresenter(instance, presenterProvider.get());
    injectDatesInteractor(instance, datesInteractorProvider.get());
  }

  /**
   * Overwrites the field directly and does not check for null.
   */
  public static void injectPresenter(SearchDatesFragment instance, SearchDatesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDatesInteractor(SearchDatesFragment instance,
      DatesInteractor datesInteractor) {
    instance.datesInteractor = datesInteractor;
  }
}
