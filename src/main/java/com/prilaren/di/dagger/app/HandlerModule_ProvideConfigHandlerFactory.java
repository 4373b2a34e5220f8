/*
 * Supplies ConfigFile from HandlerModule.provideConfigHandler and needs only the module. Each
 * get() delegates to the static provideConfigHandler, so the module method runs on every request
 * and nothing is cached here.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.ConfigFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's ConfigFile dependency.
 */
public final class HandlerModule_ProvideConfigHandlerFactory
        implements Factory<ConfigFile> {
    private final HandlerModule module;

    public HandlerModule_ProvideConfigHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public ConfigFile get() {
        return provideConfigHandler(module);
    }

    public static HandlerModule_ProvideConfigHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideConfigHandlerFactory(module);
    }

    public static ConfigFile provideConfigHandler(HandlerModule module) {
        // A null ConfigFile from the module is rejected with NullPointerException instead of being
        // returned to the caller.
        return Preconditions.checkNotNullFromProvides(module.provideConfigHandler());
    }
}
