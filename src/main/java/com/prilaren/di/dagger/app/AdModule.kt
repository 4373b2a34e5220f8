/*
 * Binds AdRetrofitApi as the single app-wide AdApi, so anything injecting AdApi receives the
 * Retrofit-backed implementation.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.apiInterfaces.AdApi
import com.prilaren.api.retrofit.AdRetrofitApi

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class AdModule {

    @Singleton
    @Binds
    abstract fun provideUserApi(api: AdRetrofitApi): AdApi
}
