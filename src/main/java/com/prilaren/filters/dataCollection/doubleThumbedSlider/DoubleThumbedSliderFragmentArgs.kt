/*
 * Carries the arguments for the double-thumbed slider screen: a required ProfileScreen and a
 * speed-dating flag that defaults to false. toBundle and toSavedStateHandle write both values
 * under the keys "screen" and "isInSpeedDating". fromBundle and fromSavedStateHandle read them
 * back under the same keys, so the keys must stay identical across all four methods. Reading
 * throws IllegalArgumentException when "screen" is missing or null, while a missing flag falls
 * back to false. Every method checks at runtime whether ProfileScreen is Parcelable or
 * Serializable and throws UnsupportedOperationException if it is neither.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

data class DoubleThumbedSliderFragmentArgs(
    val screen: ProfileScreen,
    val isInSpeedDating: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putSerializable("screen", this.screen as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileScreen::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isInSpeedDating", this.isInSpeedDating)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.set("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.set("screen", this.screen as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileScreen::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isInSpeedDating", this.isInSpeedDating)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoubleThumbedSliderFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel ProfileScreen with
            // the app's own classes.
            bundle.classLoader = DoubleThumbedSliderFragmentArgs::class.java.classLoader
            val __screen : ProfileScreen?
            if (bundle.containsKey("screen")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the null check
                    // below instead of failing here.
                    __screen = bundle.get("screen") as ProfileScreen?
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            val __isInSpeedDating : Boolean
            if (bundle.containsKey("isInSpeedDating")) {
                // The flag is read as a plain boolean, so a key that maps to null or to a
                // non-boolean gives false rather than an error.
                __isInSpeedDating = bundle.getBoolean("isInSpeedDating")
            } else {
                __isInSpeedDating = false
            }
            return DoubleThumbedSliderFragmentArgs(__screen, __isInSpeedDating)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DoubleThumbedSliderFragmentArgs {
            val __screen : ProfileScreen?
            if (savedStateHandle.contains("screen")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    __screen = savedStateHandle.get<ProfileScreen?>("screen")
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            // The flag is read as a nullable type here, so a key present with a null value is
            // rejected below instead of becoming false as it does in fromBundle.
            val __isInSpeedDating : Boolean?
            if (savedStateHandle.contains("isInSpeedDating")) {
                __isInSpeedDating = savedStateHandle.get<Boolean?>("isInSpeedDating")
                if (__isInSpeedDating == null) {
                    throw IllegalArgumentException(
                            "Argument \"isInSpeedDating\" of type boolean does not support null values"
                    )
                }
            } else {
                __isInSpeedDating = false
            }
            // The !! cannot throw, since every path that reaches this line leaves a non-null flag.
            return DoubleThumbedSliderFragmentArgs(__screen, __isInSpeedDating!!)
        }
    }
}
