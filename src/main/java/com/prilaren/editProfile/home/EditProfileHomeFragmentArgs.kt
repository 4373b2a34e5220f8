/*
 * Carries the edit-profile home screen's one navigation argument, a boolean that defaults to
 * false, and converts it to and from a Bundle or SavedStateHandle under the same key. Both readers
 * fall back to false when the key is missing, and only the SavedStateHandle path can meet a stored
 * null, which it rejects.
 */
package com.prilaren.editProfile.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditProfileHomeFragmentArgs(
  val shouldNotifyOnExit: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldNotifyOnExit", this.shouldNotifyOnExit)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldNotifyOnExit", this.shouldNotifyOnExit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileHomeFragmentArgs {
      // Setting the class loader before reading lets the bundle unpack its contents with this
      // app's classes.
      bundle.setClassLoader(EditProfileHomeFragmentArgs::class.java.classLoader)
      val __shouldNotifyOnExit : Boolean
      if (bundle.containsKey("shouldNotifyOnExit")) {
        __shouldNotifyOnExit = bundle.getBoolean("shouldNotifyOnExit")
      } else {
        __shouldNotifyOnExit = false
      }
      return EditProfileHomeFragmentArgs(__shouldNotifyOnExit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileHomeFragmentArgs {
      val __shouldNotifyOnExit : Boolean?
      if (savedStateHandle.contains("shouldNotifyOnExit")) {
        // Typed as Boolean? because the handle's lookup can return null even when the key exists.
        __shouldNotifyOnExit = savedStateHandle["shouldNotifyOnExit"]
        if (__shouldNotifyOnExit == null) {
          throw IllegalArgumentException("Argument \"shouldNotifyOnExit\" of type boolean does not support null values")
        }
      } else {
        __shouldNotifyOnExit = false
      }
      return EditProfileHomeFragmentArgs(__shouldNotifyOnExit)
    }
  }
}
