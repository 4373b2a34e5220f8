package com.prilaren.speedDating.beenDeclined

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

/**
 * Navigation arguments for the been-declined screen. speedDatingUser and state are required; model
 * is optional and defaults to null. All four conversions share the keys "model", "speedDatingUser"
 * and "state", so renaming a key on one side breaks the other.
 */
data class SpeedDatingBeenDeclinedFragmentArgs(
  val speedDatingUser: SpeedDatingUser,
  val state: DeclineState,
  val model: RejectMatchBody? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // model has no throwing else branch. If RejectMatchBody is neither Parcelable nor
    // Serializable, the key is left out and the readers then return a null model.
    if (Parcelable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
      result.putParcelable("model", this.model as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
      result.putSerializable("model", this.model as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // DeclineState is an enum, so it is Serializable and not Parcelable. The value goes through
    // putSerializable and the throw below is never reached.
    if (Parcelable::class.java.isAssignableFrom(DeclineState::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeclineState::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(DeclineState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same keys and type checks as toBundle, but the values are set into a SavedStateHandle instead
   * of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
      result.set("model", this.model as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
      result.set("model", this.model as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DeclineState::class.java)) {
      result.set("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeclineState::class.java)) {
      result.set("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(DeclineState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeedDatingBeenDeclinedFragmentArgs {
      // Set before any read so that Parcelable values of app classes are unmarshalled with this
      // class's loader rather than a default one that may not find them.
      bundle.setClassLoader(SpeedDatingBeenDeclinedFragmentArgs::class.java.classLoader)
      val __model : RejectMatchBody?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(RejectMatchBody::class.java) ||
            Serializable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
          // A missing key and a key holding null both give a null model.
          __model = bundle.get("model") as RejectMatchBody?
        } else {
          throw UnsupportedOperationException(RejectMatchBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __model = null
      }
      val __speedDatingUser : SpeedDatingUser?
      if (bundle.containsKey("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          __speedDatingUser =
              bundle.get("speedDatingUser") as SpeedDatingUser?
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike model, a present key mapped to null is rejected, since the constructor parameter
        // is non-null.
        if (__speedDatingUser == null) {
          throw IllegalArgumentException("Argument \"speedDatingUser\" is marked as non-null but was passed a null value.")
        }
      } else {
        // speedDatingUser has no default, so a missing key throws instead of giving null.
        throw IllegalArgumentException("Required argument \"speedDatingUser\" is missing and does not have an android:defaultValue")
      }
      val __state : DeclineState?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(DeclineState::class.java) ||
            Serializable::class.java.isAssignableFrom(DeclineState::class.java)) {
          __state = bundle.get("state") as DeclineState?
        } else {
          throw UnsupportedOperationException(DeclineState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule for state: both null and missing throw IllegalArgumentException.
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes model last, not in the order the values were read.
      return SpeedDatingBeenDeclinedFragmentArgs(__speedDatingUser, __state, __model)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingBeenDeclinedFragmentArgs {
      // Mirrors fromBundle with the same keys, null rules and exceptions; only the source of the
      // values differs.
      val __model : RejectMatchBody?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(RejectMatchBody::class.java) ||
            Serializable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
          __model = savedStateHandle.get<RejectMatchBody?>("model")
        } else {
          throw UnsupportedOperationException(RejectMatchBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __model = null
      }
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
      val __state : DeclineState?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(DeclineState::class.java) ||
            Serializable::class.java.isAssignableFrom(DeclineState::class.java)) {
          __state = savedStateHandle.get<DeclineState?>("state")
        } else {
          throw UnsupportedOperationException(DeclineState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingBeenDeclinedFragmentArgs(__speedDatingUser, __state, __model)
    }
  }
}
