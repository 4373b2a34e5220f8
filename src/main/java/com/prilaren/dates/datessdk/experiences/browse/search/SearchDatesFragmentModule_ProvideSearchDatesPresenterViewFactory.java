/*
 * Supplies the search dates screen's presenter view for injection. Each get() takes a
 * SearchDatesFragment from activityProvider and passes it to the module's
 * provideSearchDatesPresenterView, whose result must not be null.
 */
package com.prilaren.dates.datessdk.experiences.browse.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDatesFragmentModule_ProvideSearchDatesPresenterViewFactory implements Factory<SearchDatesPresenter.View> {
  private final SearchDatesFragmentModule module;

  private final Provider<SearchDatesFragment> activityProvider;

  public SearchDatesFragmentModule_ProvideSearchDatesPresenterViewFactory(SearchDatesFragmentModule module, Provider<SearchDatesFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchDatesPresenter.View get() {
    return provideSearchDatesPresenterView(module, activityProvider.get());
  }

  public static SearchDatesFragmentModule_ProvideSearchDatesPresenterViewFactory create(SearchDatesFragmentModule module, Provider<SearchDatesFragment> activityProvider) {
    return new SearchDatesFragmentModule_ProvideSearchDatesPresenterViewFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a missing view fails at
   * injection time instead of at the view's first use.
   */
  public static SearchDatesPresenter.View provideSearchDatesPresenterView(SearchDatesFragmentModule instance, SearchDatesFragment activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDatesPresenterView(activity));
  }
}
