/*
 * Holds the one required ProfileScreen argument for the double-thumbed slider fragment and moves
 * it to and from a Bundle or a SavedStateHandle under the key "screen". At run time each writer
 * checks which interface ProfileScreen implements and stores the value as a Parcelable, or failing
 * that as a Serializable. Readers accept either form and cast it back. Reading throws
 * IllegalArgumentException when the key is missing or holds null, so both sides must use the same
 * "screen" key.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

data class DoubleThumbedSliderFragmentArgs(
        val screen: ProfileScreen
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.putSerializable("screen", this.screen as Serializable)
        } else {
            // Reached only when ProfileScreen implements neither interface; the Bundle is then
            // never returned.
            throw UnsupportedOperationException(
                    ProfileScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle() : SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            // The same branch order as toBundle, so a handle and a Bundle store the value in the
            // same form.
            result.set("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
            result.set("screen", this.screen as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileScreen::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    } 

    companion object        {
   @JvmStatic                  
        fun fromBundle(bundle:Bundle) : DoubleThumbedSliderFragmentArgs { 
   // Lets the Bundle find ProfileScreen's class when it unpacks a stored Parcelable.
   bundle.setClassLoader(DoubleThumbedSliderFragmentArgs::class.java.classLoader) 
        val __screen : ProfileScreen?                   
        if (bundle.containsKey("screen")) {
            if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) || 
                Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                // The plain get plus a cast reads the value whether it was stored as a Parcelable
                // or a Serializable.
                __screen = bundle.get("screen") as ProfileScreen?     
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(ProfileScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            // No default exists, so a caller that omits "screen" fails here instead of getting a
            // fragment without a screen.
            throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
        }
        return DoubleThumbedSliderFragmentArgs(__screen)
    }

   @JvmStatic                  
        fun fromSavedStateHandle(savedStateHandle:SavedStateHandle) : DoubleThumbedSliderFragmentArgs { 
        val __screen : ProfileScreen?                   
        if (savedStateHandle.contains("screen")) {
            if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) || 
                Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                __screen = savedStateHandle.get<ProfileScreen?>("screen")
                // The key can be present with a null value, which the containsKey test alone would
                // let through.
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(ProfileScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
        }
        // Both failure branches throw, so __screen is known to be non-null here.
        return DoubleThumbedSliderFragmentArgs(__screen)
    }
}
}
