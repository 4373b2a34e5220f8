/*
 * Holds the datePurchased navigation argument, which defaults to false. It converts the argument
 * to and from a Bundle or a SavedStateHandle, always under the key "datePurchased".
 */
package com.prilaren.dates.datessdk.experiences.purchased.account

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExperienceAccountFragmentArgs(
  val datePurchased: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("datePurchased", this.datePurchased)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("datePurchased", this.datePurchased)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExperienceAccountFragmentArgs {
      bundle.setClassLoader(ExperienceAccountFragmentArgs::class.java.classLoader)
      val __datePurchased : Boolean
      // If the key is missing, the value falls back to false, so an empty bundle yields
      // ExperienceAccountFragmentArgs(false).
      if (bundle.containsKey("datePurchased")) {
        __datePurchased = bundle.getBoolean("datePurchased")
      } else {
        __datePurchased = false
      }
      return ExperienceAccountFragmentArgs(__datePurchased)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExperienceAccountFragmentArgs {
      val __datePurchased : Boolean?
      if (savedStateHandle.contains("datePurchased")) {
        __datePurchased = savedStateHandle["datePurchased"]
        // A key that is present but holds null is rejected with an exception. A key that is absent
        // is not rejected and defaults to false instead.
        if (__datePurchased == null) {
          throw IllegalArgumentException("Argument \"datePurchased\" of type boolean does not support null values")
        }
      } else {
        __datePurchased = false
      }
      return ExperienceAccountFragmentArgs(__datePurchased)
    }
  }
}
