/*
 * Carries the account screen's one navigation argument, a SettingsAction, between its typed form
 * and the Bundle or SavedStateHandle that navigation stores. toBundle and toSavedStateHandle write
 * it under the key "settingsAction". fromBundle and fromSavedStateHandle read that same key back,
 * use NONE when the key is absent and throw when it holds null. The writers and readers must keep
 * that key string identical.
 */
package com.prilaren.account

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AccountFragmentArgs(
    val settingsAction: SettingsAction = SettingsAction.NONE
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // SettingsAction is an enum that implements Serializable and not Parcelable, so the second
        // branch is the one that stores the value here.
        if (Parcelable::class.java.isAssignableFrom(SettingsAction::class.java)) {
            result.putParcelable("settingsAction", this.settingsAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SettingsAction::class.java)) {
            result.putSerializable("settingsAction", this.settingsAction as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SettingsAction::class.java)) {
            result.set("settingsAction", this.settingsAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SettingsAction::class.java)) {
            result.set("settingsAction", this.settingsAction as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            // Sets the class loader before any read, so that the stored SettingsAction can be
            // deserialized with this module's classes.
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            val __settingsAction : SettingsAction
            // A missing key means no argument was passed, so the declared default NONE is used; a
            // key that is present but holds null throws below instead.
            if (bundle.containsKey("settingsAction")) {
                if (!Parcelable::class.java.isAssignableFrom(SettingsAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SettingsAction::class.java)) {
                    throw UnsupportedOperationException(SettingsAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __settingsAction =
                    bundle.get("settingsAction") as SettingsAction?
                        ?: throw IllegalArgumentException("Argument \"settingsAction\" is marked as non-null but was passed a null value.")
            } else {
                __settingsAction = SettingsAction.NONE
            }
            return AccountFragmentArgs(__settingsAction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
            val __settingsAction : SettingsAction
            // Follows the same rules as fromBundle: an absent key gives NONE, and a stored null
            // throws IllegalArgumentException.
            if (savedStateHandle.contains("settingsAction")) {
                if (!Parcelable::class.java.isAssignableFrom(SettingsAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(SettingsAction::class.java)) {
                    throw UnsupportedOperationException(SettingsAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __settingsAction =
                    savedStateHandle.get<SettingsAction?>("settingsAction") as SettingsAction?
                        ?: throw IllegalArgumentException("Argument \"settingsAction\" is marked as non-null but was passed a null value")
            } else {
                __settingsAction = SettingsAction.NONE
            }
            return AccountFragmentArgs(__settingsAction)
        }
    }
}
