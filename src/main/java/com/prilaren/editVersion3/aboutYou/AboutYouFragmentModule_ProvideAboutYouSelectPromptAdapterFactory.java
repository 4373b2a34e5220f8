/*
 * Builds a SelectConversationPromptAdapter through
 * AboutYouFragmentModule.provideAboutYouSelectPromptAdapter, giving it the AboutYouFragment from
 * the stored provider. The factory keeps the module and the provider, calls the module anew on
 * each get(), and the static helper makes a null adapter fail immediately instead of being handed
 * to the consumer.
 */
package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutYouFragmentModule_ProvideAboutYouSelectPromptAdapterFactory implements Factory<SelectConversationPromptAdapter> {
  private final AboutYouFragmentModule module;

  private final Provider<AboutYouFragment> fragmentProvider;

  public AboutYouFragmentModule_ProvideAboutYouSelectPromptAdapterFactory(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectConversationPromptAdapter get() {
    return provideAboutYouSelectPromptAdapter(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouSelectPromptAdapterFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouSelectPromptAdapterFactory(module, fragmentProvider);
  }

  public static SelectConversationPromptAdapter provideAboutYouSelectPromptAdapter(
      AboutYouFragmentModule instance, AboutYouFragment fragment) {
    // Static form for callers that already have the module and the fragment; the result passes
    // through checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouSelectPromptAdapter(fragment));
  }
}
