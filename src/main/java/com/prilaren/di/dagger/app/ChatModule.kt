/*
 * Binds ChatApi to ChatRetrofitApi under the Singleton scope, so every ChatApi consumer shares one
 * instance.
 */
package com.prilaren.di.dagger.app

import com.prilaren.api.retrofit.ChatRetrofitApi
import com.prilaren.chat.network.ChatApi

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ChatModule {

    @Singleton
    @Binds
    abstract fun provideChatApi(api: ChatRetrofitApi): ChatApi

}
