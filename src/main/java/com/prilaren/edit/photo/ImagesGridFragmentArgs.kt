/*
 * Holds four navigation arguments: a source string, an album id and two flags. It converts them to
 * and from a Bundle or a SavedStateHandle under keys matching the property names. Writing always
 * stores all four keys. Reading requires source, albumId and isPromptPhoto, and defaults only
 * isFromAlbumList to false when its key is absent. A Bundle cannot yield a null primitive, while a
 * SavedStateHandle can hold one, so only fromSavedStateHandle checks albumId and the flags for
 * null.
 */
package com.prilaren.edit.photo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImagesGridFragmentArgs(
  val source: String,
  val albumId: Long,
  val isPromptPhoto: Boolean,
  val isFromAlbumList: Boolean = false
) : NavArgs {
  /**
   * albumId is stored with putLong, matching the getLong in fromBundle; a value stored there as an
   * Int would be read back as 0.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("source", this.source)
    __outBundle.putLong("albumId", this.albumId)
    __outBundle.putBoolean("isPromptPhoto", this.isPromptPhoto)
    __outBundle.putBoolean("isFromAlbumList", this.isFromAlbumList)
    return __outBundle
  }

  /**
   * albumId and the flags go in boxed as Long and Boolean, the nullable types that
   * fromSavedStateHandle expects.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle["source"] = this.source
    __outSavedStateHandle["albumId"] = this.albumId
    __outSavedStateHandle["isPromptPhoto"] = this.isPromptPhoto
    __outSavedStateHandle["isFromAlbumList"] = this.isFromAlbumList
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImagesGridFragmentArgs {
      bundle.classLoader = ImagesGridFragmentArgs::class.java.classLoader
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __albumId : Long
      // Presence is checked first because getLong returns 0 for a missing key, which could not be
      // told apart from a real album id of 0.
      if (bundle.containsKey("albumId")) {
        __albumId = bundle.getLong("albumId")
      } else {
        throw IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue")
      }
      val __isPromptPhoto : Boolean
      // isPromptPhoto has no default, so an absent key throws even though getBoolean alone would
      // quietly return false.
      if (bundle.containsKey("isPromptPhoto")) {
        __isPromptPhoto = bundle.getBoolean("isPromptPhoto")
      } else {
        throw IllegalArgumentException("Required argument \"isPromptPhoto\" is missing and does not have an android:defaultValue")
      }
      val __isFromAlbumList : Boolean
      // Only this flag is optional; without the key it falls back to false, as in the constructor.
      if (bundle.containsKey("isFromAlbumList")) {
        __isFromAlbumList = bundle.getBoolean("isFromAlbumList")
      } else {
        __isFromAlbumList = false
      }
      return ImagesGridFragmentArgs(__source, __albumId, __isPromptPhoto, __isFromAlbumList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImagesGridFragmentArgs {
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __albumId : Long?
      if (savedStateHandle.contains("albumId")) {
        __albumId = savedStateHandle["albumId"]
        // The null check lets the nullable Long smart-cast to the non-null Long that the
        // constructor takes.
        if (__albumId == null) {
          throw IllegalArgumentException("Argument \"albumId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue")
      }
      val __isPromptPhoto : Boolean?
      if (savedStateHandle.contains("isPromptPhoto")) {
        __isPromptPhoto = savedStateHandle["isPromptPhoto"]
        if (__isPromptPhoto == null) {
          throw IllegalArgumentException("Argument \"isPromptPhoto\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPromptPhoto\" is missing and does not have an android:defaultValue")
      }
      val __isFromAlbumList : Boolean?
      if (savedStateHandle.contains("isFromAlbumList")) {
        __isFromAlbumList = savedStateHandle["isFromAlbumList"]
        // A stored null is rejected even for this optional flag; only a missing key gets the false
        // default.
        if (__isFromAlbumList == null) {
          throw IllegalArgumentException("Argument \"isFromAlbumList\" of type boolean does not support null values")
        }
      } else {
        __isFromAlbumList = false
      }
      // Reaching this line means every required key was present with a non-null value.
      return ImagesGridFragmentArgs(__source, __albumId, __isPromptPhoto, __isFromAlbumList)
    }
  }
}
