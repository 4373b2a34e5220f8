/*
 * Wraps ApiModule.provideRetrofit as a Factory so Dagger can build a Retrofit on demand. On every
 * call, get() pulls an OkHttpClient and a Context from the providers and hands them to the module.
 * The static provideRetrofit makes the same call for callers that already hold the arguments.
 * Nothing is cached here, so each get() produces a new Retrofit.
 */
package com.prilaren.di.dagger.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Static factory for providing ApiModule's Retrofit dependency.
 */
public final class ApiModule_ProvideRetrofitFactory
        implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okClientProvider;

    private final Provider<Context> contextProvider;

    public ApiModule_ProvideRetrofitFactory(
            ApiModule module, Provider<OkHttpClient> okClientProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.okClientProvider = okClientProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, okClientProvider.get(), contextProvider.get());
    }

    public static ApiModule_ProvideRetrofitFactory create(
            ApiModule module, Provider<OkHttpClient> okClientProvider,
            Provider<Context> contextProvider) {
        return new ApiModule_ProvideRetrofitFactory(module, okClientProvider, contextProvider);
    }

    public static Retrofit provideRetrofit(ApiModule module, OkHttpClient okClient, Context context) {
        // A null from the module becomes a NullPointerException here, so callers never receive a
        // null Retrofit.
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okClient, context));
    }
}
