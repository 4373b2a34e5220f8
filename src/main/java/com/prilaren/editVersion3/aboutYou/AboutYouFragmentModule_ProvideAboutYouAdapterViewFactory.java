package com.prilaren.editVersion3.aboutYou;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a SelectConversationPromptAdapter.Fragment by passing the current AboutYouFragment to
 * AboutYouFragmentModule.provideAboutYouAdapterView. The module instance and the fragment provider
 * are fixed at construction, get() resolves the fragment on each call, and the static helper
 * rejects a null result from the module.
 */
public final class AboutYouFragmentModule_ProvideAboutYouAdapterViewFactory implements Factory<SelectConversationPromptAdapter.Fragment> {
  private final AboutYouFragmentModule module;

  private final Provider<AboutYouFragment> fragmentProvider;

  public AboutYouFragmentModule_ProvideAboutYouAdapterViewFactory(AboutYouFragmentModule module,
      Provider<AboutYouFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectConversationPromptAdapter.Fragment get() {
    // Nothing is cached: each get() fetches the fragment and calls the module again, so repeated
    // calls return distinct objects unless the module returns the same one.
    return provideAboutYouAdapterView(module, fragmentProvider.get());
  }

  public static AboutYouFragmentModule_ProvideAboutYouAdapterViewFactory create(
      AboutYouFragmentModule module, Provider<AboutYouFragment> fragmentProvider) {
    return new AboutYouFragmentModule_ProvideAboutYouAdapterViewFactory(module, fragmentProvider);
  }

  /**
   * Static so a caller holding the fragment can skip the Provider; a null from the module method
   * throws instead of reaching the consumer.
   */
  public static SelectConversationPromptAdapter.Fragment provideAboutYouAdapterView(
      AboutYouFragmentModule instance, AboutYouFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutYouAdapterView(fragment));
  }
}
