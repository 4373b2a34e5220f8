/*
 * Holds the one navigation argument for the distance slider destination and turns it into, or
 * reads it back from, a Bundle or SavedStateHandle under the key "isInSpeedDating". Both readers
 * return false when the key is absent, which matches the constructor default.
 */
package com.prilaren.filters.dataCollection.distanceSlider

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DistanceSliderFragmentArgs(
    val isInSpeedDating : Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putBoolean("isInSpeedDating", this@DistanceSliderFragmentArgs.isInSpeedDating)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["isInSpeedDating"] = this.isInSpeedDating
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DistanceSliderFragmentArgs {
            bundle.classLoader = DistanceSliderFragmentArgs::class.java.classLoader
            val __isInSpeedDating : Boolean
            // An absent key gives false, the same default that toBundle and the constructor use.
            if (bundle.containsKey("isInSpeedDating")) {
                __isInSpeedDating = bundle.getBoolean("isInSpeedDating")
            } else {
                __isInSpeedDating = false
            }
            return DistanceSliderFragmentArgs(__isInSpeedDating)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DistanceSliderFragmentArgs {
            val __isInSpeedDating : Boolean?
            if (savedStateHandle.contains("isInSpeedDating")) {
                __isInSpeedDating = savedStateHandle["isInSpeedDating"]
                // A key that is present but holds null is rejected with an exception, not
                // defaulted, unlike a missing key.
                if (__isInSpeedDating == null) {
                    throw IllegalArgumentException("Argument \"isInSpeedDating\" of type boolean does not support null values")
                }
            } else {
                __isInSpeedDating = false
            }
            return DistanceSliderFragmentArgs(__isInSpeedDating)
        }
    }
}
