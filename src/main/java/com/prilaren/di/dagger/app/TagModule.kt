/*
 * Binds the tag API to its Retrofit-backed class and the tag cache to its in-memory class, each as
 * a singleton.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.TagRetrofitApi
import com.prilaren.cache.TagMemoryCache
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.user.TagApi
import com.prilaren.user.TagCache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class TagModule {
    /**
     * Contributes the singleton TagCache to the multibound Set<Cache>, so the set holds the same
     * object injected as TagCache.
     */
    @Binds @IntoSet @Singleton abstract fun provideCache(tagCache: TagCache): Cache

    @Binds @Singleton abstract fun provideTagApi(api: TagRetrofitApi): TagApi

    @Binds @Singleton abstract fun provideTagCache(memCache: TagMemoryCache): TagCache
}
