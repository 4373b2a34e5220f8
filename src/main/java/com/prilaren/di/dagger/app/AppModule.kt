/*
 * Provides one ExternalNavigationUtility per component, built from the Application that
 * AppComponent's builder binds.
 */
package com.prilaren.di.dagger.app

import android.app.Application

import com.prilaren.nav.ExternalNavigationUtility

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideExternalNavUtil(app: Application): ExternalNavigationUtility {
        return ExternalNavigationUtility(app)
    }
}
