/*
 * Packs and unpacks the single required ProfileScreen navigation argument under the key "screen",
 * to and from a Bundle or a SavedStateHandle. The writers choose Parcelable or Serializable
 * storage by testing ProfileScreen's class at runtime. The companion readers do the same test and
 * reject a missing key or a null value. Whatever toBundle or toSavedStateHandle writes is read
 * back by the matching from method under the same key, so the key string must stay identical on
 * both sides.
 */
package com.prilaren.filters.dataCollection.checkList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

data class CheckListFragmentArgs(
  val screen: ProfileScreen
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.putParcelable("screen", this.screen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.putSerializable("screen", this.screen as Serializable)
    } else {
      // The test depends only on the class and not on the value, so this throws on every call or
      // never.
      throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.set("screen", this.screen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
      result.set("screen", this.screen as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckListFragmentArgs {
      // Setting the app's class loader lets the bundle rebuild app-defined Parcelable classes when
      // it is unparceled.
      bundle.setClassLoader(CheckListFragmentArgs::class.java.classLoader)
      val __screen : ProfileScreen?
      if (bundle.containsKey("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          // get returns the stored object however it was put. Casting to the nullable type lets a
          // stored null pass through to the explicit check below, while a value of another type
          // would fail the cast.
          __screen = bundle.get("screen") as ProfileScreen?
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screen == null) {
          throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null both throw IllegalArgumentException, but with
        // different messages.
        throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
      }
      return CheckListFragmentArgs(__screen)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckListFragmentArgs {
      // Unlike fromBundle, no class loader step is done here; the type and null checks follow the
      // same order.
      val __screen : ProfileScreen?
      if (savedStateHandle.contains("screen")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          __screen = savedStateHandle.get<ProfileScreen?>("screen")
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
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
