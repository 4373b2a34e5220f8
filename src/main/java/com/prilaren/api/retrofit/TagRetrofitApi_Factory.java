/*
 * Builds TagRetrofitApi from an Android AssetManager and the MutualApi.IMutualApi service. Each
 * get reads the asset manager first and the service second, matching the constructor's parameter
 * order in newInstance. create just stores the two providers, so neither is touched until the
 * first get.
 */
package com.prilaren.api.retrofit;

import android.content.res.AssetManager;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRetrofitApi_Factory implements Factory<TagRetrofitApi> {
  private final Provider<AssetManager> assetsProvider;

  private final Provider<MutualApi.IMutualApi> mutualApiProvider;

  public TagRetrofitApi_Factory(Provider<AssetManager> assetsProvider,
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    this.assetsProvider = assetsProvider;
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public TagRetrofitApi get() {
    return newInstance(assetsProvider.get(), mutualApiProvider.get());
  }

  public static TagRetrofitApi_Factory create(Provider<AssetManager> assetsProvider,
      Provider<MutualApi.IMutualApi> mutualApiProvider) {
    return new TagRetrofitApi_Factory(assetsProvider, mutualApiProvider);
  }

  public static TagRetrofitApi newInstance(AssetManager assets, MutualApi.IMutualApi mutualApi) {
    return new TagRetrofitApi(assets, mutualApi);
  }
}
