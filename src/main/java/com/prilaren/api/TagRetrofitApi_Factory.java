/*
 * Dagger factory that builds TagRetrofitApi from an Android AssetManager and an IMutualApi, each
 * taken from its own Provider.
 */
package com.prilaren.api;

import android.content.res.AssetManager;

import com.prilaren.service.MutualApi.IMutualApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TagRetrofitApi_Factory implements Factory<TagRetrofitApi> {
  private final Provider<AssetManager> assetsProvider;

  private final Provider<IMutualApi> mutualApiProvider;

  public TagRetrofitApi_Factory(Provider<AssetManager> assetsProvider,
      Provider<IMutualApi> mutualApiProvider) {
    this.assetsProvider = assetsProvider;
    this.mutualApiProvider = mutualApiProvider;
  }

  @Override
  public TagRetrofitApi get() {
    // Resolves the asset manager first and then the API on each call, passing them in constructor
    // order to a freshly constructed TagRetrofitApi.
    return newInstance(assetsProvider.get(), mutualApiProvider.get());
  }

  // Stores both providers unresolved until get() is called.
  public static TagRetrofitApi_Factory create(Provider<AssetManager> assetsProvider,
      Provider<IMutualApi> mutualApiProvider) {
    return new TagRetrofitApi_Factory(assetsProvider, mutualApiProvider);
  }

  // Builds directly when the AssetManager and IMutualApi are already available.
  public static TagRetrofitApi newInstance(AssetManager assets, IMutualApi mutualApi) {
    return new TagRetrofitApi(assets, mutualApi);
  }
}
