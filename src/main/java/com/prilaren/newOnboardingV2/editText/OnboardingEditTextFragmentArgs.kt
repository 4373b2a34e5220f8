/*
 * Carries the single required ProfileScreen argument for the onboarding edit-text screen, stored
 * under the key "screen", and moves it into and out of a Bundle or a SavedStateHandle. toBundle
 * and toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back.
 * Every one of them checks the ProfileScreen class at runtime, preferring Parcelable over
 * Serializable, and throws UnsupportedOperationException when the class is neither. Both readers
 * also throw IllegalArgumentException when the key is absent or maps to null.
 */
package com.prilaren.newOnboardingV2.editText

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

data class OnboardingEditTextFragmentArgs(
  val screen: ProfileScreen
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The test is on the declared ProfileScreen class, not on the runtime value. Because
    // Parcelable is checked first, a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      __result.putParcelable("screen", this.screen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      __result.putSerializable("screen", this.screen as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      __result.set("screen", this.screen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      __result.set("screen", this.screen as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingEditTextFragmentArgs {
      // Without this, the Bundle may unmarshal with a class loader that cannot find app classes
      // such as ProfileScreen.
      bundle.setClassLoader(OnboardingEditTextFragmentArgs::class.java.classLoader)
      val __screen : ProfileScreen?
      if (bundle.containsKey("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // Bundle.get returns an untyped value, so a stored Parcelable or Serializable both pass
          // this cast. A stored value of some other type would throw ClassCastException here.
          __screen = bundle.get("screen") as ProfileScreen?
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even when the key maps to null, so this check separates "present but
        // null" from "missing".
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      // Every branch that leaves __screen null or unset throws first, so it is smart-cast to
      // non-null here.
      return OnboardingEditTextFragmentArgs(__screen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingEditTextFragmentArgs {
      val __screen : ProfileScreen?
      if (savedStateHandle.contains("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // SavedStateHandle.get is unchecked, so a wrongly typed stored value surfaces only when
          // __screen is used as a ProfileScreen.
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
      return OnboardingEditTextFragmentArgs(__screen)
    }
  }
}
