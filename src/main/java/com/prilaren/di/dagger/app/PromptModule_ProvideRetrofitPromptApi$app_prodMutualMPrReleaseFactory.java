/*
 * Supplies an IPromptsApi by passing a Retrofit from the held provider to the static PromptModule
 * provider method and rejecting a null result. Every get() call goes through the provider and the
 * module method again, since no instance is kept.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.prompt.IPromptsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromptModule_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory implements Factory<IPromptsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PromptModule_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPromptsApi get() {
    // The Retrofit provider is resolved here on each call.
    return provideRetrofitPromptApi$app_prodMutualMPrRelease(retrofitProvider.get());
  }

  public static PromptModule_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PromptModule_ProvideRetrofitPromptApi$app_prodMutualMPrReleaseFactory(retrofitProvider);
  }

  public static IPromptsApi provideRetrofitPromptApi$app_prodMutualMPrRelease(Retrofit retrofit) {
    // checkNotNullFromProvides throws if PromptModule returns null, so get() always returns a
    // non-null API or fails.
    return Preconditions.checkNotNullFromProvides(PromptModule.provideRetrofitPromptApi$app_prodMutualMPrRelease(retrofit));
  }
}
