/*
 * Binds the filters data layer: FiltersApi resolves to FiltersRetrofitApi and FiltersCache to
 * FiltersMemoryCache, each as one app-wide instance shared by every injector.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.apiInterfaces.FiltersApi
import com.prilaren.api.cache.FiltersCache
import com.prilaren.api.memoryCache.FiltersMemoryCache
import com.prilaren.api.retrofit.FiltersRetrofitApi
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class FiltersNetworkModule {

    @Singleton
    @Binds
    abstract fun provideFiltersApi(api: FiltersRetrofitApi): FiltersApi

    @Singleton
    @Binds
    abstract fun provideFiltersMemoryCache(memCache: FiltersMemoryCache): FiltersCache

    /**
     * Adds that same FiltersCache singleton to the Set<Cache> multibinding, so it appears
     * alongside the other caches wherever Set<Cache> is injected.
     */
    @Singleton
    @Binds
    @IntoSet
    abstract fun provideFiltersCache(cache: FiltersCache): Cache
}
