/*
 * Holds the two boolean arguments of the preferences screen and moves them between this data
 * class, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write both values under
 * fixed string keys. fromBundle and fromSavedStateHandle read the same keys back, so a value
 * written by one side and read by the other yields an equal object. The key strings must stay
 * identical across all four methods, because a mismatched key is treated as absent and silently
 * read as false.
 */
package com.prilaren.preferences

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreferencesFragmentArgs(
    val shouldBeDarkOnExit: Boolean = false,
    val isSpeedDating: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
        result.putBoolean("isSpeedDating", this.isSpeedDating)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
        result.set("isSpeedDating", this.isSpeedDating)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferencesFragmentArgs {
            bundle.classLoader = PreferencesFragmentArgs::class.java.classLoader
            val __shouldBeDarkOnExit : Boolean
            // An absent key falls back to false, the same as the constructor default, so an empty
            // Bundle yields PreferencesFragmentArgs(false, false).
            if (bundle.containsKey("shouldBeDarkOnExit")) {
                __shouldBeDarkOnExit = bundle.getBoolean("shouldBeDarkOnExit")
            } else {
                __shouldBeDarkOnExit = false
            }
            val __isSpeedDating : Boolean
            if (bundle.containsKey("isSpeedDating")) {
                __isSpeedDating = bundle.getBoolean("isSpeedDating")
            } else {
                __isSpeedDating = false
            }
            return PreferencesFragmentArgs(__shouldBeDarkOnExit, __isSpeedDating)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PreferencesFragmentArgs {
            val __shouldBeDarkOnExit : Boolean?
            if (savedStateHandle.contains("shouldBeDarkOnExit")) {
                __shouldBeDarkOnExit = savedStateHandle["shouldBeDarkOnExit"]
                // Unlike fromBundle, a key that is present but holds null is rejected with
                // IllegalArgumentException. Only an absent key defaults to false.
                if (__shouldBeDarkOnExit == null) {
                    throw IllegalArgumentException("Argument \"shouldBeDarkOnExit\" of type boolean does not support null values")
                }
            } else {
                __shouldBeDarkOnExit = false
            }
            val __isSpeedDating : Boolean?
            if (savedStateHandle.contains("isSpeedDating")) {
                __isSpeedDating = savedStateHandle["isSpeedDating"]
                if (__isSpeedDating == null) {
                    throw IllegalArgumentException("Argument \"isSpeedDating\" of type boolean does not support null values")
                }
            } else {
                __isSpeedDating = false
            }
            return PreferencesFragmentArgs(__shouldBeDarkOnExit, __isSpeedDating)
        }
    }
}
