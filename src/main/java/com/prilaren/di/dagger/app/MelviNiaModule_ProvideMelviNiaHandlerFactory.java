package com.prilaren.di.dagger.app;

import com.prilaren.helper.MelviNiaHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing MelviNiaModule's MelviNiaHandler dependency.
 */
public final class MelviNiaModule_ProvideMelviNiaHandlerFactory
        implements Factory<MelviNiaHandler> {
    private final MelviNiaModule module;

    public MelviNiaModule_ProvideMelviNiaHandlerFactory(MelviNiaModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again. No MelviNiaHandler is stored by this factory.
     */
    @Override
    public MelviNiaHandler get() {
        return provideMelviNiaHandler(module);
    }

    public static MelviNiaModule_ProvideMelviNiaHandlerFactory create(
            MelviNiaModule module) {
        return new MelviNiaModule_ProvideMelviNiaHandlerFactory(module);
    }

    /**
     * If the module returns null, this throws NullPointerException rather than passing null on.
     */
    public static MelviNiaHandler provideMelviNiaHandler(MelviNiaModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMelviNiaHandler());
    }
}
