/*
 * Builds ChatRetrofitApi from the MutualApi.IMutualApi service and SharedPreferences. Each get
 * call reads both providers, service first, and passes them to the static newInstance, whose
 * argument order matches the ChatRetrofitApi constructor. Nothing is cached here, so every get
 * yields a new object.
 */
package com.prilaren.api.retrofit;

import android.content.SharedPreferences;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRetrofitApi_Factory implements Factory<ChatRetrofitApi> {
  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  private final Provider<SharedPreferences> prefProvider;

  public ChatRetrofitApi_Factory(Provider<MutualApi.IMutualApi> mutualApiProvider,
      Provider<SharedPreferences> prefProvider) {
    this.mutualApiProvider = mutualApiProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public ChatRetrofitApi get() {
    return newInstance(mutualApiProvider.get(), prefProvider.get());
  }

  public static ChatRetrofitApi_Factory create(Provider<MutualApi.IMutualApi> mutualApiProvider,
      Provider<SharedPreferences> prefProvider) {
    return new ChatRetrofitApi_Factory(mutualApiProvider, prefProvider);
  }

  public static ChatRetrofitApi newInstance(MutualApi.IMutualApi mutualApi, SharedPreferences pref) {
    return new ChatRetrofitApi(mutualApi, pref);
  }
}
