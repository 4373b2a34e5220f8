/*
 * Wraps the single required navigation argument, a ProfileScreen stored under the key "screen",
 * and converts it to and from a Bundle and a SavedStateHandle. Each direction checks at runtime
 * whether ProfileScreen is Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException when it is neither. Both readers throw IllegalArgumentException
 * when the key is absent or holds null, so a built instance always carries a screen.
 */
package com.prilaren.newOnboardingV2.list

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

import java.io.Serializable

data class OnboardingListFragmentArgs(
    val screen: ProfileScreen
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putSerializable("screen", this.screen as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileScreen::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle but writes into a fresh SavedStateHandle.
     */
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
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingListFragmentArgs {
            // Setting the class loader lets the bundle unmarshal app-defined Parcelable classes.
            bundle.setClassLoader(OnboardingListFragmentArgs::class.java.classLoader)
            val __screen : ProfileScreen?
            if (bundle.containsKey("screen")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    // The cast to ProfileScreen? throws ClassCastException if the key holds some
                    // other type.
                    __screen = bundle.get("screen") as ProfileScreen?
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return OnboardingListFragmentArgs(__screen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnboardingListFragmentArgs {
            val __screen : ProfileScreen?
            if (savedStateHandle.contains("screen")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                    // The value is read without a type check here, so a wrong stored type fails
                    // only where it is later used as a ProfileScreen.
                    __screen = savedStateHandle.get<ProfileScreen?>("screen")
                } else {
                    throw UnsupportedOperationException(ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return OnboardingListFragmentArgs(__screen)
        }
    }
}
