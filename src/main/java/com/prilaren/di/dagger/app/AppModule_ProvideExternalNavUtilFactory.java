/*
 * Supplies ExternalNavigationUtility from AppModule, built from the Application. create() and the
 * constructor only store the module and appProvider. The work happens in get(), which resolves the
 * Application and passes it to the static provideExternalNavUtil.
 */
package com.prilaren.di.dagger.app;

import android.app.Application;

import com.prilaren.nav.ExternalNavigationUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static factory for providing AppModule's ExternalNavigationUtility dependency.
 */
public final class AppModule_ProvideExternalNavUtilFactory
        implements Factory<ExternalNavigationUtility> {
    private final AppModule module;

    private final Provider<Application> appProvider;

    public AppModule_ProvideExternalNavUtilFactory(
            AppModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public ExternalNavigationUtility get() {
        return provideExternalNavUtil(module, appProvider.get());
    }

    public static AppModule_ProvideExternalNavUtilFactory create(
            AppModule module, Provider<Application> appProvider) {
        return new AppModule_ProvideExternalNavUtilFactory(module, appProvider);
    }

    public static ExternalNavigationUtility provideExternalNavUtil(
            AppModule module, Application app) {
        // checkNotNullFromProvides turns a null from provideExternalNavUtil into a
        // NullPointerException, so values of this type handed out here are never null.
        return Preconditions.checkNotNullFromProvides(module.provideExternalNavUtil(app));
    }
}
