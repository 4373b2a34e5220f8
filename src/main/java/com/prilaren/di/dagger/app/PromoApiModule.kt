/*
 * Builds the promo endpoint interface from the shared Retrofit instance; Retrofit.create generates
 * the implementation, which is then kept as one singleton.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.endpointInterfaces.PromoEndpointApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class PromoApiModule {

    @Provides
    @Singleton
    fun providePromoEndpointApi(retrofit: Retrofit): PromoEndpointApi.IPromoApi =
        retrofit.create(PromoEndpointApi.IPromoApi::class.java)
}
