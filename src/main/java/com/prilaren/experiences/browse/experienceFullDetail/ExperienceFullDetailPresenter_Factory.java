/*
 * Builds ExperienceFullDetailPresenter from five providers: the View, the experiences repository,
 * shared preferences, the resource provider and the user id. On each call, get() resolves all five
 * in constructor-argument order and constructs a new presenter. create only wraps the providers;
 * newInstance takes values that are already resolved. Unlike the category presenter's factory,
 * this one takes no user repository.
 */
package com.prilaren.experiences.browse.experienceFullDetail;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceFullDetailPresenter_Factory implements Factory<ExperienceFullDetailPresenter> {
  private final Provider<ExperienceFullDetailPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The id is boxed as a Long here, while newInstance takes it as a primitive long.
   */
  private final Provider<Long> userIdProvider;

  public ExperienceFullDetailPresenter_Factory(
      Provider<ExperienceFullDetailPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ExperienceFullDetailPresenter get() {
    // Arguments are evaluated left to right, so the View is fetched before the repository and the
    // rest. An exception from any provider stops construction before the later providers are
    // consulted.
    return new ExperienceFullDetailPresenter(
        viewProvider.get(),
        repoProvider.get(),
        prefProvider.get(),
        resProvider.get(),
        userIdProvider.get());
  }

  public static ExperienceFullDetailPresenter_Factory create(
      Provider<ExperienceFullDetailPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ExperienceFullDetailPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, userIdProvider);
  }

  public static ExperienceFullDetailPresenter newInstance(
      ExperienceFullDetailPresenter.View view,
      ExperiencesRepository experiencesRepository,
      SharedPreferences pref,
      ResourceProvider resProvider,
      long userId) {
    return new ExperienceFullDetailPresenter(view, experiencesRepository, pref, resProvider, userId);
  }
}
