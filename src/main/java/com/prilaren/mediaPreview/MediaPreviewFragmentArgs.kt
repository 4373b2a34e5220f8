/*
 * Holds the two navigation arguments of the preview screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "url" and "isInstagramMedia". Both writers store both keys.
 * Both readers require both keys and a non-null url, and throw IllegalArgumentException otherwise.
 * For example, a bundle holding only "url" fails at the isInstagramMedia check.
 */
package com.prilaren.mediaPreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MediaPreviewFragmentArgs(
  val url: kotlin.String,
  val isInstagramMedia: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putBoolean("isInstagramMedia", this.isInstagramMedia)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("isInstagramMedia", this.isInstagramMedia)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaPreviewFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(MediaPreviewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __isInstagramMedia : Boolean
      if (bundle.containsKey("isInstagramMedia")) {
        // getBoolean yields a primitive, so once the key is present no null check is needed.
        __isInstagramMedia = bundle.getBoolean("isInstagramMedia")
      } else {
        throw IllegalArgumentException("Required argument \"isInstagramMedia\" is missing and does not have an android:defaultValue")
      }
      return MediaPreviewFragmentArgs(__url, __isInstagramMedia)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MediaPreviewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __isInstagramMedia : Boolean?
      if (savedStateHandle.contains("isInstagramMedia")) {
        // A SavedStateHandle holds boxed values, so a stored null must be rejected explicitly,
        // unlike the Bundle path.
        __isInstagramMedia = savedStateHandle["isInstagramMedia"]
        if (__isInstagramMedia == null) {
          throw IllegalArgumentException("Argument \"isInstagramMedia\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isInstagramMedia\" is missing and does not have an android:defaultValue")
      }
      // Both values have been checked non-null by this point, so smart casts let them pass as
      // non-null parameters.
      return MediaPreviewFragmentArgs(__url, __isInstagramMedia)
    }
  }
}
