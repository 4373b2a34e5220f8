/*
 * Hilt module that creates the Retrofit endpoint interface once per application from the injected
 * Retrofit instance, for MiscellaneousRetrofitApi to use.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MiscellaneousApiModule {

    @Provides
    @Singleton
    fun provideMiscellaneousApi(retrofit: Retrofit): MiscellaneousApi.IMiscellaneousApi {
        return retrofit.create(MiscellaneousApi.IMiscellaneousApi::class.java)
    }
}
