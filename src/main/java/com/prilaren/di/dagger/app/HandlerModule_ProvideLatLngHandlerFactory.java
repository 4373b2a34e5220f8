/*
 * Supplies LocationInteractor through HandlerModule.provideLatLngHandler; despite the LatLng
 * naming, the bound type is LocationInteractor. get() routes through the static provider, which
 * checks the module's result for null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's LocationInteractor dependency.
 */
public final class HandlerModule_ProvideLatLngHandlerFactory
        implements Factory<LocationInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideLatLngHandlerFactory(
            HandlerModule module
    ) {
        this.module = module;
    }

    @Override
    public LocationInteractor get() {
        return provideLatLngHandler(module);
    }

    public static HandlerModule_ProvideLatLngHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideLatLngHandlerFactory(module);
    }

    public static LocationInteractor provideLatLngHandler(HandlerModule module) {
        // Called on every get(); a null return throws NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideLatLngHandler());
    }
}
