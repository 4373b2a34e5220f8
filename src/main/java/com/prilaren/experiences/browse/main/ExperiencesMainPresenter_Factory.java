/*
 * Constructs an ExperiencesMainPresenter from six values: the view, the experiences and user
 * repositories, shared preferences, a resource provider and a user id. The constructor stores the
 * providers, and get resolves all six when it is called. newInstance passes those values to the
 * presenter constructor in the same order. create wraps providers, and newInstance serves callers
 * that already hold the values.
 */
package com.prilaren.experiences.browse.main;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesMainPresenter_Factory
    implements Factory<ExperiencesMainPresenter> {
  private final Provider<ExperiencesMainPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * This is a boxed Long that get unboxes into the long userId parameter. A null here throws
   * NullPointerException before the presenter exists.
   */
  private final Provider<Long> userIdProvider;

  public ExperiencesMainPresenter_Factory(
      Provider<ExperiencesMainPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ExperiencesMainPresenter get() {
    // Providers are read left to right, from the view to the user id. If one of them throws, the
    // later ones are never called.
    return newInstance(
        viewProvider.get(),
        repoProvider.get(),
        userRepoProvider.get(),
        prefProvider.get(),
        resProvider.get(),
        userIdProvider.get());
  }

  public static ExperiencesMainPresenter_Factory create(
      Provider<ExperiencesMainPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ExperiencesMainPresenter_Factory(
        viewProvider, repoProvider, userRepoProvider, prefProvider, resProvider, userIdProvider);
  }

  public static ExperiencesMainPresenter newInstance(
      ExperiencesMainPresenter.View view,
      ExperiencesRepository repo,
      UserRepository userRepo,
      SharedPreferences prefs,
      ResourceProvider resProvider,
      long userId) {
    return new ExperiencesMainPresenter(view, repo, userRepo, prefs, resProvider, userId);
  }
}
