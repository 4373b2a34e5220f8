/*
 * Supplies LogoutInteractor from HandlerModule.provideLogoutHandler, which takes no arguments. The
 * factory holds only the module. get() and the static provideLogoutHandler share one path that
 * calls the module and rejects null with NullPointerException.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's LogoutInteractor dependency.
 */
public final class HandlerModule_ProvideLogoutHandlerFactory
        implements Factory<LogoutInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideLogoutHandlerFactory(
            HandlerModule module
    ) {
        this.module = module;
    }

    @Override
    public LogoutInteractor get() {
        // No instance is kept, so each call receives whatever the module returns at that moment.
        return provideLogoutHandler(module);
    }

    public static HandlerModule_ProvideLogoutHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideLogoutHandlerFactory(module);
    }

    public static LogoutInteractor provideLogoutHandler(HandlerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLogoutHandler());
    }
}
