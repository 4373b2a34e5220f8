/*
 * Holds the three boolean options for the identity-verification screen and moves them in and out
 * of a Bundle or a SavedStateHandle. Writing and reading use the same three string keys, so values
 * written by toBundle or toSavedStateHandle read back unchanged through the matching companion
 * factory. Any key that is absent reads back as false.
 */
package com.prilaren.editVersion3.verifyIdentity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three flags default to false, the same fallback both readers use for a missing key, so
 * reading an empty Bundle gives an object equal to the no-argument constructor.
 */
data class VerifyIdentityFragmentArgs(
  val isNewUser: Boolean = false,
  val isFromDebugMenu: Boolean = false,
  val shouldShowTabBarOnClose: Boolean = false
) : NavArgs {
  /**
   * Writes every flag, even a false one, so fromBundle finds all three keys and never has to fall
   * back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isNewUser", this.isNewUser)
    result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
    result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
    return result
  }

  /**
   * Uses the same keys as toBundle, which fromSavedStateHandle reads back.
   */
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
      bundle.setClassLoader(VerifyIdentityFragmentArgs::class.java.classLoader)
      val __isNewUser : Boolean
      // getBoolean would also give false for a missing key; the explicit branch keeps this reader
      // matching the SavedStateHandle reader.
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
      // Nullable because the handle can hold a null under a key; a present null is rejected below
      // instead of being treated as false.
      val __isNewUser : Boolean?
      if (savedStateHandle.contains("isNewUser")) {
        __isNewUser = savedStateHandle["isNewUser"]
        // Example: a handle holding isNewUser = null throws here, while a handle with no isNewUser
        // key yields false.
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
