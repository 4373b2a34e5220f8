/*
 * Wires admirers data access: AdmirersApi resolves to AdmirersRetrofitApi, and AdmirersCache
 * resolves to AdmirersMemoryCache; that same singleton cache instance is also added to the app's
 * Set<Cache>.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.apiInterfaces.AdmirersApi
import com.prilaren.api.cache.AdmirersCache
import com.prilaren.api.memoryCache.AdmirersMemoryCache
import com.prilaren.api.retrofit.AdmirersRetrofitApi
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class AdmirersModule {

    @Singleton
    @Binds
    abstract fun provideAdmirersApi(api: AdmirersRetrofitApi): AdmirersApi

    @Singleton
    @Binds
    abstract fun provideAdmirersMemoryCache(memCache: AdmirersMemoryCache): AdmirersCache

    /**
     * Contributing to the Cache multibinding means anything injecting Set<Cache> also reaches the
     * admirers memory cache.
     */
    @IntoSet
    @Binds
    @Singleton
    abstract fun provideAdmirersCache(admirersCache: AdmirersCache): Cache
}
