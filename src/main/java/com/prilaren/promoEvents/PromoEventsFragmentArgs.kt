/*
 * Holds the three optional string arguments of the promo events screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys photoUrl, firstName and promoCode. toBundle
 * pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so values written
 * by one are read back unchanged by the other. Every field defaults to null, and a key missing on
 * read also becomes null.
 */
package com.prilaren.promoEvents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ConstantConditionIf")
data class PromoEventsFragmentArgs(
    val photoUrl: String? = null,
    val firstName: String? = null,
    val promoCode: String? = null
) : NavArgs {
    /**
     * Null fields are still written, so the key is present and holds null; fromBundle reads that
     * back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("firstName", this.firstName)
        result.putString("promoCode", this.promoCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["photoUrl"] = this.photoUrl
        result["firstName"] = this.firstName
        result["promoCode"] = this.promoCode
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoEventsFragmentArgs {
            // Set before any read so that, if the bundle still has to be unparcelled, this class's
            // loader is used.
            bundle.setClassLoader(PromoEventsFragmentArgs::class.java.classLoader)
            // Each key is checked first, so an absent key and a key stored as null both give null;
            // for example, a bundle holding only promoCode = "SPRING" yields (null, null,
            // "SPRING").
            val __photoUrl : String?
            if (bundle.containsKey("photoUrl")) {
                __photoUrl = bundle.getString("photoUrl")
            } else {
                __photoUrl = null
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
            } else {
                __firstName = null
            }
            val __promoCode : String?
            if (bundle.containsKey("promoCode")) {
                __promoCode = bundle.getString("promoCode")
            } else {
                __promoCode = null
            }
            return PromoEventsFragmentArgs(__photoUrl, __firstName, __promoCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoEventsFragmentArgs {
            // Values are read as String?, so these keys must only ever hold strings or null in the
            // handle.
            val __photoUrl : String?
            if (savedStateHandle.contains("photoUrl")) {
                __photoUrl = savedStateHandle["photoUrl"]
            } else {
                __photoUrl = null
            }
            val __firstName : String?
            if (savedStateHandle.contains("firstName")) {
                __firstName = savedStateHandle["firstName"]
            } else {
                __firstName = null
            }
            val __promoCode : String?
            if (savedStateHandle.contains("promoCode")) {
                __promoCode = savedStateHandle["promoCode"]
            } else {
                __promoCode = null
            }
            return PromoEventsFragmentArgs(__photoUrl, __firstName, __promoCode)
        }
    }
}
