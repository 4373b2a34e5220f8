/*
 * Assembles ExperiencesLocationPresenter for Dagger from four providers: the presenter's View, an
 * ExperiencesRepository, SharedPreferences and a ResourceProvider. get() resolves all four in that
 * order and passes them to the constructor through newInstance, building a new presenter each
 * time.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesLocationPresenter_Factory implements Factory<ExperiencesLocationPresenter> {
  private final Provider<ExperiencesLocationPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  public ExperiencesLocationPresenter_Factory(
      Provider<ExperiencesLocationPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ExperiencesLocationPresenter get() {
    // Java evaluates arguments left to right, so viewProvider is queried before the repository,
    // preferences and resources. A provider that throws stops construction before the later ones
    // run.
    return newInstance(viewProvider.get(), repoProvider.get(), prefProvider.get(), resProvider.get());
  }

  public static ExperiencesLocationPresenter_Factory create(
      Provider<ExperiencesLocationPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider) {
    return new ExperiencesLocationPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider);
  }

  public static ExperiencesLocationPresenter newInstance(ExperiencesLocationPresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref, ResourceProvider res) {
    // newInstance can be called with hand-built collaborators, skipping the providers altogether.
    return new ExperiencesLocationPresenter(view, repo, pref, res);
  }
}
