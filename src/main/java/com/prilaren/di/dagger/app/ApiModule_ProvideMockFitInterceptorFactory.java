/*
 * Supplies a MockFitInterceptor by passing a Context to ApiModule.provideMockFitInterceptor. The
 * constructor only stores the module and a Context provider. Each get() pulls a Context from that
 * provider and routes through the static provideMockFitInterceptor, which throws
 * NullPointerException if the module returns null.
 */
package com.prilaren.di.dagger.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.obriren.mockfit.MockFitInterceptor;

import javax.inject.Provider;

/**
 * Static factory for providing ApiModule's MockFitInterceptor dependency.
 */
public final class ApiModule_ProvideMockFitInterceptorFactory
        implements Factory<MockFitInterceptor> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    public ApiModule_ProvideMockFitInterceptorFactory(
            ApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MockFitInterceptor get() {
        return provideMockFitInterceptor(module, contextProvider.get());
    }

    public static ApiModule_ProvideMockFitInterceptorFactory create(
            ApiModule module, Provider<Context> contextProvider) {
        return new ApiModule_ProvideMockFitInterceptorFactory(module, contextProvider);
    }

    /**
     * Static so that a caller holding a module and a Context can build the interceptor directly,
     * without a factory instance.
     */
    public static MockFitInterceptor provideMockFitInterceptor(
            ApiModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideMockFitInterceptor(context));
    }
}
