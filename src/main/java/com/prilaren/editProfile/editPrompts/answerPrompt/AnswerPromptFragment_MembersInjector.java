/*
 * Fills AnswerPromptFragment's presenter field after the fragment exists: injectMembers draws one
 * AnswerPromptPresenter from presenterProvider and writes it through the static injectPresenter.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class AnswerPromptFragment_MembersInjector implements MembersInjector<AnswerPromptFragment> {
  private final Provider<AnswerPromptPresenter> presenterProvider;

  public AnswerPromptFragment_MembersInjector(Provider<AnswerPromptPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnswerPromptFragment> create(
      Provider<AnswerPromptPresenter> presenterProvider) {
    return new AnswerPromptFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnswerPromptFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnswerPromptFragment instance,
      AnswerPromptPresenter presenter) {
    // This is a direct field write, so presenter must be a non-private field visible in this
    // package; it is set only when injection runs, not at construction.
    instance.presenter = presenter;
  }
}
