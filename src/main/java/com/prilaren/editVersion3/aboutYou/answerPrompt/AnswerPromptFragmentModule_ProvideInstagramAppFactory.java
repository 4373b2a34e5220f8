/*
 * Supplies an InstagramApp tied to the current AnswerPromptFragment by passing the provided
 * fragment to the module's provideInstagramApp method. get goes through the same static
 * provideInstagramApp method that callers can use directly.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt;

import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerPromptFragmentModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final AnswerPromptFragmentModule module;

  private final Provider<AnswerPromptFragment> fragmentProvider;

  public AnswerPromptFragmentModule_ProvideInstagramAppFactory(AnswerPromptFragmentModule module,
      Provider<AnswerPromptFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstagramApp get() {
    // The fragment is fetched from its provider on each call, and the module is asked again each
    // time, because this factory stores no InstagramApp.
    return provideInstagramApp(module, fragmentProvider.get());
  }

  public static AnswerPromptFragmentModule_ProvideInstagramAppFactory create(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    return new AnswerPromptFragmentModule_ProvideInstagramAppFactory(module, fragmentProvider);
  }

  public static InstagramApp provideInstagramApp(AnswerPromptFragmentModule module,
      AnswerPromptFragment fragment) {
    // A null return from the module throws NullPointerException here instead of passing an empty
    // dependency on.
    return Preconditions.checkNotNullFromProvides(module.provideInstagramApp(fragment));
  }
}
