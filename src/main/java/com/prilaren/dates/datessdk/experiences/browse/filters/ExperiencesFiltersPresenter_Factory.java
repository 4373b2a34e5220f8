/*
 * Builds an ExperiencesFiltersPresenter from five providers: its view, an ExperiencesRepository, a
 * LocationInteractor, SharedPreferences and a ResourceProvider. Each get() resolves every provider
 * and calls the constructor, so a new presenter is returned each time. Any sharing has to come
 * from how this factory is wrapped where it is used.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesFiltersPresenter_Factory implements Factory<ExperiencesFiltersPresenter> {
  private final Provider<ExperiencesFiltersPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<LocationInteractor> dateLocationInteractorProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public ExperiencesFiltersPresenter_Factory(
      Provider<ExperiencesFiltersPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> dateLocationInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.dateLocationInteractorProvider = dateLocationInteractorProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ExperiencesFiltersPresenter get() {
    // Values are resolved left to right in the constructor's parameter order: view, repository,
    // location interactor, preferences, resources. If one provider throws, no presenter is built.
    return newInstance(viewProvider.get(), repoProvider.get(), dateLocationInteractorProvider.get(), prefProvider.get(), resProvider.get());
  }

  public static ExperiencesFiltersPresenter_Factory create(
      Provider<ExperiencesFiltersPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> dateLocationInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider) {
    return new ExperiencesFiltersPresenter_Factory(viewProvider, repoProvider, dateLocationInteractorProvider, prefProvider, resProvider);
  }

  /**
   * newInstance bypasses the providers and constructs the presenter from values already in hand;
   * none of the arguments is checked for null here.
   */
  public static ExperiencesFiltersPresenter newInstance(ExperiencesFiltersPresenter.View view,
      ExperiencesRepository repo, LocationInteractor dateLocationInteractor,
      SharedPreferences pref, ResourceProvider res) {
    return new ExperiencesFiltersPresenter(view, repo, dateLocationInteractor, pref, res);
  }
}
