/*
 * Holds the arguments for a profile-viewing screen and converts them to and from the two
 * containers Android navigation passes around: a Bundle and a SavedStateHandle. toBundle and
 * toSavedStateHandle write each property under a key equal to its name, and fromBundle and
 * fromSavedStateHandle read those keys back, so the key strings must stay identical across all
 * four methods. userId, isLoggedInUser, isMatched and isSameGender are required when reading.
 * source falls back to an empty string, speedDatingUser to null and the three close flags to false
 * when their key is absent. How speedDatingUser is stored depends on whether SpeedDatingUser
 * implements Parcelable or Serializable at runtime.
 */
package com.prilaren.viewProfile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

/**
 * Both readers call this constructor positionally, so the parameter order here is a contract.
 * source sits fifth, after the four required values, even though it is written and read first.
 */
data class ViewProfileFragmentArgs(
        val userId: String,
        val isLoggedInUser: Boolean,
        val isMatched: Boolean,
        val isSameGender: Boolean,
        val source: String = "",
        val speedDatingUser: SpeedDatingUser? = null,
        val shouldShowTabBarOnClose: Boolean = false,
        val shouldSetStatusBarDarkOnClose: Boolean = false,
        val isFromDebugMenu: Boolean = false
) : NavArgs {
    /**
     * Every property is written, defaults included, so a round trip through fromBundle restores
     * the same values. A null speedDatingUser is still written as a key holding null, and
     * fromBundle reads that back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("userId", this.userId)
        result.putBoolean("isLoggedInUser", this.isLoggedInUser)
        result.putBoolean("isMatched", this.isMatched)
        result.putBoolean("isSameGender", this.isSameGender)
        // Parcelable is checked first, so a type implementing both interfaces goes through
        // putParcelable. A type implementing neither gets no speedDatingUser key at all, and
        // readers then see it as absent and use null.
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
            result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
            result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
        result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
        return result
    }

    /**
     * Mirrors toBundle key for key, including the Parcelable-then-Serializable check, so a handle
     * built here can be read by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("source", this.source)
        result.set("userId", this.userId)
        result.set("isLoggedInUser", this.isLoggedInUser)
        result.set("isMatched", this.isMatched)
        result.set("isSameGender", this.isSameGender)
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
            result.set("speedDatingUser", this.speedDatingUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
            result.set("speedDatingUser", this.speedDatingUser as Serializable?)
        }
        result.set("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        result.set("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
        result.set("isFromDebugMenu", this.isFromDebugMenu)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewProfileFragmentArgs {
            // The class loader is set before any read so that a Parcelable SpeedDatingUser can be
            // rebuilt when get is called further down.
            bundle.setClassLoader(ViewProfileFragmentArgs::class.java.classLoader)
            val __source : String
            // Only an absent key yields the empty string. A present source key holding null is
            // rejected, not defaulted.
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?:
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = ""
            }
            // Each required key is checked with containsKey before reading. The first missing one
            // throws IllegalArgumentException, in the order userId, isLoggedInUser, isMatched,
            // isSameGender.
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __userId = bundle.getString("userId") ?:
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isLoggedInUser")) {
                throw IllegalArgumentException("Required argument \"isLoggedInUser\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns false when the stored value is not a Boolean. The containsKey
            // check only proves the key exists, not its type.
            val __isLoggedInUser = bundle.getBoolean("isLoggedInUser")
            if (!bundle.containsKey("isMatched")) {
                throw IllegalArgumentException("Required argument \"isMatched\" is missing and does not have an android:defaultValue")
            }
            val __isMatched = bundle.getBoolean("isMatched")
            if (!bundle.containsKey("isSameGender")) {
                throw IllegalArgumentException("Required argument \"isSameGender\" is missing and does not have an android:defaultValue")
            }
            val __isSameGender = bundle.getBoolean("isSameGender")
            val __speedDatingUser : SpeedDatingUser?
            if (bundle.containsKey("speedDatingUser")) {
                // If SpeedDatingUser implements neither interface, a present key throws
                // UnsupportedOperationException. An absent key still yields null without reaching
                // this check.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    // Casting to the nullable type lets a stored null come back as null. A stored
                    // value of another type makes the cast throw ClassCastException.
                    __speedDatingUser = bundle.get("speedDatingUser") as SpeedDatingUser?
                } else {
                    throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __speedDatingUser = null
            }
            val __shouldShowTabBarOnClose : Boolean
            // The three close flags default to false, matching the constructor defaults, so an
            // absent key and an omitted constructor argument give the same result.
            if (bundle.containsKey("shouldShowTabBarOnClose")) {
                __shouldShowTabBarOnClose = bundle.getBoolean("shouldShowTabBarOnClose")
            } else {
                __shouldShowTabBarOnClose = false
            }
            val __shouldSetStatusBarDarkOnClose : Boolean
            if (bundle.containsKey("shouldSetStatusBarDarkOnClose")) {
                __shouldSetStatusBarDarkOnClose = bundle.getBoolean("shouldSetStatusBarDarkOnClose")
            } else {
                __shouldSetStatusBarDarkOnClose = false
            }
            val __isFromDebugMenu : Boolean
            if (bundle.containsKey("isFromDebugMenu")) {

                __isFromDebugMenu = bundle.getBoolean("isFromDebugMenu")

            } else {
                __isFromDebugMenu = false
            }

            // Values are passed in constructor order, with source fifth, not in the order they
            // were read.
            return ViewProfileFragmentArgs(__userId, __isLoggedInUser, __isMatched, __isSameGender,
                    __source, __speedDatingUser, __shouldShowTabBarOnClose,
                    __shouldSetStatusBarDarkOnClose, __isFromDebugMenu)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
                SavedStateHandle): ViewProfileFragmentArgs {
            // This reader sets no class loader and reads through SavedStateHandle's typed get. As
            // in fromBundle, a present source key holding null throws and an absent one gives the
            // empty string.
            val __source : String?
            if (savedStateHandle.contains("source")) {
                __source = savedStateHandle["source"]
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                __source = ""
            }
            if (!savedStateHandle.contains("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // The key was proven present above, so a null here means null was stored explicitly,
            // and that is rejected.
            val __userId = savedStateHandle.get<String>("userId")
            if (__userId == null) {
                throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("isLoggedInUser")) {
                throw IllegalArgumentException("Required argument \"isLoggedInUser\" is missing and does not have an android:defaultValue")
            }
            // Booleans come back as nullable Boolean here. An explicit null check therefore takes
            // the place of the false fallback that Bundle.getBoolean gives, and a stored null
            // throws.
            val __isLoggedInUser = savedStateHandle.get<Boolean>("isLoggedInUser")
            if (__isLoggedInUser == null) {
                throw IllegalArgumentException("Argument \"isLoggedInUser\" of type boolean does not support null values")
            }
            if (!savedStateHandle.contains("isMatched")) {
                throw IllegalArgumentException("Required argument \"isMatched\" is missing and does not have an android:defaultValue")
            }
            val __isMatched = savedStateHandle.get<Boolean>("isMatched")
            if (__isMatched == null) {
                throw IllegalArgumentException("Argument \"isMatched\" of type boolean does not support null values")
            }
            if (!savedStateHandle.contains("isSameGender")) {
                throw IllegalArgumentException("Required argument \"isSameGender\" is missing and does not have an android:defaultValue")
            }
            val __isSameGender = savedStateHandle.get<Boolean>("isSameGender")
            if (__isSameGender == null) {
                throw IllegalArgumentException("Argument \"isSameGender\" of type boolean does not support null values")
            }
            val __speedDatingUser : SpeedDatingUser?
            if (savedStateHandle.contains("speedDatingUser")) {
                // Uses the same interface check as fromBundle, so an unsupported SpeedDatingUser
                // type fails only when the key is present.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    __speedDatingUser = savedStateHandle.get<SpeedDatingUser>("speedDatingUser")
                } else {
                    throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __speedDatingUser = null
            }
            val __shouldShowTabBarOnClose : Boolean?
            if (savedStateHandle.contains("shouldShowTabBarOnClose")) {
                // Unlike the Bundle reader, a flag key that exists but holds null is an error.
                // Only an absent key falls back to false. The same rule applies to the two flags
                // below.
                __shouldShowTabBarOnClose = savedStateHandle["shouldShowTabBarOnClose"]
                if (__shouldShowTabBarOnClose == null) {
                    throw IllegalArgumentException("Argument \"shouldShowTabBarOnClose\" of type boolean does not support null values")
                }
            } else {
                __shouldShowTabBarOnClose = false
            }
            val __shouldSetStatusBarDarkOnClose : Boolean?
            if (savedStateHandle.contains("shouldSetStatusBarDarkOnClose")) {
                __shouldSetStatusBarDarkOnClose = savedStateHandle["shouldSetStatusBarDarkOnClose"]
                if (__shouldSetStatusBarDarkOnClose == null) {
                    throw IllegalArgumentException("Argument \"shouldSetStatusBarDarkOnClose\" of type boolean does not support null values")
                }
            } else {
                __shouldSetStatusBarDarkOnClose = false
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
            // Uses the same positional order as fromBundle. Because the class is a data class,
            // both readers produce equal instances from equal stored values.
            return ViewProfileFragmentArgs(__userId, __isLoggedInUser, __isMatched,
                    __isSameGender, __source, __speedDatingUser, __shouldShowTabBarOnClose,
                    __shouldSetStatusBarDarkOnClose, __isFromDebugMenu)
        }
    }
}
