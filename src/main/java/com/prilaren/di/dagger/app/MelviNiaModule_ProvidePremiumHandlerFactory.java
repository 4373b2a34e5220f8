/*
 * Supplies PremiumHandler from MelviNiaModule.providePremiumHandler, a separate type from
 * HandlerModule's PremiumInteractor. get() routes through the static providePremiumHandler, which
 * calls the module each time and rejects a null result.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.PremiumHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing MelviNiaModule's PremiumHandler dependency.
 */
public final class MelviNiaModule_ProvidePremiumHandlerFactory
        implements Factory<PremiumHandler> {
    /**
     * The only state; every get() asks this module.
     */
    private final MelviNiaModule module;

    public MelviNiaModule_ProvidePremiumHandlerFactory(MelviNiaModule module) {
        this.module = module;
    }

    @Override
    public PremiumHandler get() {
        return providePremiumHandler(module);
    }

    public static MelviNiaModule_ProvidePremiumHandlerFactory create(
            MelviNiaModule module) {
        return new MelviNiaModule_ProvidePremiumHandlerFactory(module);
    }

    public static PremiumHandler providePremiumHandler(MelviNiaModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePremiumHandler());
    }
}
