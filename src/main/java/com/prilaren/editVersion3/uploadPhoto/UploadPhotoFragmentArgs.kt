/*
 * Carries the one optional isNewUser flag for the upload-photo screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "isNewUser". Both readers fall back to false when
 * the key is absent. So a round trip through toBundle and fromBundle, or through
 * toSavedStateHandle and fromSavedStateHandle, gives back an equal object.
 */
package com.prilaren.editVersion3.uploadPhoto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UploadPhotoFragmentArgs(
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
        fun fromBundle(bundle: Bundle): UploadPhotoFragmentArgs {
            bundle.classLoader = UploadPhotoFragmentArgs::class.java.classLoader
            val __isNewUser : Boolean
            // A missing key gives false, which matches the constructor default. Bundle.getBoolean
            // also returns false for a missing key, so this check only makes the default explicit.
            if (bundle.containsKey("isNewUser")) {
                __isNewUser = bundle.getBoolean("isNewUser")
            } else {
                __isNewUser = false
            }
            return UploadPhotoFragmentArgs(__isNewUser)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UploadPhotoFragmentArgs {
            val __isNewUser : Boolean?
            if (savedStateHandle.contains("isNewUser")) {
                __isNewUser = savedStateHandle["isNewUser"]
                // A key that is present but holds null is rejected instead of defaulted, because
                // the field is a non-null Boolean.
                if (__isNewUser == null) {
                    throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
                }
            } else {
                __isNewUser = false
            }
            return UploadPhotoFragmentArgs(__isNewUser)
        }
    }
}
