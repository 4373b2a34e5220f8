/*
 * Carries the single isNewUser flag for the interests screen, converting it to and from a Bundle
 * or a SavedStateHandle under the key "isNewUser". Both directions use the same key, so a value
 * written by toBundle or toSavedStateHandle reads back unchanged. An absent key yields false in
 * both readers.
 */
package com.prilaren.editVersion3.interests

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InterestsFragmentArgs(
        val isNewUser: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isNewUser", this.isNewUser)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isNewUser", this.isNewUser)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): InterestsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = InterestsFragmentArgs::class.java.classLoader
                val __isNewUser : Boolean
                if (bundle.containsKey("isNewUser")) {
                __isNewUser = bundle.getBoolean("isNewUser")
                } else {
                __isNewUser = false
                }
            return InterestsFragmentArgs(__isNewUser)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InterestsFragmentArgs {
            val __isNewUser : Boolean?
            if (savedStateHandle.contains("isNewUser")) {
                __isNewUser = savedStateHandle["isNewUser"]
                // The key can be present with a null value here, and that case throws instead of
                // falling back to false. Only an absent key gets the default.
                if (__isNewUser == null) {
                    throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
                }
            } else {
                __isNewUser = false
            }
            return InterestsFragmentArgs(
                    isNewUser = __isNewUser
            )
        }
    }
}
