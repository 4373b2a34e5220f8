/*
 * Carries three required values (an event, a match id model and the other user) into a screen, and
 * converts them to and from a Bundle or a SavedStateHandle. The two writers store each value under
 * the keys "event", "matchIdModel" and "otherSpeedDater". The two companion readers look up the
 * same keys and rebuild the class, so a key renamed on one side breaks the round trip. Each value
 * is stored as Parcelable if its class implements Parcelable, otherwise as Serializable, otherwise
 * UnsupportedOperationException is thrown. The readers reject a missing or null entry with
 * IllegalArgumentException.
 */
package com.prilaren.speedDating.beenAccepted

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

/**
 * All three properties are non-null, and the companion readers check that before they call this
 * constructor.
 */
data class SpeedDatingBeenAcceptedFragmentArgs(
  val event: MatchRequestedEvent,
  val matchIdModel: MatchIdModel,
  val otherSpeedDater: SpeedDatingUser
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored as
    // Parcelable. The test looks at the declared class, not the instance, so the same branch is
    // taken on every call whatever the value.
    if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      // Because the branch depends only on the class, this would throw on every call. Java enums
      // implement Serializable, so an enum type takes the Serializable branch above rather than
      // reaching here.
      throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same rule as for event. If an earlier key throws, the later keys are never written and the
    // half-filled Bundle is dropped.
    if (Parcelable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
      result.putParcelable("matchIdModel", this.matchIdModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
      result.putSerializable("matchIdModel", this.matchIdModel as Serializable)
    } else {
      throw UnsupportedOperationException(MatchIdModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Last of the three keys; once it is written, the Bundle holds exactly the three entries that
    // fromBundle requires.
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putParcelable("otherSpeedDater", this.otherSpeedDater as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putSerializable("otherSpeedDater", this.otherSpeedDater as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows toBundle branch for branch with the same keys, but stores into a new SavedStateHandle
   * through set, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.set("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.set("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
      result.set("matchIdModel", this.matchIdModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
      result.set("matchIdModel", this.matchIdModel as Serializable)
    } else {
      throw UnsupportedOperationException(MatchIdModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("otherSpeedDater", this.otherSpeedDater as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("otherSpeedDater", this.otherSpeedDater as Serializable)
    } else {
      throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeedDatingBeenAcceptedFragmentArgs {
      // Sets the class loader so the Bundle can find this app's classes when it unmarshals the
      // custom values stored in it. Without it, reading a Parcelable entry can fail to locate its
      // class.
      bundle.setClassLoader(SpeedDatingBeenAcceptedFragmentArgs::class.java.classLoader)
      val __event : MatchRequestedEvent?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          // The cast gives null if the stored value is null. It throws ClassCastException if the
          // key holds an object of another type.
          __event = bundle.get("event") as MatchRequestedEvent?
        } else {
          throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a missing key. Both throw
        // IllegalArgumentException, with different messages.
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing key aborts the whole read. The keys are checked in the
        // order event, matchIdModel, otherSpeedDater, so only the first missing one is reported.
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __matchIdModel : MatchIdModel?
      if (bundle.containsKey("matchIdModel")) {
        if (Parcelable::class.java.isAssignableFrom(MatchIdModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
          // Reads matchIdModel with the same presence, type and null checks used for event.
          __matchIdModel = bundle.get("matchIdModel") as MatchIdModel?
        } else {
          throw UnsupportedOperationException(MatchIdModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__matchIdModel == null) {
          throw IllegalArgumentException("Argument \"matchIdModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchIdModel\" is missing and does not have an android:defaultValue")
      }
      val __otherSpeedDater : SpeedDatingUser?
      if (bundle.containsKey("otherSpeedDater")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // Reads otherSpeedDater with the same checks. An earlier failure means this line is
          // never reached.
          __otherSpeedDater = bundle.get("otherSpeedDater") as SpeedDatingUser?
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__otherSpeedDater == null) {
          throw IllegalArgumentException("Argument \"otherSpeedDater\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otherSpeedDater\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks passed, so the nullable locals are smart-cast to the
      // non-null constructor parameters.
      return SpeedDatingBeenAcceptedFragmentArgs(__event, __matchIdModel, __otherSpeedDater)
    }

    /**
     * Uses the same keys, order and error rules as fromBundle, but reads through contains and get
     * on the handle, and has no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingBeenAcceptedFragmentArgs {
      val __event : MatchRequestedEvent?
      if (savedStateHandle.contains("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          // The Parcelable or Serializable test only keeps this reader in step with the writer.
          // The value itself comes straight from the handle's get.
          __event = savedStateHandle.get<MatchRequestedEvent?>("event")
        } else {
          throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This message has no trailing period, unlike the fromBundle version. Any code that
        // compares exception text must allow for that difference.
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __matchIdModel : MatchIdModel?
      if (savedStateHandle.contains("matchIdModel")) {
        if (Parcelable::class.java.isAssignableFrom(MatchIdModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
          // Reads matchIdModel under the same rules as event. A null stored under the key is
          // rejected just below.
          __matchIdModel = savedStateHandle.get<MatchIdModel?>("matchIdModel")
        } else {
          throw UnsupportedOperationException(MatchIdModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__matchIdModel == null) {
          throw IllegalArgumentException("Argument \"matchIdModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchIdModel\" is missing and does not have an android:defaultValue")
      }
      val __otherSpeedDater : SpeedDatingUser?
      if (savedStateHandle.contains("otherSpeedDater")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // Reads otherSpeedDater, the last of the three. A missing key or a null value here still
          // discards the two values already read.
          __otherSpeedDater = savedStateHandle.get<SpeedDatingUser?>("otherSpeedDater")
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__otherSpeedDater == null) {
          throw IllegalArgumentException("Argument \"otherSpeedDater\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otherSpeedDater\" is missing and does not have an android:defaultValue")
      }
      // All three values are non-null here, so the result equals what fromBundle would build from
      // a Bundle holding the same entries.
      return SpeedDatingBeenAcceptedFragmentArgs(__event, __matchIdModel, __otherSpeedDater)
    }
  }
}
