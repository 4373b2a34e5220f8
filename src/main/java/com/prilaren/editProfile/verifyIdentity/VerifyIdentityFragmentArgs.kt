/*
 * Holds three boolean navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same three string keys. Each reader falls back to false when a key is
 * absent, so writing with toBundle and reading with fromBundle, or writing with toSavedStateHandle
 * and reading with fromSavedStateHandle, gives back an equal instance. The key strings must stay
 * identical across all four methods, or values written by one side would be read as defaults by
 * the other.
 */
package com.prilaren.editProfile.verifyIdentity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyIdentityFragmentArgs(
  val isNewUser: Boolean = false,
  val isFromDebugMenu: Boolean = false,
  val shouldShowTabBarOnClose: Boolean = false
) : NavArgs {
  /**
   * Every field is written, defaults included, so a Bundle built here never takes the missing-key
   * branch in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewUser", this.isNewUser)
    result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
    result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isNewUser", this.isNewUser)
    result.set("isFromDebugMenu", this.isFromDebugMenu)
    result.set("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyIdentityFragmentArgs {
      bundle.classLoader = VerifyIdentityFragmentArgs::class.java.classLoader
      val __isNewUser : Boolean
      // An absent key yields false rather than an error, so an empty Bundle produces an instance
      // with all three flags false.
      if (bundle.containsKey("isNewUser")) {
        __isNewUser = bundle.getBoolean("isNewUser")
      } else {
        __isNewUser = false
      }
      val __isFromDebugMenu : Boolean
      if (bundle.containsKey("isFromDebugMenu")) {
        __isFromDebugMenu = bundle.getBoolean("isFromDebugMenu")
      } else {
        __isFromDebugMenu = false
      }
      val __shouldShowTabBarOnClose : Boolean
      if (bundle.containsKey("shouldShowTabBarOnClose")) {
        __shouldShowTabBarOnClose = bundle.getBoolean("shouldShowTabBarOnClose")
      } else {
        __shouldShowTabBarOnClose = false
      }
      return VerifyIdentityFragmentArgs(__isNewUser, __isFromDebugMenu, __shouldShowTabBarOnClose)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyIdentityFragmentArgs {
      val __isNewUser : Boolean?
      if (savedStateHandle.contains("isNewUser")) {
        __isNewUser = savedStateHandle["isNewUser"]
        if (__isNewUser == null) {
          throw IllegalArgumentException("Argument \"isNewUser\" of type boolean does not support null values")
        }
      } else {
        __isNewUser = false
      }
      val __isFromDebugMenu : Boolean?
      if (savedStateHandle.contains("isFromDebugMenu")) {
        __isFromDebugMenu = savedStateHandle["isFromDebugMenu"]
        if (__isFromDebugMenu == null) {
          throw IllegalArgumentException("Argument \"isFromDebugMenu\" of type boolean does not support null values")
        }
      } else {
        __isFromDebugMenu = false
      }
      val __shouldShowTabBarOnClose : Boolean?
      if (savedStateHandle.contains("shouldShowTabBarOnClose")) {
        __shouldShowTabBarOnClose = savedStateHandle["shouldShowTabBarOnClose"]
        if (__shouldShowTabBarOnClose == null) {
          throw IllegalArgumentException("Argument \"shouldShowTabBarOnClose\" of type boolean does not support null values")
        }
      } else {
        __shouldShowTabBarOnClose = false
      }
      return VerifyIdentityFragmentArgs(__isNewUser, __isFromDebugMenu, __shouldShowTabBarOnClose)
    }
  }
}
