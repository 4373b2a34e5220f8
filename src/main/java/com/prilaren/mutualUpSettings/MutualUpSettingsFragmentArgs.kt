/*
 * Holds four navigation arguments for a settings screen and converts them to and from a Bundle or
 * a SavedStateHandle. Both directions use the same four string keys, so fromBundle reads back what
 * toBundle writes, and fromSavedStateHandle reads back what toSavedStateHandle writes. A missing
 * key falls back to the constructor default: false for the three flags and null for promoCode.
 */
package com.prilaren.mutualUpSettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MutualUpSettingsFragmentArgs(
  val showNotesPaywall: Boolean = false,
  val showBoostsPaywall: Boolean = false,
  val openPromoCode: Boolean = false,
  val promoCode: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showNotesPaywall", this.showNotesPaywall)
    result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
    result.putBoolean("openPromoCode", this.openPromoCode)
    // A null promoCode is still stored under its key, so the key is present on read and getString
    // returns that null.
    result.putString("promoCode", this.promoCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showNotesPaywall", this.showNotesPaywall)
    result.set("showBoostsPaywall", this.showBoostsPaywall)
    result.set("openPromoCode", this.openPromoCode)
    // A null promoCode is stored as a present key with a null value. fromSavedStateHandle accepts
    // this only for promoCode.
    result.set("promoCode", this.promoCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MutualUpSettingsFragmentArgs {
      // Sets the class loader that the bundle uses when it unparcels its contents, before any key
      // is read.
      bundle.setClassLoader(MutualUpSettingsFragmentArgs::class.java.classLoader)
      val __showNotesPaywall : Boolean
      // containsKey separates an absent key from a stored value. An absent flag takes the default
      // false, the same as the constructor default.
      if (bundle.containsKey("showNotesPaywall")) {
        __showNotesPaywall = bundle.getBoolean("showNotesPaywall")
      } else {
        __showNotesPaywall = false
      }
      val __showBoostsPaywall : Boolean
      if (bundle.containsKey("showBoostsPaywall")) {
        __showBoostsPaywall = bundle.getBoolean("showBoostsPaywall")
      } else {
        __showBoostsPaywall = false
      }
      val __openPromoCode : Boolean
      if (bundle.containsKey("openPromoCode")) {
        __openPromoCode = bundle.getBoolean("openPromoCode")
      } else {
        __openPromoCode = false
      }
      val __promoCode : String?
      if (bundle.containsKey("promoCode")) {
        __promoCode = bundle.getString("promoCode")
      } else {
        __promoCode = null
      }
      return MutualUpSettingsFragmentArgs(__showNotesPaywall, __showBoostsPaywall, __openPromoCode, __promoCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MutualUpSettingsFragmentArgs {
      // These are nullable because a handle can hold null under a present key. For example, a
      // handle with "showNotesPaywall" set to null throws IllegalArgumentException rather than
      // falling back to false.
      val __showNotesPaywall : Boolean?
      if (savedStateHandle.contains("showNotesPaywall")) {
        __showNotesPaywall = savedStateHandle["showNotesPaywall"]
        if (__showNotesPaywall == null) {
          throw IllegalArgumentException("Argument \"showNotesPaywall\" of type boolean does not support null values")
        }
      } else {
        __showNotesPaywall = false
      }
      val __showBoostsPaywall : Boolean?
      if (savedStateHandle.contains("showBoostsPaywall")) {
        __showBoostsPaywall = savedStateHandle["showBoostsPaywall"]
        if (__showBoostsPaywall == null) {
          throw IllegalArgumentException("Argument \"showBoostsPaywall\" of type boolean does not support null values")
        }
      } else {
        __showBoostsPaywall = false
      }
      val __openPromoCode : Boolean?
      if (savedStateHandle.contains("openPromoCode")) {
        __openPromoCode = savedStateHandle["openPromoCode"]
        if (__openPromoCode == null) {
          throw IllegalArgumentException("Argument \"openPromoCode\" of type boolean does not support null values")
        }
      } else {
        __openPromoCode = false
      }
      val __promoCode : String?
      if (savedStateHandle.contains("promoCode")) {
        // promoCode is nullable, so a present key with a null value passes through without a
        // check.
        __promoCode = savedStateHandle["promoCode"]
      } else {
        __promoCode = null
      }
      return MutualUpSettingsFragmentArgs(__showNotesPaywall, __showBoostsPaywall, __openPromoCode, __promoCode)
    }
  }
}
