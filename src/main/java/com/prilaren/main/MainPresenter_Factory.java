/*
 * Builds MainPresenter instances from six providers. The constructor and create only store the
 * providers. get fetches one value from each provider in view, resources, user id, preferences,
 * user repository, experiences repository order and passes them straight to the MainPresenter
 * constructor. newInstance builds a presenter from values the caller already holds.
 */
package com.prilaren.main;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainPresenter.View> viewProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  public MainPresenter_Factory(Provider<MainPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    this.viewProvider = viewProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
    this.prefProvider = prefProvider;
    this.userRepoProvider = userRepoProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
  }

  /**
   * Calls the constructor itself rather than going through newInstance, so any change to
   * MainPresenter's constructor arguments must be made in both places.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(
        viewProvider.get(),
        resProvider.get(),
        userIdProvider.get(),
        prefProvider.get(),
        userRepoProvider.get(),
        experiencesRepoProvider.get());
  }

  /**
   * Takes the same argument order as the constructor. Every provider type differs, so a misplaced
   * argument fails to compile.
   */
  public static MainPresenter_Factory create(Provider<MainPresenter.View> viewProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider) {
    return new MainPresenter_Factory(
        viewProvider, resProvider, userIdProvider, prefProvider, userRepoProvider, experiencesRepoProvider);
  }

  /** Proxies {@link MainPresenter#MainPresenter} */
  public static MainPresenter newInstance(MainPresenter.View view,
      ResourceProvider res,
      long userId,
      SharedPreferences pref,
      UserRepository userRepo,
      ExperiencesRepository experiencesRepo) {
    // userId arrives here as a primitive long, so unlike get, this path cannot receive a null id.
    return new MainPresenter(view, res, userId, pref, userRepo, experiencesRepo);
  }
}
