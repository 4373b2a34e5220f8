/*
 * Dagger module that creates one IExperiencesApi per singleton component by calling
 * Retrofit.create on the injected Retrofit instance.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.network

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class DatesApiModule {
    @Singleton
    @Provides
    fun provideDatesApi(retrofit: Retrofit): DatesApi.IExperiencesApi =
        retrofit.create(DatesApi.IExperiencesApi::class.java)
}
