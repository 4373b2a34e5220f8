/*
 * Constructs an ExperiencesLocationPresenter from six values: the view, the experiences and user
 * repositories, shared preferences, a resource provider and a user id. The constructor keeps the
 * providers, and get resolves all six at call time. Those values go to newInstance, which calls
 * the presenter constructor in the same order. create wraps the providers, and callers that
 * already hold the values can call newInstance directly.
 */
package com.prilaren.experiences.browse.filters.location;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperiencesLocationPresenter_Factory
    implements Factory<ExperiencesLocationPresenter> {
  private final Provider<ExperiencesLocationPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The provider yields a boxed Long, which get unboxes into the long parameter of newInstance. A
   * null from this provider throws NullPointerException, and no presenter is made.
   */
  private final Provider<Long> userIdProvider;

  public ExperiencesLocationPresenter_Factory(
      Provider<ExperiencesLocationPresenter.View> viewProvider,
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
  public ExperiencesLocationPresenter get() {
    // Arguments are evaluated left to right, so the view is fetched first and the user id last. An
    // exception from any provider stops the later ones from running.
    return newInstance(
        viewProvider.get(),
        repoProvider.get(),
        userRepoProvider.get(),
        prefProvider.get(),
        resProvider.get(),
        userIdProvider.get());
  }

  public static ExperiencesLocationPresenter_Factory create(
      Provider<ExperiencesLocationPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ExperiencesLocationPresenter_Factory(
        viewProvider, repoProvider, userRepoProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * This takes plain values instead of providers. It is the single place that calls the
   * constructor, for both get and direct callers.
   */
  public static ExperiencesLocationPresenter newInstance(
      ExperiencesLocationPresenter.View view,
      ExperiencesRepository repo,
      UserRepository userRepo,
      SharedPreferences prefs,
      ResourceProvider resProvider,
      long userId) {
    return new ExperiencesLocationPresenter(view, repo, userRepo, prefs, resProvider, userId);
  }
}
