/*
 * Builds a FilteredDatesPresenter from six providers: its view, an ExperiencesRepository, a
 * LocationInteractor, SharedPreferences, a ResourceProvider and a user id string. Each get()
 * resolves all six providers and constructs a new presenter. No instance is kept here, so any
 * reuse depends on how this factory is wrapped where it is used.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredDatesPresenter_Factory implements Factory<FilteredDatesPresenter> {
  private final Provider<FilteredDatesPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<LocationInteractor> datesLocationInteractorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Source of the userId passed last to the constructor; it is a bare String, and whatever value
   * the graph binds is used as is.
   */
  private final Provider<String> userIdProvider;

  public FilteredDatesPresenter_Factory(Provider<FilteredDatesPresenter.View> viewProvider,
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
  public FilteredDatesPresenter get() {
    // Providers are queried left to right in the constructor's parameter order: view, repository,
    // location interactor, preferences, resources, user id. Each call yields a fresh presenter.
    return newInstance(viewProvider.get(), repoProvider.get(), datesLocationInteractorProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static FilteredDatesPresenter_Factory create(
      Provider<FilteredDatesPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new FilteredDatesPresenter_Factory(viewProvider, repoProvider, datesLocationInteractorProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * newInstance takes values that are already resolved and calls the constructor directly; no
   * argument is checked for null here.
   */
  public static FilteredDatesPresenter newInstance(FilteredDatesPresenter.View view,
      ExperiencesRepository repo, LocationInteractor datesLocationInteractor,
      SharedPreferences pref, ResourceProvider res, String userId) {
    return new FilteredDatesPresenter(view, repo, datesLocationInteractor, pref, res, userId);
  }
}
