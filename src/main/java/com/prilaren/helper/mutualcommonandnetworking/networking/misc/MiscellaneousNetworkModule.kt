/*
 * Binds MiscApi to MiscellaneousRetrofitApi as a singleton, so injecting MiscApi, as
 * MiscellaneousRepository does, yields the Retrofit-backed wrapper.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.misc

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MiscellaneousNetworkModule {
    @Binds
    @Singleton
    abstract fun provideMiscellaneousApi(api: MiscellaneousRetrofitApi): MiscApi
}
