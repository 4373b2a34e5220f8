/*
 * Builds AllExperiencesWithinCategoryPresenter from six providers: the View, the experiences
 * repository, shared preferences, the resource provider, the user repository and the user id.
 * get() resolves every provider at call time and passes the results to the constructor, so each
 * call yields a new presenter. create only wraps the providers. newInstance takes values that are
 * already resolved and calls the same constructor.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllExperiencesWithinCategoryPresenter_Factory implements Factory<AllExperiencesWithinCategoryPresenter> {
  private final Provider<AllExperiencesWithinCategoryPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * The id arrives boxed as a Long here, while newInstance takes a primitive long.
   */
  private final Provider<Long> userIdProvider;

  public AllExperiencesWithinCategoryPresenter_Factory(
      Provider<AllExperiencesWithinCategoryPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userRepoProvider = userRepoProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public AllExperiencesWithinCategoryPresenter get() {
    // Java evaluates the arguments left to right, so providers run in this order. If one throws,
    // the later ones are never asked and no presenter is built.
    return new AllExperiencesWithinCategoryPresenter(
        viewProvider.get(),
        repoProvider.get(),
        prefProvider.get(),
        resProvider.get(),
        userRepoProvider.get(),
        userIdProvider.get());
  }

  public static AllExperiencesWithinCategoryPresenter_Factory create(
      Provider<AllExperiencesWithinCategoryPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<Long> userIdProvider) {
    return new AllExperiencesWithinCategoryPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, userRepoProvider, userIdProvider);
  }

  /**
   * Nothing is fetched lazily here: the caller must already hold all six values, including a
   * resolved View.
   */
  public static AllExperiencesWithinCategoryPresenter newInstance(
      AllExperiencesWithinCategoryPresenter.View view,
      ExperiencesRepository repo,
      SharedPreferences pref,
      ResourceProvider res,
      UserRepository userRepository,
      long userId) {
    return new AllExperiencesWithinCategoryPresenter(view, repo, pref, res, userRepository, userId);
  }
}
