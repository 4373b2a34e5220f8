/*
 * Holds the navigation arguments for BirthdateFragment: one required boolean, isNewUser, stored
 * under the key "isNewUser". The class converts it to and from both a Bundle and a
 * SavedStateHandle, and both readers throw IllegalArgumentException when the key is absent.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BirthdateFragmentArgs(
  val isNewUser: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewUser", this.isNewUser)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewUser", this.isNewUser)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BirthdateFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(BirthdateFragmentArgs::class.java.classLoader)
      val isNewUser : Boolean
      // There is no default value, so a bundle without the key is rejected rather than read as
      // false.
      if (bundle.containsKey("isNewUser")) {
        isNewUser = bundle.getBoolean("isNewUser")
      } else {
        throw IllegalArgumentException("Required argument \"isNewUser\" is missing and does not have an android:defaultValue")
      }
      return BirthdateFragmentArgs(isNewUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BirthdateFragmentArgs {
      val isNewUser : Boolean?
      if (savedStateHandle.contains("isNewUser")) {
        isNewUser = savedStateHandle["isNewUser"]
        // A SavedStateHandle can hold null under a present key; null is rejected because the
        // argument is a non-null boolean.
        if (isNewUser == null) {
          throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNewUser\" is missing and does not have an android:defaultValue")
      }
      return BirthdateFragmentArgs(isNewUser)
    }
  }
}
