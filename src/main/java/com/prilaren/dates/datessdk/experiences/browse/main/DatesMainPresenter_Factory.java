/*
 * Constructs DatesMainPresenter from six dependencies: its view, the experiences repository, a
 * location interactor, a simple-user interactor, a user id string and SharedPreferences. The
 * constructor, or create, stores one provider for each. get() resolves all six on every call and
 * passes the values, in constructor order, to newInstance, which calls the presenter constructor
 * directly. Each get() therefore builds a new presenter.
 */
package com.prilaren.dates.datessdk.experiences.browse.main;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatesMainPresenter_Factory implements Factory<DatesMainPresenter> {
  /**
   * The view type matches what the fragment module's presenter-view factory returns, which ties
   * the presenter to the fragment that view comes from.
   */
  private final Provider<DatesMainPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<LocationInteractor> datesLocationInteractorProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  /**
   * Requested as a plain Provider<String> with no qualifier, so the user id is whatever
   * unqualified String the graph binds.
   */
  private final Provider<String> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  public DatesMainPresenter_Factory(
      Provider<DatesMainPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.datesLocationInteractorProvider = datesLocationInteractorProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public DatesMainPresenter get() {
    // The providers are read in parameter order; if one throws, construction stops before the
    // presenter exists, and providers already read are not undone.
    return newInstance(
        viewProvider.get(),
        repoProvider.get(),
        datesLocationInteractorProvider.get(),
        simpleUserInteractorProvider.get(),
        userIdProvider.get(),
        prefProvider.get());
  }

  public static DatesMainPresenter_Factory create(
      Provider<DatesMainPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<LocationInteractor> datesLocationInteractorProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<String> userIdProvider,
      Provider<SharedPreferences> prefProvider) {
    return new DatesMainPresenter_Factory(
        viewProvider,
        repoProvider,
        datesLocationInteractorProvider,
        simpleUserInteractorProvider,
        userIdProvider,
        prefProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all six values; it adds no null checks of
   * its own.
   */
  public static DatesMainPresenter newInstance(
      DatesMainPresenter.View view,
      ExperiencesRepository repo,
      LocationInteractor datesLocationInteractor,
      SimpleUserInteractor simpleUserInteractor,
      String userId,
      SharedPreferences pref) {
    return new DatesMainPresenter(
        view, repo, datesLocationInteractor, simpleUserInteractor, userId, pref);
  }
}
