/*
 * Dagger factory for RestPromptApi, which needs two dependencies: a RetrofitPromptApi and an
 * IMutualApi, each supplied by its own Provider.
 */
package com.prilaren.api;

import com.prilaren.prompt.RetrofitPromptApi;
import com.prilaren.service.MutualApi.IMutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestPromptApi_Factory implements Factory<RestPromptApi> {
  private final Provider<RetrofitPromptApi> apiProvider;

  private final Provider<IMutualApi> mutualApiProvider;

  public RestPromptApi_Factory(Provider<RetrofitPromptApi> apiProvider,
      Provider<IMutualApi> mutualApiProvider) {
    this.apiProvider = apiProvider;
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public RestPromptApi get() {
    // Both providers are resolved on each call, in constructor-argument order, and a new
    // RestPromptApi is built from the results.
    return newInstance(apiProvider.get(), mutualApiProvider.get());
  }

  // Captures the two providers without resolving them, so neither dependency is created until
  // get() runs.
  public static RestPromptApi_Factory create(Provider<RetrofitPromptApi> apiProvider,
      Provider<IMutualApi> mutualApiProvider) {
    return new RestPromptApi_Factory(apiProvider, mutualApiProvider);
  }

  // Builds directly from already-resolved dependencies.
  public static RestPromptApi newInstance(RetrofitPromptApi api, IMutualApi mutualApi) {
    return new RestPromptApi(api, mutualApi);
  }
}
