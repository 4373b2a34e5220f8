/*
 * Dagger module that builds the Retrofit proxy for IFiltersApi from the injected Retrofit, scoped
 * as a singleton.
 */
package com.prilaren.api

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class FiltersApiModule {
    @Singleton
    @Provides
    fun provideFiltersEndpointApi(retrofit: Retrofit): FiltersEndpointApi.IFiltersApi =
        retrofit.create(FiltersEndpointApi.IFiltersApi::class.java)
}
