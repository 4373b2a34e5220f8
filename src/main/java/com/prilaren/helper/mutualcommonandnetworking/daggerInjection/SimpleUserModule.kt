/*
 * Provides the signed-in user id, read from SharedPreferences, as a String qualified by the name
 * user__id.
 */
package com.prilaren.helper.mutualcommonandnetworking.daggerInjection

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class SimpleUserModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        @Named("user__id")
        fun provideSignedInUserId(
                pref: SharedPreferences
        ): String {
            // A missing key returns the default, and the elvis also turns a null result into an
            // empty string.
            return pref.getString("user__id", "") ?: ""
        }

    }
}
