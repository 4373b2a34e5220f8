/*
 * Builds the filters endpoint interface from the shared Retrofit instance; Retrofit.create
 * generates the implementation, which is then kept as one singleton.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.endpointInterfaces.FiltersEndpointApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class FiltersApiModule {

    @Provides
    @Singleton
    fun provideFiltersEndpointApi(retrofit: Retrofit): FiltersEndpointApi.IFiltersApi =
        retrofit.create(FiltersEndpointApi.IFiltersApi::class.java)
}
