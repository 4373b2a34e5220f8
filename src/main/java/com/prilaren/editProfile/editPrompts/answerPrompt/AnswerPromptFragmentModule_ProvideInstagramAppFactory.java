/*
 * Supplies an InstagramApp built from the AnswerPromptFragment. get fetches the fragment from
 * fragmentProvider and passes it, with the module, to the static provideInstagramApp, which calls
 * the module method and rejects null. The factory keeps no cached value, so each get runs the
 * module method again.
 */
package com.prilaren.editProfile.editPrompts.answerPrompt;

import com.prilaren.library.instagram.InstagramApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is generated code. Do not modify!
 */
public final class AnswerPromptFragmentModule_ProvideInstagramAppFactory implements Factory<InstagramApp> {
  private final AnswerPromptFragmentModule module;

  private final Provider<AnswerPromptFragment> fragmentProvider;

  public AnswerPromptFragmentModule_ProvideInstagramAppFactory(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstagramApp get() {
    return provideInstagramApp(module, fragmentProvider.get());
  }

  public static AnswerPromptFragmentModule_ProvideInstagramAppFactory create(
      AnswerPromptFragmentModule module, Provider<AnswerPromptFragment> fragmentProvider) {
    return new AnswerPromptFragmentModule_ProvideInstagramAppFactory(module, fragmentProvider);
  }

  public static InstagramApp provideInstagramApp(AnswerPromptFragmentModule instance,
      AnswerPromptFragment fragment) {
    // A null return from the module method raises NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApp(fragment));
  }
}
