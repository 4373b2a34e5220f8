/*
 * Creates PromptRetrofitApi from an IPromptsApi read through a provider. Every get call reads the
 * provider and builds a new object through newInstance, which takes the API directly for callers
 * that already have one.
 */
package com.prilaren.api.retrofit;

import com.prilaren.prompt.IPromptsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptRetrofitApi_Factory implements Factory<PromptRetrofitApi> {
  private final Provider<IPromptsApi> apiProvider;

  public PromptRetrofitApi_Factory(Provider<IPromptsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PromptRetrofitApi get() {
    return newInstance(apiProvider.get());
  }

  public static PromptRetrofitApi_Factory create(Provider<IPromptsApi> apiProvider) {
    return new PromptRetrofitApi_Factory(apiProvider);
  }

  public static PromptRetrofitApi newInstance(IPromptsApi api) {
    return new PromptRetrofitApi(api);
  }
}
