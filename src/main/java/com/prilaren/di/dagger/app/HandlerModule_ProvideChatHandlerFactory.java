/*
 * Supplies ChatInteractor by calling HandlerModule.provideChatHandler, with no other dependencies.
 * get() and the static provideChatHandler share the same path, and a null from the module ends in
 * NullPointerException.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's ChatInteractor dependency.
 */
public final class HandlerModule_ProvideChatHandlerFactory
        implements Factory<ChatInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideChatHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public ChatInteractor get() {
        return provideChatHandler(module);
    }

    public static HandlerModule_ProvideChatHandlerFactory create(HandlerModule module) {
        return new HandlerModule_ProvideChatHandlerFactory(module);
    }

    /**
     * Takes only the module, so callers can obtain a ChatInteractor without constructing this
     * factory.
     */
    public static ChatInteractor provideChatHandler(HandlerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideChatHandler());
    }
}
