/*
 * Holds the one required Photo argument for the purchase-complete screen and moves it to and from
 * a Bundle or a SavedStateHandle under the key "photo". Writing picks the Parcelable or the
 * Serializable form from Photo's class, and throws UnsupportedOperationException when it is
 * neither. Reading needs the key to be present and its value to be non-null, and otherwise throws
 * IllegalArgumentException.
 */
package com.prilaren.dates.datessdk.experiences.checkout.purchaseComplete

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.models.Photo
import java.io.Serializable

data class PurchaseCompleteFragmentArgs(
  val photo: Photo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a Photo that implements both is always stored
    // as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Photo::class.java)) {
      result.putParcelable("photo", this.photo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Photo::class.java)) {
      result.putSerializable("photo", this.photo as Serializable)
    } else {
      throw UnsupportedOperationException(Photo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type dispatch as toBundle, but writes into a fresh SavedStateHandle under the
   * same "photo" key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Photo::class.java)) {
      result.set("photo", this.photo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Photo::class.java)) {
      result.set("photo", this.photo as Serializable)
    } else {
      throw UnsupportedOperationException(Photo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseCompleteFragmentArgs {
      // Sets the Bundle's class loader to this class's loader so that a Parcelable Photo can be
      // rebuilt when it is read. With the default loader, unparceling an app class can fail.
      bundle.classLoader = PurchaseCompleteFragmentArgs::class.java.classLoader
      val __photo : Photo?
      if (bundle.containsKey("photo")) {
        if (Parcelable::class.java.isAssignableFrom(Photo::class.java) ||
            Serializable::class.java.isAssignableFrom(Photo::class.java)) {
          // get returns whatever object is stored, and the cast throws ClassCastException if the
          // key holds a value of another type.
          __photo = bundle.get("photo") as Photo?
        } else {
          throw UnsupportedOperationException(Photo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with its own message, apart from
        // the missing-key case below.
        if (__photo == null) {
          throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      }
      return PurchaseCompleteFragmentArgs(__photo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PurchaseCompleteFragmentArgs {
      // Unlike fromBundle, this sets no class loader, because a SavedStateHandle holds plain
      // objects rather than a parcel.
      val __photo : Photo?
      if (savedStateHandle.contains("photo")) {
        if (Parcelable::class.java.isAssignableFrom(Photo::class.java) ||
            Serializable::class.java.isAssignableFrom(Photo::class.java)) {
          __photo = savedStateHandle.get("photo") as Photo?
        } else {
          throw UnsupportedOperationException(Photo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photo == null) {
          throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      }
      return PurchaseCompleteFragmentArgs(__photo)
    }
  }
}
