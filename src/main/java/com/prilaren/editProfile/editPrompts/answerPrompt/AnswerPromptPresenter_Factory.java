/*
 * Constructs AnswerPromptPresenter for Dagger from five providers: the view, a user id string, the
 * prompt repository, a resource provider and shared preferences. get resolves every provider on
 * each call and forwards the values, in constructor order, to newInstance, which invokes the
 * presenter constructor directly. create is the entry point generated components use to wire the
 * providers in.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt;

import android.content.SharedPreferences;

import com.prilaren.api.repos.PromptRepository;
import com.prilaren.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class AnswerPromptPresenter_Factory implements Factory<AnswerPromptPresenter> {
  private final Provider<AnswerPromptPresenter.View> viewProvider;

  /**
   * Held as a Provider<String>, so the value is fetched on each get call rather than captured once
   * when the factory is built.
   */
  private final Provider<String> userIdProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<SharedPreferences> prefProvider;

  public AnswerPromptPresenter_Factory(Provider<AnswerPromptPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AnswerPromptPresenter get() {
    // Each get call yields a new presenter; there is no caching here, so any scoping must come
    // from whatever wraps this factory.
    return newInstance(viewProvider.get(), userIdProvider.get(), promptRepoProvider.get(), resProvider.get(), prefProvider.get());
  }

  public static AnswerPromptPresenter_Factory create(Provider<AnswerPromptPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider, Provider<SharedPreferences> prefProvider) {
    return new AnswerPromptPresenter_Factory(viewProvider, userIdProvider, promptRepoProvider, resProvider, prefProvider);
  }

  public static AnswerPromptPresenter newInstance(AnswerPromptPresenter.View view, String userId,
      PromptRepository promptRepo, ResourceProvider res, SharedPreferences pref) {
    return new AnswerPromptPresenter(view, userId, promptRepo, res, pref);
  }
}
