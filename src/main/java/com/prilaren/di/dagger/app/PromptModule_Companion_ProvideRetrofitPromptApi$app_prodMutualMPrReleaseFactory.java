/*
 * Supplies an IPromptsApi to the dependency graph by handing a Retrofit from the held provider to
 * the provider method on PromptModule's Companion object. Each get() call repeats the lookup and
 * the module call, because nothing here caches the result.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.prompt.IPromptsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromptModule_Companion_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory implements Factory<IPromptsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PromptModule_Companion_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPromptsApi get() {
    // The Retrofit is requested from the provider at call time, not at construction.
    return provideRetrofitPromptApi$app_prodMutualMPrRelease(retrofitProvider.get());
  }

  public static PromptModule_Companion_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PromptModule_Companion_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory(retrofitProvider);
  }

  public static IPromptsApi provideRetrofitPromptApi$app_prodMutualMPrRelease(Retrofit retrofit) {
    // A null from the Companion method makes checkNotNullFromProvides throw, so injection fails
    // rather than passing on null.
    return Preconditions.checkNotNullFromProvides(PromptModule.Companion.provideRetrofitPromptApi$app_prodMutualMPrRelease(retrofit));
  }
}
