/*
 * Builds ExperienceSettingsPresenter instances from four providers: the view, a UserRepository, a
 * ResourceProvider and the user id. Each get() call takes one value from every provider and builds
 * a new presenter, and newInstance builds one from values the caller already holds.
 */
package com.prilaren.experiences.purchased.settings;

import com.prilaren.user.UserRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperienceSettingsPresenter_Factory implements Factory<ExperienceSettingsPresenter> {
  private final Provider<ExperienceSettingsPresenter.View> viewProvider;

  private final Provider<UserRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Long> userIdProvider;

  public ExperienceSettingsPresenter_Factory(
      Provider<ExperienceSettingsPresenter.View> viewProvider,
      Provider<UserRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ExperienceSettingsPresenter get() {
    // Arguments are evaluated left to right, so the view is fetched before the repository, and a
    // provider that throws prevents the ones after it from being asked.
    return new ExperienceSettingsPresenter(viewProvider.get(), repoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static ExperienceSettingsPresenter_Factory create(
      Provider<ExperienceSettingsPresenter.View> viewProvider,
      Provider<UserRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new ExperienceSettingsPresenter_Factory(viewProvider, repoProvider, resProvider, userIdProvider);
  }

  /**
   * Takes userId as a primitive long, so a caller with an id such as 7L passes it as it is and
   * cannot pass null here.
   */
  public static ExperienceSettingsPresenter newInstance(ExperienceSettingsPresenter.View view,
      UserRepository repo, ResourceProvider resProvider, long userId) {
    return new ExperienceSettingsPresenter(view, repo, resProvider, userId);
  }
}
