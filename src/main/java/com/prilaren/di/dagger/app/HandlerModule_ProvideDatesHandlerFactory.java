/*
 * Supplies DatesInteractor from HandlerModule.provideDatesHandler with no extra inputs. get()
 * forwards to the static provideDatesHandler, which calls the module each time and throws
 * NullPointerException if it yields null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.dates.datessdk.interactors.DatesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's DatesInteractor dependency.
 */
public final class HandlerModule_ProvideDatesHandlerFactory
        implements Factory<DatesInteractor> {
    /**
     * The only state; it is set once in the constructor and read by every get().
     */
    private final HandlerModule module;

    public HandlerModule_ProvideDatesHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public DatesInteractor get() {
        return provideDatesHandler(module);
    }

    public static HandlerModule_ProvideDatesHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideDatesHandlerFactory(module);
    }

    public static DatesInteractor provideDatesHandler(HandlerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDatesHandler());
    }
}
