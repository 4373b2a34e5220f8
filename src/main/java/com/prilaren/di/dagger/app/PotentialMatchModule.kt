/*
 * Creates the RetrofitPotentialMatchesApi implementation from the Retrofit instance another module
 * provides, so it uses that instance's base URL and converters, once per component.
 */
package com.prilaren.di.dagger.app

import com.prilaren.matching.RetrofitPotentialMatchesApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

@Module
abstract class PotentialMatchModule {

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        internal fun provideRetrofitPotentialMatchApi(retrofit: Retrofit): RetrofitPotentialMatchesApi =
            retrofit.create(RetrofitPotentialMatchesApi::class.java)
    }
}
