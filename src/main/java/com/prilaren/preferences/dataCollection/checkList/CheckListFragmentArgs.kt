/*
 * Carries the one required ProfileScreen argument for the check list screen, writing it to a
 * Bundle or SavedStateHandle under the key "screen" and reading it back from either. Both
 * directions use the same key, and reading throws when the key is absent or holds null.
 */
package com.prilaren.preferences.dataCollection.checkList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

data class CheckListFragmentArgs(
  val screen: ProfileScreen
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the ProfileScreen class, not on the value. A Parcelable type is stored
    // as a parcelable and otherwise as a serializable; a type that is neither makes every call
    // throw.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): CheckListFragmentArgs {
      // The class loader is set before reading so that a parcelled ProfileScreen can be rebuilt
      // with this module's classes.
      bundle.setClassLoader(CheckListFragmentArgs::class.java.classLoader)
      val __screen : ProfileScreen?
      if (bundle.containsKey("screen")) {
        // Either interface is enough for reading, because the stored value is only cast back to
        // ProfileScreen.
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          __screen = bundle.get("screen") as ProfileScreen?
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key, so a returned object
        // always has a non-null screen.
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return CheckListFragmentArgs(__screen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckListFragmentArgs {
      val __screen : ProfileScreen?
      if (savedStateHandle.contains("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // Unlike fromBundle, no class loader is set before reading; the generic get casts the
          // stored value to ProfileScreen.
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
      return CheckListFragmentArgs(__screen)
    }
  }
}
