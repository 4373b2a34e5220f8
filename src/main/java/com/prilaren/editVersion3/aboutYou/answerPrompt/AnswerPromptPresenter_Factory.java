/*
 * Builds AnswerPromptPresenter objects from four providers: the view, a user id string, the prompt
 * repository and the resource provider. get resolves each provider and passes the results to
 * newInstance, which calls the presenter constructor with them in that order. The static create
 * and newInstance methods let callers build either the factory or a presenter without going
 * through get.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt;

import com.prilaren.util.ResourceProvider;
import com.prilaren.user.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerPromptPresenter_Factory implements Factory<AnswerPromptPresenter> {
  private final Provider<AnswerPromptPresenter.View> viewProvider;

  private final Provider<String> userIdProvider;

  private final Provider<PromptRepository> promptRepoProvider;

  private final Provider<ResourceProvider> resProvider;

  public AnswerPromptPresenter_Factory(Provider<AnswerPromptPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider) {
    this.viewProvider = viewProvider;
    this.userIdProvider = userIdProvider;
    this.promptRepoProvider = promptRepoProvider;
    this.resProvider = resProvider;
  }

  @Override
  public AnswerPromptPresenter get() {
    // Resolves all four providers on every call and builds a new presenter each time, so two calls
    // give two separate presenters. An exception from any provider stops construction before the
    // presenter exists.
    return newInstance(viewProvider.get(), userIdProvider.get(), promptRepoProvider.get(), resProvider.get());
  }

  public static AnswerPromptPresenter_Factory create(Provider<AnswerPromptPresenter.View> viewProvider,
      Provider<String> userIdProvider, Provider<PromptRepository> promptRepoProvider,
      Provider<ResourceProvider> resProvider) {
    return new AnswerPromptPresenter_Factory(viewProvider, userIdProvider, promptRepoProvider, resProvider);
  }

  public static AnswerPromptPresenter newInstance(AnswerPromptPresenter.View view, String userId,
      PromptRepository promptRepo, ResourceProvider resProvider) {
    // The argument order must match the presenter constructor: view, userId, promptRepo,
    // resProvider.
    return new AnswerPromptPresenter(view, userId, promptRepo, resProvider);
  }
}
