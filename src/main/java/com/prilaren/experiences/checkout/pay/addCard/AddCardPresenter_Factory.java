/*
 * Constructs an AddCardPresenter from five values: the view, the experiences repository, shared
 * preferences, a resource provider and a user id. Unlike the browse presenters, it takes no user
 * repository. get resolves the providers in constructor order and passes the values to
 * newInstance, which calls the constructor. create wraps providers, and newInstance lets callers
 * that hold the values skip them.
 */
package com.prilaren.experiences.checkout.pay.addCard;

import android.content.SharedPreferences;

import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenter_Factory implements Factory<AddCardPresenter> {
  private final Provider<AddCardPresenter.View> viewProvider;

  private final Provider<ExperiencesRepository> repoProvider;

  private final Provider<SharedPreferences> prefProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * This boxed Long is unboxed into the long userId parameter. A null from this provider throws
   * NullPointerException, and no presenter is built.
   */
  private final Provider<Long> userIdProvider;

  public AddCardPresenter_Factory(
      Provider<AddCardPresenter.View> viewProvider,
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
  public AddCardPresenter get() {
    // Providers run left to right, from the view to the user id. An exception from any of them
    // stops the rest.
    return newInstance(
        viewProvider.get(),
        repoProvider.get(),
        prefProvider.get(),
        resProvider.get(),
        userIdProvider.get());
  }

  public static AddCardPresenter_Factory create(
      Provider<AddCardPresenter.View> viewProvider,
      Provider<ExperiencesRepository> repoProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<ResourceProvider> resProvider,
      Provider<Long> userIdProvider) {
    return new AddCardPresenter_Factory(
        viewProvider, repoProvider, prefProvider, resProvider, userIdProvider);
  }

  public static AddCardPresenter newInstance(
      AddCardPresenter.View view,
      ExperiencesRepository repo,
      SharedPreferences prefs,
      ResourceProvider resProvider,
      long userId) {
    return new AddCardPresenter(view, repo, prefs, resProvider, userId);
  }
}
