/*
 * Holds one required Int navigation argument, httpCode, and converts it to and from a Bundle or a
 * SavedStateHandle. Every writer and reader uses the same key "httpCode", so a value written by
 * toBundle reads back unchanged through fromBundle. Both readers throw IllegalArgumentException
 * when the key is absent, because the argument has no default.
 */
package com.prilaren.ysaPromotion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class YSAPromotionFragmentArgs(
    val httpCode: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("httpCode", this.httpCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("httpCode", this.httpCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YSAPromotionFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = YSAPromotionFragmentArgs::class.java.classLoader
            val __httpCode : Int
            // The key is checked first because getInt returns 0 for a missing key, and 0 would
            // otherwise pass as a real code.
            if (bundle.containsKey("httpCode")) {
                __httpCode = bundle.getInt("httpCode")
            } else {
                throw IllegalArgumentException("Required argument \"httpCode\" is missing and does not have an android:defaultValue")
            }
            return YSAPromotionFragmentArgs(__httpCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YSAPromotionFragmentArgs {
            val __httpCode : Int?
            if (savedStateHandle.contains("httpCode")) {
                __httpCode = savedStateHandle["httpCode"]
                // A SavedStateHandle can hold null under a present key, so null is rejected here;
                // after this check the value is smart-cast to Int at the return.
                if (__httpCode == null) {
                    throw IllegalArgumentException("Argument \"httpCode\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"httpCode\" is missing and does not have an android:defaultValue")
            }
            return YSAPromotionFragmentArgs(__httpCode)
        }
    }
}
