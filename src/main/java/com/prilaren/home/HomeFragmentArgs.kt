/*
 * Carries the optional adId navigation argument to and from a Bundle or a SavedStateHandle, always
 * under the key "adId".
 */
package com.prilaren.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
  val adId: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("adId", this.adId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("adId", this.adId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Uses this class's loader so that parcelled values in the bundle can be unmarshalled.
      bundle.classLoader = HomeFragmentArgs::class.java.classLoader
      val __adId : String?
      if (bundle.containsKey("adId")) {
        __adId = bundle.getString("adId")
      } else {
        __adId = null
      }
      return HomeFragmentArgs(__adId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      val __adId : String?
      if (savedStateHandle.contains("adId")) {
        __adId = savedStateHandle["adId"]
      } else {
        __adId = null
      }
      return HomeFragmentArgs(__adId)
    }
  }
}
