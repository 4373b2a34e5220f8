/*
 * Supplies PatchUserInteractor by delegating to HandlerModule.providePatchUserHandler. The
 * instance get() and the static create and provide methods let callers use it either as a Provider
 * or as a direct call with a module in hand.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.PatchUserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's PatchUserInteractor dependency.
 */
public final class HandlerModule_ProvidePatchUserHandlerFactory
        implements Factory<PatchUserInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvidePatchUserHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public PatchUserInteractor get() {
        return providePatchUserHandler(module);
    }

    public static HandlerModule_ProvidePatchUserHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvidePatchUserHandlerFactory(module);
    }

    public static PatchUserInteractor providePatchUserHandler(HandlerModule module) {
        // NullPointerException is thrown here if the module returns null, so no null
        // PatchUserInteractor leaves this method.
        return Preconditions.checkNotNullFromProvides(module.providePatchUserHandler());
    }
}
