/*
 * Supplies Pref by calling HandlerModule.providePref. get() forwards to the static providePref,
 * which asks the module each time and throws NullPointerException on a null result.
 */
package com.prilaren.di.dagger.app;

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.Pref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static factory for providing HandlerModule's Pref dependency.
 */
public final class HandlerModule_ProvidePrefFactory
        implements Factory<Pref> {
    /**
     * Held final so that every get() consults the same module instance.
     */
    private final HandlerModule module;

    public HandlerModule_ProvidePrefFactory(HandlerModule module) {
        this.module = module;
    }

    @Override
    public Pref get() {
        return providePref(module);
    }

    public static HandlerModule_ProvidePrefFactory create(
            HandlerModule module) {
        return new HandlerModule_ProvidePrefFactory(module);
    }

    public static Pref providePref(HandlerModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePref());
    }
}
