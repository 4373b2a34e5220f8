/*
 * Holds the one required MatchRequestedEvent argument for the decline-request screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "event". When writing, the code
 * picks Parcelable or Serializable storage by checking which interface the MatchRequestedEvent
 * class implements. When reading, it checks the key and then the value, and throws
 * IllegalArgumentException if the key is absent or holds null. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so both sides of each pair must use the same
 * "event" key.
 */
package com.prilaren.speedDating.declineRequest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchRequestedEvent
import java.io.Serializable

data class SpeedDatingDeclineRequestFragmentArgs(
  val event: MatchRequestedEvent
) : NavArgs {
  /**
   * The check runs against the class, not the instance. Parcelable is tested first, so a type that
   * implements both interfaces is stored as Parcelable. If it implements neither, the method
   * throws UnsupportedOperationException before anything is stored.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeedDatingDeclineRequestFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be unmarshalled with
      // this app's classes rather than the framework's default loader.
      bundle.classLoader = SpeedDatingDeclineRequestFragmentArgs::class.java.classLoader
      val __event : MatchRequestedEvent?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          // The raw value is cast straight to the nullable type, so a value of another type under
          // "event" fails with ClassCastException here.
          __event = bundle.get("event") as MatchRequestedEvent?
        } else {
          throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null is rejected, because the event property is non-nullable.
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so an absent key always fails.
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      return SpeedDatingDeclineRequestFragmentArgs(__event)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SpeedDatingDeclineRequestFragmentArgs {
      // Unlike fromBundle, this method sets no class loader. It reads the stored object back
      // through a typed get.
      val __event : MatchRequestedEvent?
      if (savedStateHandle.contains("event")) {
        if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
          __event = savedStateHandle.get<MatchRequestedEvent?>("event")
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
      return SpeedDatingDeclineRequestFragmentArgs(__event)
    }
  }
}
