/*
 * Builds a SavedPaymentsPresenter from four dependencies: its view, an ExperiencesRepository, a
 * ResourceProvider and a user id string. get resolves each provider in that order and passes the
 * values by position to newInstance, which calls the presenter's constructor, so each call creates
 * a new presenter.
 */
package com.prilaren.dates.datessdk.experiences.checkout.pay.savedPayments;

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPaymentsPresenter_Factory implements Factory<SavedPaymentsPresenter> {
  private final Provider<SavedPaymentsPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The user id arrives as a plain String and this class passes it on unchecked, so a null or
   * empty id goes straight to the presenter.
   */
  private final Provider<String> userIdProvider;

  public SavedPaymentsPresenter_Factory(Provider<SavedPaymentsPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SavedPaymentsPresenter get() {
    // All four providers are resolved before construction, so a failure in any of them means no
    // presenter is built.
    return newInstance(viewProvider.get(), repoProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static SavedPaymentsPresenter_Factory create(
      Provider<SavedPaymentsPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<ResourceProvider> resProvider,
      Provider<String> userIdProvider) {
    return new SavedPaymentsPresenter_Factory(viewProvider, repoProvider, resProvider, userIdProvider);
  }

  public static SavedPaymentsPresenter newInstance(SavedPaymentsPresenter.View view,
      ExperiencesRepository repo, ResourceProvider res, String userId) {
    return new SavedPaymentsPresenter(view, repo, res, userId);
  }
}
