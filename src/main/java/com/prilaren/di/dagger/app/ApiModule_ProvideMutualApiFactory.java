/*
 * Produces the MutualApi.IMutualApi service from a Retrofit instance through
 * ApiModule.provideMutualApi. get() obtains Retrofit from retrofitProvider on demand, so Retrofit
 * is resolved only when an API is requested. The static helper then delegates to the module and
 * rejects a null result.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.service.MutualApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Static factory for providing ApiModule's MutualApi dependency.
 */
public final class ApiModule_ProvideMutualApiFactory
        implements Factory<MutualApi.IMutualApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideMutualApiFactory(
            ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MutualApi.IMutualApi get() {
        return provideMutualApi(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideMutualApiFactory create(
            ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideMutualApiFactory(module, retrofitProvider);
    }

    public static MutualApi.IMutualApi provideMutualApi(ApiModule module, Retrofit retrofit) {
        // A null from the module fails here with NullPointerException, instead of surfacing later
        // at an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideMutualApi(retrofit));
    }
}
