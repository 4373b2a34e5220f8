/*
 * Binds AuthApi to AuthenticationRetrofitApi, so the repository's AuthApi dependency receives the
 * Retrofit-backed implementation.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AuthenticationNetworkModule {

    @Binds
    @Singleton
    abstract fun provideAuthenticationApi(api: AuthenticationRetrofitApi): AuthApi

}
