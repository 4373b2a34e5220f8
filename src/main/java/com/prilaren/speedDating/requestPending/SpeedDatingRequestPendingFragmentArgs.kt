/*
 * Holds the one required speedDatingUser navigation argument and converts it to and from a Bundle
 * or SavedStateHandle under the key "speedDatingUser". In each direction the code checks
 * SpeedDatingUser's class at run time, trying Parcelable first and then Serializable, and throws
 * UnsupportedOperationException if it is neither. The from methods also throw
 * IllegalArgumentException when the key is missing or holds null, so a fragment reading these
 * arguments always gets a non-null user.
 */
package com.prilaren.speedDating.requestPending

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

data class SpeedDatingRequestPendingFragmentArgs(
  val speedDatingUser: SpeedDatingUser
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, using the same key and type order so
   * fromSavedStateHandle can read it back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeedDatingRequestPendingFragmentArgs {
      // Bundle unparceling needs this class loader to instantiate app-defined types such as
      // SpeedDatingUser.
      bundle.setClassLoader(SpeedDatingRequestPendingFragmentArgs::class.java.classLoader)
      val __speedDatingUser : SpeedDatingUser?
      if (bundle.containsKey("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // Nullable cast: a value of another type under the key throws ClassCastException here
          // rather than the IllegalArgumentException below.
          __speedDatingUser = bundle.get("speedDatingUser") as SpeedDatingUser?
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null is rejected, since the property is non-null.
        if (__speedDatingUser == null) {
          throw IllegalArgumentException("Argument \"speedDatingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speedDatingUser\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingRequestPendingFragmentArgs(__speedDatingUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingRequestPendingFragmentArgs {
      val __speedDatingUser : SpeedDatingUser?
      if (savedStateHandle.contains("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // Applies the same checks as fromBundle, but reads the value with a typed get instead of
          // casting the result of Bundle.get.
          __speedDatingUser = savedStateHandle.get<SpeedDatingUser?>("speedDatingUser")
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__speedDatingUser == null) {
          throw IllegalArgumentException("Argument \"speedDatingUser\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speedDatingUser\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingRequestPendingFragmentArgs(__speedDatingUser)
    }
  }
}
