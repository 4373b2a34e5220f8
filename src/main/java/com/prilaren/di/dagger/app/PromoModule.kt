/*
 * Binds PromoRetrofitApi as the single app-wide PromoApi, so anything injecting PromoApi receives
 * the Retrofit-backed implementation.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.apiInterfaces.PromoApi
import com.prilaren.api.retrofit.PromoRetrofitApi

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PromoModule {

    @Singleton
    @Binds
    abstract fun providePromoApi(api: PromoRetrofitApi): PromoApi
}
