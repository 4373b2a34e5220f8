/*
 * Supplies PromptRepository objects to Dagger by resolving a PromptCache and a PromptApi from the
 * stored providers and passing both to the constructor via newInstance.
 */
package com.prilaren.api.repos;

import com.prilaren.api.apiInterfaces.PromptApi;
import com.prilaren.api.cache.PromptCache;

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
    // Here the cache is fetched before the api, the reverse of the Admirers and Filters factories,
    // and newInstance expects that same cache-first order in its parameters.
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
