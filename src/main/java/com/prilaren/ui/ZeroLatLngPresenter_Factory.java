/*
 * Builds ZeroLatLngPresenter objects from a user id, an experiences repository and a user
 * repository. get pulls one value from each stored provider and passes them to newInstance, which
 * calls the presenter's constructor, so each get call constructs a new presenter.
 */
package com.prilaren.ui;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeroLatLngPresenter_Factory implements Factory<ZeroLatLngPresenter> {
  private final Provider<Long> userIdProvider;

  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  public ZeroLatLngPresenter_Factory(Provider<Long> userIdProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    this.userIdProvider = userIdProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ZeroLatLngPresenter get() {
    // The user id provider yields a Long that is unboxed into newInstance's long parameter, so a
    // null would throw a NullPointerException before any presenter is made.
    return newInstance(userIdProvider.get(), experiencesRepoProvider.get(), userRepoProvider.get());
  }

  public static ZeroLatLngPresenter_Factory create(Provider<Long> userIdProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    return new ZeroLatLngPresenter_Factory(userIdProvider, experiencesRepoProvider, userRepoProvider);
  }

  public static ZeroLatLngPresenter newInstance(long userId,
      ExperiencesRepository experiencesRepo, UserRepository userRepo) {
    return new ZeroLatLngPresenter(userId, experiencesRepo, userRepo);
  }
}
