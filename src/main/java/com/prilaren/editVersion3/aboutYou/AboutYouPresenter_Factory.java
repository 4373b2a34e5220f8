/*
 * Builds AboutYouPresenter objects from six providers: the view, a user id string, the user and
 * prompt repositories, a ResourceProvider and SharedPreferences. get() resolves every provider and
 * forwards the values to newInstance, which calls the presenter constructor directly. Nothing is
 * cached, so each get() yields a new presenter built from the providers' current values.
 */
package com.prilaren.editVersion3.aboutYou;

import android.content.SharedPreferences;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.PromptRepository;
import com.prilaren.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutYouPresenter_Factory implements Factory<AboutYouPresenter> {
  private final Provider<AboutYouPresenter.View> viewProvider;

  /**
   * A bare Provider<String>, so the id is whatever String the enclosing component binds for this
   * parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AboutYouPresenter_Factory(Provider<AboutYouPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<UserRepository> userRepoProvider,
      Provider<PromptRepository> promptRepoProvider, Provider<ResourceProvider> resProvider,
      Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AboutYouPresenter get() {
    // Arguments must stay in constructor order: view, userId, userRepo, promptRepo, res, pref.
    // Swapping two providers of different types breaks compilation, and each provider is queried
    // exactly once per get().
    return newInstance(viewProvider.get(), userIdProvider.get(), userRepoProvider.get(), promptRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static AboutYouPresenter_Factory create(
      Provider<AboutYouPresenter.View> viewProvider, Provider<String> userIdProvider,
      Provider<UserRepository> userRepoProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new AboutYouPresenter_Factory(viewProvider, userIdProvider, userRepoProvider, promptRepoProvider, resProvider, prefProvider);
  }

  /**
   * Lets callers that already hold all six values build a presenter without providers; no argument
   * is null-checked here.
   */
  public static AboutYouPresenter newInstance(AboutYouPresenter.View view, String userId,
      UserRepository userRepo, PromptRepository promptRepo, ResourceProvider res,
      SharedPreferences pref) {
    return new AboutYouPresenter(view, userId, userRepo, promptRepo, res, pref);
  }
}
