/*
 * Converts the single required ProfileScreen argument between this data class and the two
 * containers Android navigation uses, a Bundle and a SavedStateHandle, always under the key
 * "screen". The to-methods write the value and the companion from-methods read it back. Both
 * directions choose a Parcelable or Serializable path from the class of ProfileScreen, and the
 * readers reject a missing key or a null value.
 */
package com.prilaren.newOnboardingV2.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OnboardingSliderFragmentArgs(
  val screen: ProfileScreen
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a ProfileScreen type that is both Parcelable and Serializable
    // is stored with putParcelable. The test is on the declared class, not on the instance, so
    // every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.putParcelable("screen", this.screen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.putSerializable("screen", this.screen as Serializable)
    } else {
      // Reached only if ProfileScreen is neither Parcelable nor Serializable; then every call
      // throws before any bundle is returned.
      throw UnsupportedOperationException(ProfileScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      // Uses the same branch order as toBundle, so a handle and a bundle built from one instance
      // store the value the same way.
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
    fun fromBundle(bundle: Bundle): OnboardingSliderFragmentArgs {
      // Set before reading so the bundle can locate the ProfileScreen class when it unpacks a
      // parcelled value.
      bundle.setClassLoader(OnboardingSliderFragmentArgs::class.java.classLoader)
      val __screen : ProfileScreen?
      if (bundle.containsKey("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // Both storage forms come back through get plus this cast; a value of some other type
          // stored under "screen" fails the cast with a ClassCastException.
          __screen = bundle.get("screen") as ProfileScreen?
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present yet hold null; that case is rejected here, which also lets the
        // constructor below take a non-null value.
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a bundle without the key always throws.
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSliderFragmentArgs(__screen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingSliderFragmentArgs {
      val __screen : ProfileScreen?
      if (savedStateHandle.contains("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // Unlike fromBundle, no class loader is set before reading from the handle.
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
      return OnboardingSliderFragmentArgs(__screen)
    }
  }
}
