/*
 * Builds SearchDatesPresenter instances from six providers: the view, the experiences repository,
 * a location interactor, shared preferences, a resource provider and a user id string. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() reads
 * every provider once and passes the values to newInstance in constructor order. create is a
 * static shortcut for the constructor. newInstance lets code that already holds the dependencies
 * build a presenter without providers.
 */
package com.prilaren.dates.datessdk.experiences.browse.search;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDatesPresenter_Factory implements Factory<SearchDatesPresenter> {
  private final Provider<SearchDatesPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<LocationInteractor> datesLocationInteractorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<String> userIdProvider;

  public SearchDatesPresenter_Factory(Provider<SearchDatesPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.datesLocationInteractorProvider = datesLocationInteractorProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SearchDatesPresenter get() {
    // Each call resolves all six providers again, so unscoped dependencies produce fresh objects
    // for every presenter. The argument order must match the SearchDatesPresenter constructor, and
    // the repository comes before the location interactor.
    return newInstance(viewProvider.get(), repoProvider.get(), datesLocationInteractorProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static SearchDatesPresenter_Factory create(
      Provider<SearchDatesPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new SearchDatesPresenter_Factory(viewProvider, repoProvider, datesLocationInteractorProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * Passes every argument on unchanged with no null check here, so a null view or userId reaches
   * the presenter constructor as is.
   */
  public static SearchDatesPresenter newInstance(SearchDatesPresenter.View view,
      ExperiencesRepository repo, LocationInteractor datesLocationInteractor,
      SharedPreferences pref, ResourceProvider res, String userId) {
    return new SearchDatesPresenter(view, repo, datesLocationInteractor, pref, res, userId);
  }
}
