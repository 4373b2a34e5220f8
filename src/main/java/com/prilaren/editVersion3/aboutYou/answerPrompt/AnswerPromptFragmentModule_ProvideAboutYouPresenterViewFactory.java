/*
 * Supplies AnswerPromptPresenter.View by taking the current fragment from its provider and passing
 * it to the module's provideAboutYouPresenterView method. The static create and
 * provideAboutYouPresenterView methods let callers either build this factory or run the binding
 * directly without one.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory implements Factory<AnswerPromptPresenter.View> {
  private final AnswerPromptFragmentModule module;

  private final Provider<AnswerPromptFragment> fragmentProvider;

  public AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory(AnswerPromptFragmentModule module,
      Provider<AnswerPromptFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnswerPromptPresenter.View get() {
    // Nothing is cached here, so each get call fetches the fragment again and asks the module for
    // a view.
    return provideAboutYouPresenterView(module, fragmentProvider.get());
  }

  public static AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory create(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    return new AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory(module, fragmentProvider);
  }

  public static AnswerPromptPresenter.View provideAboutYouPresenterView(AnswerPromptFragmentModule module,
      AnswerPromptFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // binding never hands out a null view.
    return Preconditions.checkNotNullFromProvides(module.provideAboutYouPresenterView(fragment));
  }
}
