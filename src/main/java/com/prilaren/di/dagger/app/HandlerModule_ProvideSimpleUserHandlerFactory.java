/*
 * Supplies SimpleUserInteractor through HandlerModule.provideSimpleUserHandler and needs only the
 * module. get() delegates to the static provideSimpleUserHandler, so both call styles run the same
 * module call and null check.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's SimpleUserInteractor dependency.
 */
public final class HandlerModule_ProvideSimpleUserHandlerFactory
        implements Factory<SimpleUserInteractor> {
    private final HandlerModule module;

    public HandlerModule_ProvideSimpleUserHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public SimpleUserInteractor get() {
        return provideSimpleUserHandler(module);
    }

    public static HandlerModule_ProvideSimpleUserHandlerFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvideSimpleUserHandlerFactory(module);
    }

    public static SimpleUserInteractor provideSimpleUserHandler(HandlerModule module) {
        // A null SimpleUserInteractor from the module ends here as a NullPointerException instead
        // of reaching an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideSimpleUserHandler());
    }
}
