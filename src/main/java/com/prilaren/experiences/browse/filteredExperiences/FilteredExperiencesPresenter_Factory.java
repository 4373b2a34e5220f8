/*
 * Builds FilteredExperiencesPresenter from six dependencies: the view, the experiences and user
 * repositories, SharedPreferences, a ResourceProvider and a user id. get() resolves every provider
 * in constructor order each time it is called and returns a new presenter. newInstance does the
 * same from values that are already resolved.
 */
package com.prilaren.experiences.browse.filteredExperiences;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredExperiencesPresenter_Factory implements Factory<FilteredExperiencesPresenter> {
  private final Provider<FilteredExperiencesPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The user id arrives as a boxed Long and get() passes it straight to the constructor, while
   * newInstance takes the same value as a primitive long.
   */
  private final Provider<Long> userIdProvider;

  public FilteredExperiencesPresenter_Factory(
      Provider<FilteredExperiencesPresenter.View> viewProvider,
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
  public FilteredExperiencesPresenter get() {
    // Each call creates a new presenter and calls get() on all six providers, so whether
    // presenters share a view or repository depends entirely on how those providers are scoped.
    return new FilteredExperiencesPresenter(viewProvider.get(), repoProvider.get(),
        userRepoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static FilteredExperiencesPresenter_Factory create(
      Provider<FilteredExperiencesPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new FilteredExperiencesPresenter_Factory(viewProvider, repoProvider, userRepoProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * Builds a presenter from values the caller already holds, without going through the providers.
   * The arguments follow the constructor's order.
   */
  public static FilteredExperiencesPresenter newInstance(FilteredExperiencesPresenter.View view,
      ExperiencesRepository repo, UserRepository userRepo, SharedPreferences pref,
      ResourceProvider res, long userId) {
    return new FilteredExperiencesPresenter(view, repo, userRepo, pref, res, userId);
  }
}
