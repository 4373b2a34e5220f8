/*
 * Wires the settings layer: SettingsRetrofitApi serves SettingsApi, SettingsMemoryCache serves
 * SettingsCache, and that singleton cache is also added to the multibound Set<Cache>.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
abstract class SettingsNetworkModule {

    @Binds
    @Singleton
    abstract fun provideSettingsApi(api: SettingsRetrofitApi): SettingsApi

    /**
     * Contributes the SettingsCache binding to the Set<Cache> multibinding.
     */
    @Binds
    @Singleton
    @IntoSet
    abstract fun provideSettingsCache(cache: SettingsCache): Cache

    @Binds
    @Singleton
    abstract fun provideSettingsMemoryCache(memCache: SettingsMemoryCache): SettingsCache

}
