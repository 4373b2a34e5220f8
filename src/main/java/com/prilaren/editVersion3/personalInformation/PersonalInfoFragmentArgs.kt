/*
 * Carries the single navigation argument for the personal information screen, a flag saying
 * whether the tab bar shows again on close. It converts that flag to and from a Bundle or a
 * SavedStateHandle under one shared key. When the key is absent, both readers fall back to false.
 */
package com.prilaren.editVersion3.personalInformation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PersonalInfoFragmentArgs(
  val shouldShowTabBarOnClose: Boolean = false
) : NavArgs {
  /**
   * Writes under the same key that fromBundle reads, so a round trip keeps the flag.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonalInfoFragmentArgs {
      bundle.setClassLoader(PersonalInfoFragmentArgs::class.java.classLoader)
      val __shouldShowTabBarOnClose : Boolean
      if (bundle.containsKey("shouldShowTabBarOnClose")) {
        __shouldShowTabBarOnClose = bundle.getBoolean("shouldShowTabBarOnClose")
      } else {
        __shouldShowTabBarOnClose = false
      }
      return PersonalInfoFragmentArgs(__shouldShowTabBarOnClose)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonalInfoFragmentArgs {
      val __shouldShowTabBarOnClose : Boolean?
      if (savedStateHandle.contains("shouldShowTabBarOnClose")) {
        __shouldShowTabBarOnClose = savedStateHandle["shouldShowTabBarOnClose"]
        // A key that is present but holds null is rejected with an exception rather than treated
        // as false, unlike the absent-key case.
        if (__shouldShowTabBarOnClose == null) {
          throw IllegalArgumentException("Argument \"shouldShowTabBarOnClose\" of type boolean does not support null values")
        }
      } else {
        __shouldShowTabBarOnClose = false
      }
      return PersonalInfoFragmentArgs(__shouldShowTabBarOnClose)
    }
  }
}
