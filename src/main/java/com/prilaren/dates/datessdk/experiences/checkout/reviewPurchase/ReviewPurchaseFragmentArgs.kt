/*
 * Converts the one required CheckoutExperience argument of the review-purchase screen between a
 * typed object and either a Bundle or a SavedStateHandle. The two writers and the two readers all
 * use the key "checkoutExperience", so a value written by one side can only be read by the other
 * if that string stays the same in all four places. Each method decides at runtime whether the
 * class is Parcelable or Serializable. Any other class makes it throw
 * UnsupportedOperationException.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.CheckoutExperience
import java.io.Serializable

data class ReviewPurchaseFragmentArgs(
  val checkoutExperience: CheckoutExperience
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a CheckoutExperience that implements both is
    // stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
      result.putParcelable("checkoutExperience", this.checkoutExperience as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
      result.putSerializable("checkoutExperience", this.checkoutExperience as Serializable)
    } else {
      // The method throws instead of returning an empty Bundle, so a reader never sees a Bundle
      // that lacks the key for this reason.
      throw UnsupportedOperationException(CheckoutExperience::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
      result.set("checkoutExperience", this.checkoutExperience as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
      result.set("checkoutExperience", this.checkoutExperience as Serializable)
    } else {
      throw UnsupportedOperationException(CheckoutExperience::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewPurchaseFragmentArgs {
      // Sets the class loader used when the Bundle unparcels its values, so a Parcelable app class
      // can be rebuilt on read.
      bundle.setClassLoader(ReviewPurchaseFragmentArgs::class.java.getClassLoader())
      val __checkoutExperience : CheckoutExperience?
      if (bundle.containsKey("checkoutExperience")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutExperience::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
          // bundle.get returns whatever is stored under the key, so a value of another type fails
          // this cast with ClassCastException.
          __checkoutExperience = bundle.get("checkoutExperience") as CheckoutExperience?
          if (__checkoutExperience == null) {
            throw IllegalArgumentException("Argument \"checkoutExperience\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CheckoutExperience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a key holding null are two separate failures. Both throw
        // IllegalArgumentException, each with its own message.
        throw IllegalArgumentException("Required argument \"checkoutExperience\" is missing and does not have an android:defaultValue")
      }
      return ReviewPurchaseFragmentArgs(__checkoutExperience)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewPurchaseFragmentArgs {
      val __checkoutExperience : CheckoutExperience?
      if (savedStateHandle.contains("checkoutExperience")) {
        if (Parcelable::class.java.isAssignableFrom(CheckoutExperience::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutExperience::class.java)) {
          __checkoutExperience = savedStateHandle.get<CheckoutExperience?>("checkoutExperience")
          // The same null check as fromBundle, so both readers only ever build an instance with a
          // non-null checkoutExperience.
          if (__checkoutExperience == null) {
            throw IllegalArgumentException("Argument \"checkoutExperience\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CheckoutExperience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutExperience\" is missing and does not have an android:defaultValue")
      }
      return ReviewPurchaseFragmentArgs(__checkoutExperience)
    }
  }
}
