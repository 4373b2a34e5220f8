/*
 * Builds the OkHttpClient binding from ApiModule and feeds it the MockFitInterceptor. The
 * interceptor comes from mockFitInterceptorProvider when get() runs, so a graph using this factory
 * also depends on the MockFitInterceptor binding. The static provideOkClient makes the module call
 * and the null check.
 */
package com.prilaren.di.dagger.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.obriren.mockfit.MockFitInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Static factory for providing ApiModule's OkHttpClient dependency.
 */
public final class ApiModule_ProvideOkClientFactory
        implements Factory<OkHttpClient> {
    private final ApiModule module;

    private final Provider<MockFitInterceptor> mockFitInterceptorProvider;

    public ApiModule_ProvideOkClientFactory(
            ApiModule module, Provider<MockFitInterceptor> mockFitInterceptorProvider) {
        this.module = module;
        this.mockFitInterceptorProvider = mockFitInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call resolves an interceptor and asks the module again; this class keeps no client
        // between calls.
        return provideOkClient(module, mockFitInterceptorProvider.get());
    }

    public static ApiModule_ProvideOkClientFactory create(
            ApiModule module, Provider<MockFitInterceptor> mockFitInterceptorProvider) {
        return new ApiModule_ProvideOkClientFactory(module, mockFitInterceptorProvider);
    }

    public static OkHttpClient provideOkClient(
            ApiModule module, MockFitInterceptor mockFitInterceptor) {
        return Preconditions.checkNotNullFromProvides(module.provideOkClient(mockFitInterceptor));
    }
}
