/*
 * Builds the okhttp3 CookieJar binding from ApiModule, which needs the Application. Each get()
 * resolves the Application from appProvider and hands it, with the module, to the static
 * provideCookieJar, which rejects a null jar.
 */
package com.prilaren.di.dagger.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

/**
 * Static factory for providing ApiModule's CookieJar dependency.
 */
public final class ApiModule_ProvideCookieJarFactory
        implements Factory<CookieJar> {
    private final ApiModule module;

    private final Provider<Application> appProvider;

    public ApiModule_ProvideCookieJarFactory(
            ApiModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public CookieJar get() {
        // The Application is fetched here rather than in the constructor, so the provider is only
        // queried when a CookieJar is actually requested.
        return provideCookieJar(module, appProvider.get());
    }

    public static ApiModule_ProvideCookieJarFactory create(
            ApiModule module, Provider<Application> appProvider) {
        return new ApiModule_ProvideCookieJarFactory(module, appProvider);
    }

    public static CookieJar provideCookieJar(ApiModule module, Application app) {
        return Preconditions.checkNotNullFromProvides(module.provideCookieJar(app));
    }
}
