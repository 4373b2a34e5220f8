/*
 * Fills the fragment's presenter field during injection: injectMembers gets a presenter from the
 * provider and hands it to the static injectPresenter, which does the write.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // A direct field write, so presenter must stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
