/*
 * Supplies one shared ISettingsApi for the graph, letting Retrofit build it from the interface's
 * annotations using the Retrofit instance provided elsewhere.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.settings

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class SettingsApiModule {

    @Singleton
    @Provides
    fun provideSettingsEndpointApi(retrofit: Retrofit): SettingsEndpointApi.ISettingsApi {
        return retrofit.create(SettingsEndpointApi.ISettingsApi::class.java)
    }

}
