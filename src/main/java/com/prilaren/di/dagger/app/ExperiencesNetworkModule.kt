/*
 * Tells Dagger which concrete classes back the experiences network interfaces, each as one shared
 * instance, and also adds the experiences cache to the app-wide set of Cache objects.
 */
package com.prilaren.di.dagger.app

import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.experiences.supportingFiles.network.ExperiencesApi
import com.prilaren.experiences.supportingFiles.network.ExperiencesCache
import com.prilaren.experiences.supportingFiles.network.ExperiencesMemoryCache
import com.prilaren.experiences.supportingFiles.network.ExperiencesRetrofitApi
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
abstract class ExperiencesNetworkModule {
    @Binds
    @Singleton
    abstract fun provideExperiencesApi(api: ExperiencesRetrofitApi): ExperiencesApi

    @Binds
    @Singleton
    abstract fun provideExperiencesCache(memCache: ExperiencesMemoryCache): ExperiencesCache

    /**
     * Resolves through the ExperiencesCache binding, so the set entry is the same singleton memory
     * cache rather than a second instance.
     */
    @Binds
    @IntoSet
    @Singleton
    abstract fun provideECache(experiencesCache: ExperiencesCache): Cache
}
