/*
 * Maps the AgoraApi interface to its Retrofit-based implementation.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.AgoraRetrofitApi
import com.prilaren.videoCall.agora.AgoraApi

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class AgoraModule {

    /**
     * Dagger has to build AgoraRetrofitApi itself and then shares one instance.
     */
    @Binds
    @Singleton
    abstract fun provideAgoraApi(api: AgoraRetrofitApi): AgoraApi

}
