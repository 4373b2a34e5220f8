/*
 * Dagger wiring for the filters layer. FiltersCache resolves to FiltersMemoryCache, FiltersApi
 * resolves to FiltersRetrofitApi, and the cache also joins the multibound set of Cache.
 */
package com.prilaren.api

import com.prilaren.api.retrofit.FiltersRetrofitApi
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
abstract class FiltersNetworkModule {
    /**
     * The set gets the scoped FiltersCache instance from the binding below.
     */
    @Binds
    @IntoSet
    @Singleton
    abstract fun provideFiltersCache(cache: FiltersCache): Cache

    @Binds
    @Singleton
    abstract fun provideFiltersApi(api: FiltersRetrofitApi): FiltersApi

    @Binds
    @Singleton
    abstract fun provideFiltersMemoryCache(memCache: FiltersMemoryCache): FiltersCache
}
