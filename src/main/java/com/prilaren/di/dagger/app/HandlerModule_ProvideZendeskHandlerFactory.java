package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's MelviNiaInteractor dependency.
 */
public final class HandlerModule_ProvideZendeskHandlerFactory
        implements Factory<MelviNiaInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideZendeskHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    /**
     * The bound type is MelviNiaInteractor, whatever the method is called. Each call asks the
     * module again, with nothing cached.
     */
    @Override
    public MelviNiaInteractor get() {
        return provideZendeskHandler(module);
    }

    public static HandlerModule_ProvideZendeskHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideZendeskHandlerFactory(module);
    }

    /**
     * If the module returns null, this throws NullPointerException instead of returning it.
     */
    public static MelviNiaInteractor provideZendeskHandler(HandlerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideZendeskHandler());
    }
}
