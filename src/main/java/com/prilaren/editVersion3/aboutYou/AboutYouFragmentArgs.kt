/*
 * Carries one boolean navigation argument, stored under the key "isNewUser", between a Bundle or a
 * SavedStateHandle and a typed data class. The two to-methods write the flag under that key. The
 * companion's from-methods read it back and fall back to false when the key is absent.
 */
package com.prilaren.editVersion3.aboutYou

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AboutYouFragmentArgs(
    val isNewUser: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isNewUser", this.isNewUser)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isNewUser", this.isNewUser)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AboutYouFragmentArgs {
            bundle.setClassLoader(AboutYouFragmentArgs::class.java.classLoader)
            val __isNewUser: Boolean
            // A missing key yields false, matching the constructor default, so an empty Bundle
            // gives isNewUser = false.
            if (bundle.containsKey("isNewUser")) {
                __isNewUser = bundle.getBoolean("isNewUser")
            } else {
                __isNewUser = false
            }
            return AboutYouFragmentArgs(__isNewUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AboutYouFragmentArgs {
            val __isNewUser: Boolean?
            if (savedStateHandle.contains("isNewUser")) {
                __isNewUser = savedStateHandle["isNewUser"]
                // A key that is present but holds null is rejected with an exception instead of
                // defaulting, unlike a missing key.
                if (__isNewUser == null) {
                    throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
                }
            } else {
                __isNewUser = false
            }
            return AboutYouFragmentArgs(__isNewUser)
        }
    }
}
