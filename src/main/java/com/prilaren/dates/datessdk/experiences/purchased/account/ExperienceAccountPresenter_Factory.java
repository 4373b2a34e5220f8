/*
 * Builds ExperienceAccountPresenter instances for Dagger from five providers: the presenter's
 * view, an experiences repository, a user interactor, SharedPreferences and a String user id. get
 * resolves all five providers at call time and passes them to newInstance, which calls the
 * presenter's constructor in that fixed argument order. create is the static way to build this
 * factory, and newInstance lets code construct a presenter directly when it already holds the
 * values.
 */
package com.prilaren.dates.datessdk.experiences.purchased.account;

import android.content.SharedPreferences;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceAccountPresenter_Factory implements Factory<ExperienceAccountPresenter> {
  private final Provider<ExperienceAccountPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  private final Provider<SharedPreferences> prefProvider;

  /**
   * The user id is handed to the presenter unchecked; this factory does no validation of an empty
   * or null value.
   */
  private final Provider<String> userIdProvider;

  public ExperienceAccountPresenter_Factory(
      Provider<ExperienceAccountPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
    this.prefProvider = prefProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Each call resolves every provider again and builds a new presenter; this factory caches
   * nothing itself.
   */
  @Override
  public ExperienceAccountPresenter get() {
    return newInstance(viewProvider.get(), repoProvider.get(), simpleUserInteractorProvider.get(), prefProvider.get(), userIdProvider.get());
  }

  public static ExperienceAccountPresenter_Factory create(
      Provider<ExperienceAccountPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider,
      Provider<SharedPreferences> prefProvider, Provider<String> userIdProvider) {
    return new ExperienceAccountPresenter_Factory(viewProvider, repoProvider, simpleUserInteractorProvider, prefProvider, userIdProvider);
  }

  public static ExperienceAccountPresenter newInstance(ExperienceAccountPresenter.View view,
      ExperiencesRepository repo, SimpleUserInteractor simpleUserInteractor,
      SharedPreferences pref, String userId) {
    return new ExperienceAccountPresenter(view, repo, simpleUserInteractor, pref, userId);
  }
}
