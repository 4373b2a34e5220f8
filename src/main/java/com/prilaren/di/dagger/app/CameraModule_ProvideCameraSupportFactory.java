/*
 * Supplies CameraSupport from CameraModule, which takes both a Context and SharedPreferences. The
 * two providers are held separately. Both are resolved in get(), Context first and then
 * SharedPreferences, before the static provideCameraSupport hands them to the module and rejects a
 * null result.
 */
package com.prilaren.di.dagger.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilaren.editVersion3.verifyIdentity.camera.CameraSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static factory for providing CameraModule's CameraSupport dependency.
 */
public final class CameraModule_ProvideCameraSupportFactory
        implements Factory<CameraSupport> {
    private final CameraModule module;

    private final Provider<Context> contextProvider;

    /**
     * Source of the SharedPreferences passed as the second argument to
     * CameraModule.provideCameraSupport.
     */
    private final Provider<SharedPreferences> prefProvider;

    public CameraModule_ProvideCameraSupportFactory(CameraModule module,
                                                    Provider<Context> contextProvider, Provider<SharedPreferences> prefProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prefProvider = prefProvider;
    }

    @Override
    public CameraSupport get() {
        // Both providers are queried on every call, so each CameraSupport request resolves its
        // Context and preferences again.
        return provideCameraSupport(module, contextProvider.get(), prefProvider.get());
    }

    public static CameraModule_ProvideCameraSupportFactory create(
            CameraModule module, Provider<Context> contextProvider, Provider<SharedPreferences> prefProvider) {
        return new CameraModule_ProvideCameraSupportFactory(module, contextProvider, prefProvider);
    }

    public static CameraSupport provideCameraSupport(
            CameraModule module, Context ctx, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideCameraSupport(ctx, sharedPreferences));
    }
}
