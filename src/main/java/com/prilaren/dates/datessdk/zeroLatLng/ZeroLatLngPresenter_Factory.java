/*
 * Builds a ZeroLatLngPresenter from a user id string, an ExperiencesRepository and a
 * SimpleUserInteractor. Unlike the notifications presenter, it takes no View, so creating it does
 * not need the activity. get() resolves the three providers and constructs a new presenter on each
 * call.
 */
package com.prilaren.dates.datessdk.zeroLatLng;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZeroLatLngPresenter_Factory implements Factory<ZeroLatLngPresenter> {
  private final Provider<String> userIdProvider;

  /**
   * This is the same repository type that ExperiencesRepository_Factory builds from an
   * ExperiencesApi and a cache.
   */
  private final Provider<ExperiencesRepository> experiencesRepoProvider;

  private final Provider<SimpleUserInteractor> simpleUserInteractorProvider;

  public ZeroLatLngPresenter_Factory(Provider<String> userIdProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    this.userIdProvider = userIdProvider;
    this.experiencesRepoProvider = experiencesRepoProvider;
    this.simpleUserInteractorProvider = simpleUserInteractorProvider;
  }

  /**
   * Arguments follow constructor order: user id, then repository, then interactor. The providers
   * are read in that order on every call.
   */
  @Override
  public ZeroLatLngPresenter get() {
    return newInstance(userIdProvider.get(), experiencesRepoProvider.get(), simpleUserInteractorProvider.get());
  }

  public static ZeroLatLngPresenter_Factory create(Provider<String> userIdProvider,
      Provider<ExperiencesRepository> experiencesRepoProvider,
      Provider<SimpleUserInteractor> simpleUserInteractorProvider) {
    return new ZeroLatLngPresenter_Factory(userIdProvider, experiencesRepoProvider, simpleUserInteractorProvider);
  }

  /**
   * A static constructor call for code that already holds all three values. No argument is checked
   * for null, so a null user id reaches the presenter unchanged.
   */
  public static ZeroLatLngPresenter newInstance(String userId, ExperiencesRepository experiencesRepo,
      SimpleUserInteractor simpleUserInteractor) {
    return new ZeroLatLngPresenter(userId, experiencesRepo, simpleUserInteractor);
  }
}
