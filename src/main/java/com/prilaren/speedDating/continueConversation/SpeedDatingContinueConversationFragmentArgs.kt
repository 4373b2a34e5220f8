/*
 * Carries the one required SpeedDatingUser navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "speedDatingUser". The write methods pick
 * Parcelable before Serializable, and the read methods reject a missing key or a null value. The
 * read and write sides only work together because they share that key string.
 */
package com.prilaren.speedDating.continueConversation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

data class SpeedDatingContinueConversationFragmentArgs(
  val speedDatingUser: SpeedDatingUser
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check reflects on the declared class SpeedDatingUser, not on the runtime object, so
    // every call takes the same branch. If the class implements both interfaces, the Parcelable
    // branch wins.
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
    } else {
      // Reached on every call if SpeedDatingUser implements neither interface.
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same branch order, so fromSavedStateHandle can read
   * the value back from the returned handle.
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
    fun fromBundle(bundle: Bundle): SpeedDatingContinueConversationFragmentArgs {
      // Points the Bundle at this class's loader before reading, so the app-defined
      // SpeedDatingUser class can be found when the Bundle unmarshals its contents.
      bundle.setClassLoader(SpeedDatingContinueConversationFragmentArgs::class.java.classLoader)
      val __speedDatingUser : SpeedDatingUser?
      if (bundle.containsKey("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // The untyped get plus a cast to the nullable type lets a stored null through to the
          // check below. A value of another type stored under the key throws ClassCastException
          // here.
          __speedDatingUser = bundle.get("speedDatingUser") as SpeedDatingUser?
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case.
        if (__speedDatingUser == null) {
          throw IllegalArgumentException("Argument \"speedDatingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so an absent key always fails instead of producing a
        // default.
        throw IllegalArgumentException("Required argument \"speedDatingUser\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingContinueConversationFragmentArgs(__speedDatingUser)
    }

    /**
     * The same contract as fromBundle, but with no class-loader step. The value is read from the
     * handle by key through a generic get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingContinueConversationFragmentArgs {
      val __speedDatingUser : SpeedDatingUser?
      if (savedStateHandle.contains("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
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
      return SpeedDatingContinueConversationFragmentArgs(__speedDatingUser)
    }
  }
}
