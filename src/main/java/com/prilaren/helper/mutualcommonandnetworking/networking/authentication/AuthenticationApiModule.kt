/*
 * Dagger module that builds one singleton-scoped implementation of IAuthenticationApi from the
 * injected Retrofit instance and its configuration.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthenticationApiModule {
    @Provides
    @Singleton
    fun provideAuthenticationApi(retrofit: Retrofit): AuthenticationApi.IAuthenticationApi {
        return retrofit.create(AuthenticationApi.IAuthenticationApi::class.java)
    }
}
