/*
 * Supplies ZeroLatLngInteractor from HandlerModule.provideZeroLatLngHandler, which is distinct
 * from the LocationInteractor that the same module offers through provideLatLngHandler. get()
 * forwards to the static provider, which calls the module and rejects null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's ZeroLatLngInteractor dependency.
 */
public final class HandlerModule_ProvideZeroLatLngHandlerFactory
        implements Factory<ZeroLatLngInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideZeroLatLngHandlerFactory(
            HandlerModule module
    ) {
        this.module = module;
    }

    @Override
    public ZeroLatLngInteractor get() {
        return provideZeroLatLngHandler(module);
    }

    public static HandlerModule_ProvideZeroLatLngHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideZeroLatLngHandlerFactory(module);
    }

    public static ZeroLatLngInteractor provideZeroLatLngHandler(HandlerModule module) {
        // Runs the module method on each request; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideZeroLatLngHandler());
    }
}
