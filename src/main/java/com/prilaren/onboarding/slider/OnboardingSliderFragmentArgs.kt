/*
 * Holds the one required navigation argument, a ProfileScreen under the key "screen", and converts
 * it to and from a Bundle or a SavedStateHandle. Each conversion checks at runtime whether
 * ProfileScreen is Parcelable or Serializable and stores or reads it through the matching type. If
 * it is neither, every method throws UnsupportedOperationException. Reading back throws
 * IllegalArgumentException for a missing key or a null value, so a built instance always holds a
 * non-null screen.
 */
package com.prilaren.onboarding.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

public data class OnboardingSliderFragmentArgs(
  public val screen: ProfileScreen
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same key and type test as toBundle, so fromSavedStateHandle can read back what
    // this writes.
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingSliderFragmentArgs {
      // The bundle uses this class's class loader when it unmarshals the stored ProfileScreen
      // object.
      bundle.setClassLoader(OnboardingSliderFragmentArgs::class.java.classLoader)
      val __screen : ProfileScreen?
      if (bundle.containsKey("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // The value is read as a plain object and then cast, so either stored form, Parcelable
          // or Serializable, is accepted here.
          __screen = bundle.get("screen") as ProfileScreen?
          if (__screen == null) {
            throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return OnboardingSliderFragmentArgs(__screen)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingSliderFragmentArgs {
      val __screen : ProfileScreen?
      if (savedStateHandle.contains("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // The type of the indexed get is inferred from the declared ProfileScreen? variable. The
          // null check that follows catches a key that is present but holds null.
          __screen = savedStateHandle["screen"]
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
      return OnboardingSliderFragmentArgs(__screen)
    }
  }
}
