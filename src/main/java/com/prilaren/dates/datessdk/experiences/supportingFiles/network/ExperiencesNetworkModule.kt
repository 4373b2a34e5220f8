/*
 * Dagger bindings that make ExperiencesRetrofitApi the ExperiencesApi and ExperiencesMemoryCache
 * the ExperiencesCache, each as a singleton.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
abstract class ExperiencesNetworkModule {
    @Binds
    @Singleton
    abstract fun provideExperiencesApi(api: ExperiencesRetrofitApi): ExperiencesApi

    @Singleton
    @Binds
    abstract fun provideExperiencesCache(memCache: ExperiencesMemoryCache): ExperiencesCache

    /**
     * Adds that same cache into the multibound Set<Cache>, so code that injects every Cache also
     * reaches this one.
     */
    @Binds
    @IntoSet
    @Singleton
    abstract fun provideECache(experiencesCache: ExperiencesCache): Cache
}
