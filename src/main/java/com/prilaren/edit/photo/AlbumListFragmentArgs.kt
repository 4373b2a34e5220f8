/*
 * Carries one required boolean navigation argument, isPromptPhoto, to the album list screen and
 * converts it to and from a Bundle or a SavedStateHandle under the same key. toBundle and
 * toSavedStateHandle write the value. The companion's fromBundle and fromSavedStateHandle read it
 * back and throw IllegalArgumentException when the key is absent, so every sender must supply it.
 */
package com.prilaren.edit.photo

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlbumListFragmentArgs(
  val isPromptPhoto: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isPromptPhoto", this.isPromptPhoto)
    return result
  }

  @CheckResult
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isPromptPhoto", this.isPromptPhoto)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AlbumListFragmentArgs {
      // Sets the loader the Bundle uses to unparcel its contents before any key is read.
      bundle.setClassLoader(AlbumListFragmentArgs::class.java.classLoader)
      val __isPromptPhoto : Boolean
      // A missing key is treated as an error because the argument has no default; getBoolean alone
      // would quietly return false here.
      if (bundle.containsKey("isPromptPhoto")) {
        __isPromptPhoto = bundle.getBoolean("isPromptPhoto")
      } else {
        throw IllegalArgumentException("Required argument \"isPromptPhoto\" is missing and does not have an android:defaultValue")
      }
      return AlbumListFragmentArgs(__isPromptPhoto)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AlbumListFragmentArgs {
      val __isPromptPhoto : Boolean?
      if (savedStateHandle.contains("isPromptPhoto")) {
        __isPromptPhoto = savedStateHandle["isPromptPhoto"]
        // A handle can hold an explicit null under the key, which contains still reports as
        // present, so null is rejected as a separate case.
        if (__isPromptPhoto == null) {
          throw IllegalArgumentException("Argument \"isPromptPhoto\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPromptPhoto\" is missing and does not have an android:defaultValue")
      }
      return AlbumListFragmentArgs(__isPromptPhoto)
    }
  }
}
