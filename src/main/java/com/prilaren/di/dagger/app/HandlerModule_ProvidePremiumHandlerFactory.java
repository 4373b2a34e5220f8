/*
 * Supplies PremiumInteractor from HandlerModule.providePremiumHandler with no other inputs; this
 * is a separate binding from MelviNiaModule's PremiumHandler. get() delegates to the static
 * providePremiumHandler, which calls the module and rejects null.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's PremiumInteractor dependency.
 */
public final class HandlerModule_ProvidePremiumHandlerFactory
        implements Factory<PremiumInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvidePremiumHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public PremiumInteractor get() {
        return providePremiumHandler(module);
    }

    public static HandlerModule_ProvidePremiumHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvidePremiumHandlerFactory(module);
    }

    public static PremiumInteractor providePremiumHandler(HandlerModule module) {
        // Each invocation calls the module again; this class does not store the result.
        return Preconditions.checkNotNullFromProvides(module.providePremiumHandler());
    }
}
