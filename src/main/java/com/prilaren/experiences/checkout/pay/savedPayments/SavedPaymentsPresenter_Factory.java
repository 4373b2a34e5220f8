/*
 * Builds a SavedPaymentsPresenter from five providers: its view, the ExperiencesRepository,
 * SharedPreferences, a ResourceProvider and the user id. get pulls one value from each provider in
 * that order and passes them to newInstance, which calls the presenter constructor. No instance is
 * cached, so each get makes a new presenter.
 */
package com.prilaren.experiences.checkout.pay.savedPayments;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPaymentsPresenter_Factory implements Factory<SavedPaymentsPresenter> {
  private final Provider<SavedPaymentsPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * The type is boxed as Long because a Provider needs an object type. get unboxes it into
   * newInstance's long parameter, so a null from this provider would throw a NullPointerException
   * there.
   */
  private final Provider<Long> userIdProvider;

  public SavedPaymentsPresenter_Factory(Provider<SavedPaymentsPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    this.viewProvider = viewProvider;
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
    this.resProvider = resProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public SavedPaymentsPresenter get() {
    return newInstance(viewProvider.get(), repoProvider.get(), prefProvider.get(), resProvider.get(), userIdProvider.get());
  }

  public static SavedPaymentsPresenter_Factory create(
      Provider<SavedPaymentsPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider, Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider, Provider<Long> userIdProvider) {
    return new SavedPaymentsPresenter_Factory(viewProvider, repoProvider, prefProvider, resProvider, userIdProvider);
  }

  /**
   * Static entry point that needs no providers and takes dependencies that are already resolved.
   */
  public static SavedPaymentsPresenter newInstance(SavedPaymentsPresenter.View view,
      ExperiencesRepository repo, SharedPreferences pref, ResourceProvider res, long userId) {
    return new SavedPaymentsPresenter(view, repo, pref, res, userId);
  }
}
