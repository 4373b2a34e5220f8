/*
 * Carries two boolean flags for the filters screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same string keys in every direction. A missing key always falls back
 * to false, so passing toBundle's output to fromBundle gives back an equal object.
 */
package com.prilaren.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FiltersFragmentArgs(
  val shouldBeDarkOnExit: Boolean = false,
  val isSpeedDating: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
    result.putBoolean("isSpeedDating", this.isSpeedDating)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
    result.set("isSpeedDating", this.isSpeedDating)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
      bundle.setClassLoader(FiltersFragmentArgs::class.java.getClassLoader())
      val __shouldBeDarkOnExit : Boolean
      // A missing key yields false, the same as the constructor default, so an empty Bundle gives
      // FiltersFragmentArgs(false, false).
      if (bundle.containsKey("shouldBeDarkOnExit")) {
        __shouldBeDarkOnExit = bundle.getBoolean("shouldBeDarkOnExit")
      } else {
        __shouldBeDarkOnExit = false
      }
      val __isSpeedDating : Boolean
      if (bundle.containsKey("isSpeedDating")) {
        __isSpeedDating = bundle.getBoolean("isSpeedDating")
      } else {
        __isSpeedDating = false
      }
      return FiltersFragmentArgs(__shouldBeDarkOnExit, __isSpeedDating)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FiltersFragmentArgs {
      // A SavedStateHandle key can be present but hold null. That case throws rather than falling
      // back to false, which only happens when the key is absent.
      val __shouldBeDarkOnExit : Boolean?
      if (savedStateHandle.contains("shouldBeDarkOnExit")) {
        __shouldBeDarkOnExit = savedStateHandle["shouldBeDarkOnExit"]
        if (__shouldBeDarkOnExit == null) {
          throw IllegalArgumentException("Argument \"shouldBeDarkOnExit\" of type boolean does not support null values")
        }
      } else {
        __shouldBeDarkOnExit = false
      }
      val __isSpeedDating : Boolean?
      if (savedStateHandle.contains("isSpeedDating")) {
        __isSpeedDating = savedStateHandle["isSpeedDating"]
        if (__isSpeedDating == null) {
          throw IllegalArgumentException("Argument \"isSpeedDating\" of type boolean does not support null values")
        }
      } else {
        __isSpeedDating = false
      }
      // Both flags are non-null here, because each branch either assigned a non-null value or
      // threw.
      return FiltersFragmentArgs(__shouldBeDarkOnExit, __isSpeedDating)
    }
  }
}
