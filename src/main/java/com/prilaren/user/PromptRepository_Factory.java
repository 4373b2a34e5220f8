/*
 * Dagger factory for PromptRepository that combines a PromptCache and a PromptApi. get() resolves
 * both providers on each call, cache first, and builds a new repository through newInstance. Every
 * get() therefore yields a new instance, so any sharing must come from a scope applied around this
 * factory.
 */
package com.prilaren.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptRepository_Factory implements Factory<PromptRepository> {
  private final Provider<PromptCache> promptCacheProvider;

  private final Provider<PromptApi> promptApiProvider;

  public PromptRepository_Factory(Provider<PromptCache> promptCacheProvider,
      Provider<PromptApi> promptApiProvider) {
    this.promptCacheProvider = promptCacheProvider;
    this.promptApiProvider = promptApiProvider;
  }

  @Override
  public PromptRepository get() {
    return newInstance(promptCacheProvider.get(), promptApiProvider.get());
  }

  public static PromptRepository_Factory create(Provider<PromptCache> promptCacheProvider,
      Provider<PromptApi> promptApiProvider) {
    return new PromptRepository_Factory(promptCacheProvider, promptApiProvider);
  }

  public static PromptRepository newInstance(PromptCache promptCache, PromptApi promptApi) {
    return new PromptRepository(promptCache, promptApi);
  }
}
