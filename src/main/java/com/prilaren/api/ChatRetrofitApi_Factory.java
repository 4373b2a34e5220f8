/*
 * Dagger factory that builds a ChatRetrofitApi from an IMutualApi obtained through an injected
 * Provider.
 */
package com.prilaren.api;

import com.prilaren.service.MutualApi.IMutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatRetrofitApi_Factory implements Factory<ChatRetrofitApi> {
  private final Provider<IMutualApi> mutualApiProvider;

  public ChatRetrofitApi_Factory(Provider<IMutualApi> mutualApiProvider) {
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public ChatRetrofitApi get() {
    // Resolves the provider on every call and constructs a new ChatRetrofitApi each time.
    return newInstance(mutualApiProvider.get());
  }

  public static ChatRetrofitApi_Factory create(Provider<IMutualApi> mutualApiProvider) {
    return new ChatRetrofitApi_Factory(mutualApiProvider);
  }

  // Direct construction path for callers that already hold an IMutualApi.
  public static ChatRetrofitApi newInstance(IMutualApi mutualApi) {
    return new ChatRetrofitApi(mutualApi);
  }
}
