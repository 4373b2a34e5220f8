/*
 * Binds the user API and the in-memory user cache, adds that cache to the shared Set<Cache>, and
 * exposes signed-in-user values from SharedPreferences under @Named qualifiers. The preference
 * providers are unscoped, so each injection reads the preference again and sees its value at that
 * moment rather than at component creation.
 */
package com.prilaren.di.dagger.app

import android.content.SharedPreferences

import com.prilaren.api.retrofit.UserRetrofitApi
import com.prilaren.cache.UserMemoryCache
import com.prilaren.helper.mutualcommonandnetworking.networking.cache.Cache
import com.prilaren.user.UserApi
import com.prilaren.user.UserCache

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
abstract class UserModule {
    @Binds @IntoSet @Singleton abstract fun provideCache(userCache: UserCache): Cache

    @Binds @Singleton abstract fun provideUserApi(api: UserRetrofitApi): UserApi

    @Binds @Singleton abstract fun provideUserCache(memCache: UserMemoryCache): UserCache

    /**
     * The companion holds the static providers; in the first, a stored id of "42" yields 42, while
     * an empty or non-numeric string falls back to 0 through toLongOrNull.
     */
    @Module
    companion object {
        /**
         * The signed-in user's id as a number, read from the same preference as the String id;
         * 0 when none is stored.
         */
        @Provides
        @JvmStatic
        @Named("user_id")
        fun provideSignedInUserId(pref: SharedPreferences): Long =
            pref.getString("user__id", "")?.toLongOrNull() ?: 0L

        /**
         * Defaults to false when the key has never been written.
         */
        @Provides
        @JvmStatic
        @Named("is_firebase_auth")
        fun provideIsPhoneAuth(pref: SharedPreferences): Boolean =
            pref.getBoolean("is_firebase_auth", false)

        /**
         * Returns an empty string, never null, when no token is stored.
         */
        @Provides
        @JvmStatic
        @Named("firebase_auth_access_token")
        fun providePhoneAuthAccessToken(pref: SharedPreferences): String =
            pref.getString("firebase_auth_access_token", "") ?: ""

        /**
         * Like the flag above, false when the key is absent.
         */
        @Provides
        @JvmStatic
        @Named("is_30_or_over")
        fun provideIs30Over(pref: SharedPreferences): Boolean = pref.getBoolean("is_30_or_over", false)
    }
}
