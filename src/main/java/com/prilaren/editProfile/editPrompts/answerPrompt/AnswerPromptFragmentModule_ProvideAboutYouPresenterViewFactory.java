/*
 * Supplies the AnswerPromptPresenter.View binding by passing the fragment from fragmentProvider to
 * the module's provideAboutYouPresenterView and rejecting a null result. get pulls the fragment
 * from the provider on each call. The static helper lets generated components call the module
 * method directly, without a factory object.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory implements Factory<AnswerPromptPresenter.View> {
  private final AnswerPromptFragmentModule module;

  private final Provider<AnswerPromptFragment> fragmentProvider;

  public AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnswerPromptPresenter.View get() {
    return provideAboutYouPresenterView(module, fragmentProvider.get());
  }

  public static AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory create(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    return new AnswerPromptFragmentModule_ProvideAboutYouPresenterViewFactory(module, fragmentProvider);
  }

  public static AnswerPromptPresenter.View provideAboutYouPresenterView(
      AnswerPromptFragmentModule instance, AnswerPromptFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouPresenterView(fragment));
  }
}
