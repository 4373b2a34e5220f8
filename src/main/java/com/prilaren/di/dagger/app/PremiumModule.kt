/*
 * Binds the premium API and cache interfaces to their implementations; Dagger generates the
 * wiring, so no method has a body.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.PremiumRetrofitApi
import com.prilaren.cache.PremiumMemoryCache
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.premium.PremiumApi
import com.prilaren.premium.PremiumCache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class PremiumModule {
    /**
     * Puts the singleton PremiumCache, which resolves to PremiumMemoryCache, into the Set<Cache>
     * that the Tag, User and Prompt modules also add to.
     */
    @Binds @IntoSet @Singleton abstract fun provideCache(premiumCache: PremiumCache): Cache

    @Binds @Singleton abstract fun providePremiumApi(api: PremiumRetrofitApi): PremiumApi

    @Binds @Singleton abstract fun providePremiumCache(memCache: PremiumMemoryCache): PremiumCache
}
