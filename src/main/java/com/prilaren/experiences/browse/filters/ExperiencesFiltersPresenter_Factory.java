/*
 * Builds ExperiencesFiltersPresenter from six dependencies: the view, the experiences and user
 * repositories, SharedPreferences, a ResourceProvider and a user id. get() resolves every provider
 * in constructor order on each call and returns a new presenter. newInstance builds one from
 * values the caller has already resolved.
 */
package com.prilaren.experiences.browse.filters;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesFiltersPresenter_Factory implements Factory<ExperiencesFiltersPresenter> {
  private final Provider<ExperiencesFiltersPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The user id is supplied as a boxed Long and get() passes it unchanged to the constructor,
   * while newInstance takes the same value as a primitive long.
   */
  private final Provider<Long> userIdProvider;

  public ExperiencesFiltersPresenter_Factory(
      Provider<ExperiencesFiltersPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ExperiencesFiltersPresenter get() {
    // Each call creates a new presenter and calls get() on all six providers, so whether
    // presenters share a view, repository or preferences depends entirely on how those providers
    // are scoped.
    return new ExperiencesFiltersPresenter(viewProvider.get(), repoProvider.get(),
        userRepoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ExperiencesFiltersPresenter_Factory create(
      Provider<ExperiencesFiltersPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ExperiencesFiltersPresenter_Factory(viewProvider, repoProvider, userRepoProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * Builds a presenter directly from resolved values without going through the providers. The
   * arguments must follow the constructor's order: the view, the two repositories, the
   * preferences, the resources and the user id.
   */
  public static ExperiencesFiltersPresenter newInstance(ExperiencesFiltersPresenter.View view,
      ExperiencesRepository repo, UserRepository userRepo, SharedPreferences pref,
      ResourceProvider res, long userId) {
    return new ExperiencesFiltersPresenter(view, repo, userRepo, pref, res, userId);
  }
}
