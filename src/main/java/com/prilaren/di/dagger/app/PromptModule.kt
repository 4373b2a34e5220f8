/*
 * Wires prompt data access: Retrofit generates IPromptsApi from the shared Retrofit, while
 * PromptApi and PromptCache are bound to their Retrofit-backed and in-memory classes, each as a
 * singleton.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.PromptRetrofitApi
import com.prilaren.cache.PromptMemoryCache
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.prompt.IPromptsApi
import com.prilaren.user.PromptApi
import com.prilaren.user.PromptCache

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

@Module
abstract class PromptModule {

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        internal fun provideRetrofitPromptApi(retrofit: Retrofit): IPromptsApi =
            retrofit.create(IPromptsApi::class.java)
    }

    /**
     * The cache added to Set<Cache> is the same singleton that is injected as PromptCache.
     */
    @Binds @IntoSet @Singleton abstract fun provideCache(promptCache: PromptCache): Cache

    @Binds @Singleton abstract fun providePromptApi(api: PromptRetrofitApi): PromptApi

    @Binds @Singleton abstract fun providePromptCache(memCache: PromptMemoryCache): PromptCache
}
