/*
 * Dagger module that derives app-wide services from the Application: its application context, a
 * ResourceProvider over its resources and theme, its default SharedPreferences and its
 * AssetManager.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.preference.PreferenceManager
import com.prilaren.util.AndroidResourceProvider
import com.prilaren.util.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * What the app needs from the Application: its context, resources, assets and default
 * preferences.
 */
@Module
class ResourceProviderModule {

    @Provides
    @Singleton
    fun provideApplicationContext(app: Application): Context = app.applicationContext

    /**
     * The resources and theme passed in belong to the Application, not to any Activity.
     */
    @Provides
    @Singleton
    fun provideResourceProvider(app: Application): ResourceProvider =
        AndroidResourceProvider(app, app.resources, app.theme)

    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    @Provides
    @Singleton
    fun provideAssetManager(app: Application): AssetManager = app.assets
}
