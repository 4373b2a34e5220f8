/*
 * Moves the two arguments of the incoming speed-dating request screen, a MatchRequestedEvent and a
 * vibrate flag, into and out of a Bundle or a SavedStateHandle under the keys "event" and
 * "shouldVibrate". Each writer has a matching reader, and both sides of a pair must keep the same
 * keys. At runtime the code checks whether MatchRequestedEvent implements Parcelable or
 * Serializable to decide how the event is stored, and throws UnsupportedOperationException if it
 * implements neither. The readers throw IllegalArgumentException when either key is missing or the
 * event is null.
 */
package com.prilaren.speedDating.incomingRequest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchRequestedEvent
import java.io.Serializable

    data class SpeedDatingIncomingRequestFragmentArgs(
  val event: MatchRequestedEvent,
  val shouldVibrate: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The readers use an untyped get, so either form reads back.
    if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is a primitive boolean, so it needs no null or type handling when written.
    result.putBoolean("shouldVibrate", this.shouldVibrate)
    return result
  }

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
    result.set("shouldVibrate", this.shouldVibrate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeedDatingIncomingRequestFragmentArgs {
      // The class loader is set before any read so that a parcelled event can be rebuilt with this
      // app's classes.
      bundle.setClassLoader(SpeedDatingIncomingRequestFragmentArgs::class.java.getClassLoader())
      val __event : MatchRequestedEvent?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the check below instead of
          // failing here. A stored value of some other type throws ClassCastException.
          __event = bundle.get("event") as MatchRequestedEvent?
        } else {
          throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __shouldVibrate : Boolean
      // getBoolean returns false for an absent key, so without this containsKey check a missing
      // flag would pass silently as false.
      if (bundle.containsKey("shouldVibrate")) {
        __shouldVibrate = bundle.getBoolean("shouldVibrate")
      } else {
        throw IllegalArgumentException("Required argument \"shouldVibrate\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingIncomingRequestFragmentArgs(__event, __shouldVibrate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingIncomingRequestFragmentArgs {
      val __event : MatchRequestedEvent?
      if (savedStateHandle.contains("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          __event = savedStateHandle["event"]
        } else {
          throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __shouldVibrate : Boolean?
      if (savedStateHandle.contains("shouldVibrate")) {
        // The flag is read as a nullable Boolean, which lets a stored null be caught and rejected.
        // The Bundle path cannot see a null flag this way.
        __shouldVibrate = savedStateHandle["shouldVibrate"]
        if (__shouldVibrate == null) {
          throw IllegalArgumentException("Argument \"shouldVibrate\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldVibrate\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, both values are smart-cast to their non-null types.
      return SpeedDatingIncomingRequestFragmentArgs(__event, __shouldVibrate)
    }
  }
}
