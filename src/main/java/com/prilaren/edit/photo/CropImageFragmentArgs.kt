/*
 * Carries three navigation arguments, two required strings and one optional flag, and converts
 * them to and from a Bundle or a SavedStateHandle under keys named after the properties. The
 * to-methods always write all three keys. The companion's from-methods require both strings to be
 * present and non-null, and fall back to false only when the flag's key is absent. A round trip
 * through either container therefore rebuilds an equal instance.
 */
package com.prilaren.edit.photo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CropImageFragmentArgs(
  val source: String,
  val photoId: String,
  val isFromImagesGrid: Boolean = false
) : NavArgs {
  /**
   * Writes isFromImagesGrid even when it is false, so a bundle built here never relies on
   * fromBundle's default.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("source", this.source)
    __outBundle.putString("photoId", this.photoId)
    __outBundle.putBoolean("isFromImagesGrid", this.isFromImagesGrid)
    return __outBundle
  }

  /**
   * Stores the values boxed under the same keys, which fromSavedStateHandle reads back as nullable
   * types.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle["source"] = this.source
    __outSavedStateHandle["photoId"] = this.photoId
    __outSavedStateHandle["isFromImagesGrid"] = this.isFromImagesGrid
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
      bundle.classLoader = CropImageFragmentArgs::class.java.classLoader
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        // A key that is present but holds null gets a different error from a missing key, so the
        // two cases can be told apart.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __photoId : String?
      if (bundle.containsKey("photoId")) {
        __photoId = bundle.getString("photoId")
        if (__photoId == null) {
          throw IllegalArgumentException("Argument \"photoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoId\" is missing and does not have an android:defaultValue")
      }
      val __isFromImagesGrid : Boolean
      // getBoolean would also return false for a missing key; the explicit check keeps the default
      // visible and matches the SavedStateHandle path.
      if (bundle.containsKey("isFromImagesGrid")) {
        __isFromImagesGrid = bundle.getBoolean("isFromImagesGrid")
      } else {
        __isFromImagesGrid = false
      }
      return CropImageFragmentArgs(__source, __photoId, __isFromImagesGrid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CropImageFragmentArgs {
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __photoId : String?
      if (savedStateHandle.contains("photoId")) {
        __photoId = savedStateHandle["photoId"]
        if (__photoId == null) {
          throw IllegalArgumentException("Argument \"photoId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoId\" is missing and does not have an android:defaultValue")
      }
      val __isFromImagesGrid : Boolean?
      if (savedStateHandle.contains("isFromImagesGrid")) {
        __isFromImagesGrid = savedStateHandle["isFromImagesGrid"]
        // Unlike the Bundle path, a stored null flag is rejected here, because a SavedStateHandle
        // can hold null while getBoolean cannot return one.
        if (__isFromImagesGrid == null) {
          throw IllegalArgumentException("Argument \"isFromImagesGrid\" of type boolean does not support null values")
        }
      } else {
        // An absent flag takes the same default, false, as the constructor.
        __isFromImagesGrid = false
      }
      return CropImageFragmentArgs(__source, __photoId, __isFromImagesGrid)
    }
  }
}
