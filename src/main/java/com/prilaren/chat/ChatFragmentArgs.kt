/*
 * Packs the chat screen's navigation arguments into a Bundle or a SavedStateHandle, and rebuilds
 * them from either one, using each property's name as its key. The two writers store every
 * property. The two readers look up each key, use the constructor's default when the key is
 * absent, and throw when matchProfile is missing or null. MatchProfile and SpeedDatingUser are
 * stored as Parcelable when their class implements it, and otherwise as Serializable; this is
 * decided by a reflection check on the class at every call. Key strings, defaults and argument
 * order must match across all four methods and the constructor, or a round trip drops or misreads
 * values.
 */
package com.prilaren.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.SpeedDatingUser
import java.io.Serializable

data class ChatFragmentArgs(
  val matchProfile: MatchProfile,
  val callId: Long = 0L,
  val shouldShowTabBarOnBack: Boolean = true,
  val isFromArchiveScreen: Boolean = false,
  val isNewMatch: Boolean = false,
  val isFromItsMutual: Boolean = false,
  val channelId: String? = "",
  val isUnmatched: Boolean = false,
  val isInSpeedDating: Boolean = false,
  val speedDatingUser: SpeedDatingUser? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not on the instance. If MatchProfile implements both interfaces,
    // the Parcelable branch wins.
    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putParcelable("matchProfile", this.matchProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putSerializable("matchProfile", this.matchProfile as Serializable)
    } else {
      // This is reached only when MatchProfile implements neither interface, and then every call
      // throws, even though the value is non-null.
      throw UnsupportedOperationException(MatchProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("callId", this.callId)
    result.putBoolean("shouldShowTabBarOnBack", this.shouldShowTabBarOnBack)
    result.putBoolean("isFromArchiveScreen", this.isFromArchiveScreen)
    result.putBoolean("isNewMatch", this.isNewMatch)
    result.putBoolean("isFromItsMutual", this.isFromItsMutual)
    result.putString("channelId", this.channelId)
    result.putBoolean("isUnmatched", this.isUnmatched)
    result.putBoolean("isInSpeedDating", this.isInSpeedDating)
    // A null speedDatingUser is written as a null entry. If the class implements neither
    // interface, nothing is written, and the readers then fall back to null.
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle key for key, so the two readers can share the same defaults and null rules.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Serializable)
    } else {
      throw UnsupportedOperationException(MatchProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("callId", this.callId)
    result.set("shouldShowTabBarOnBack", this.shouldShowTabBarOnBack)
    result.set("isFromArchiveScreen", this.isFromArchiveScreen)
    result.set("isNewMatch", this.isNewMatch)
    result.set("isFromItsMutual", this.isFromItsMutual)
    result.set("channelId", this.channelId)
    result.set("isUnmatched", this.isUnmatched)
    result.set("isInSpeedDating", this.isInSpeedDating)
    if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
      result.set("speedDatingUser", this.speedDatingUser as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // The class loader has to be set before any get, so that app-defined Parcelable or
      // Serializable classes can be resolved when the bundle is unpacked.
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __matchProfile : MatchProfile?
      if (bundle.containsKey("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          // A value of a different type stored under this key makes the cast throw
          // ClassCastException.
          __matchProfile = bundle.get("matchProfile") as MatchProfile?
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here. A missing key fails at the else branch
        // below with a different message, so both cases are rejected.
        if (__matchProfile == null) {
          throw IllegalArgumentException("Argument \"matchProfile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchProfile\" is missing and does not have an android:defaultValue")
      }
      val __callId : Long
      if (bundle.containsKey("callId")) {
        // Unlike the SavedStateHandle path, there is no null check here; getLong returns 0L when
        // the stored value is null.
        __callId = bundle.getLong("callId")
      } else {
        __callId = 0L
      }
      val __shouldShowTabBarOnBack : Boolean
      if (bundle.containsKey("shouldShowTabBarOnBack")) {
        __shouldShowTabBarOnBack = bundle.getBoolean("shouldShowTabBarOnBack")
      } else {
        // This default must match the constructor's default of true, or a fragment opened without
        // the key would behave differently from one built directly.
        __shouldShowTabBarOnBack = true
      }
      val __isFromArchiveScreen : Boolean
      if (bundle.containsKey("isFromArchiveScreen")) {
        __isFromArchiveScreen = bundle.getBoolean("isFromArchiveScreen")
      } else {
        __isFromArchiveScreen = false
      }
      val __isNewMatch : Boolean
      if (bundle.containsKey("isNewMatch")) {
        __isNewMatch = bundle.getBoolean("isNewMatch")
      } else {
        __isNewMatch = false
      }
      val __isFromItsMutual : Boolean
      if (bundle.containsKey("isFromItsMutual")) {
        __isFromItsMutual = bundle.getBoolean("isFromItsMutual")
      } else {
        __isFromItsMutual = false
      }
      val __channelId : String?
      if (bundle.containsKey("channelId")) {
        // If the key is present with a null value, the result is null. Only an absent key gives
        // "".
        __channelId = bundle.getString("channelId")
      } else {
        __channelId = ""
      }
      val __isUnmatched : Boolean
      if (bundle.containsKey("isUnmatched")) {
        __isUnmatched = bundle.getBoolean("isUnmatched")
      } else {
        __isUnmatched = false
      }
      val __isInSpeedDating : Boolean
      if (bundle.containsKey("isInSpeedDating")) {
        __isInSpeedDating = bundle.getBoolean("isInSpeedDating")
      } else {
        __isInSpeedDating = false
      }
      val __speedDatingUser : SpeedDatingUser?
      if (bundle.containsKey("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // There is no null check here, so a null stored under this key simply yields a null
          // speedDatingUser.
          __speedDatingUser = bundle.get("speedDatingUser") as SpeedDatingUser?
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __speedDatingUser = null
      }
      // Arguments are positional, so this order must follow the constructor's parameter order
      // exactly.
      return ChatFragmentArgs(__matchProfile, __callId, __shouldShowTabBarOnBack, __isFromArchiveScreen,
          __isNewMatch, __isFromItsMutual, __channelId, __isUnmatched, __isInSpeedDating, __speedDatingUser)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      // The handle's values are read directly, with no class loader step, unlike fromBundle.
      val __matchProfile : MatchProfile?
      if (savedStateHandle.contains("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          __matchProfile = savedStateHandle.get<MatchProfile?>("matchProfile")
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__matchProfile == null) {
          throw IllegalArgumentException("Argument \"matchProfile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchProfile\" is missing and does not have an android:defaultValue")
      }
      val __callId : Long?
      if (savedStateHandle.contains("callId")) {
        // The value is read as Long? because get can return null. The check below turns a stored
        // null into IllegalArgumentException, and a non-null result is smart-cast to Long for the
        // constructor.
        __callId = savedStateHandle.get<Long?>("callId")
        if (__callId == null) {
          throw IllegalArgumentException("Argument \"callId\" of type long does not support null values")
        }
      } else {
        __callId = 0L
      }
      val __shouldShowTabBarOnBack : Boolean?
      if (savedStateHandle.contains("shouldShowTabBarOnBack")) {
        __shouldShowTabBarOnBack = savedStateHandle.get<Boolean?>("shouldShowTabBarOnBack")
        if (__shouldShowTabBarOnBack == null) {
          throw IllegalArgumentException("Argument \"shouldShowTabBarOnBack\" of type boolean does not support null values")
        }
      } else {
        // An absent key falls back to true, just as in fromBundle and in the constructor.
        __shouldShowTabBarOnBack = true
      }
      val __isFromArchiveScreen : Boolean?
      if (savedStateHandle.contains("isFromArchiveScreen")) {
        __isFromArchiveScreen = savedStateHandle.get<Boolean?>("isFromArchiveScreen")
        if (__isFromArchiveScreen == null) {
          throw IllegalArgumentException("Argument \"isFromArchiveScreen\" of type boolean does not support null values")
        }
      } else {
        __isFromArchiveScreen = false
      }
      val __isNewMatch : Boolean?
      if (savedStateHandle.contains("isNewMatch")) {
        __isNewMatch = savedStateHandle.get<Boolean?>("isNewMatch")
        if (__isNewMatch == null) {
          throw IllegalArgumentException("Argument \"isNewMatch\" of type boolean does not support null values")
        }
      } else {
        __isNewMatch = false
      }
      val __isFromItsMutual : Boolean?
      if (savedStateHandle.contains("isFromItsMutual")) {
        __isFromItsMutual = savedStateHandle.get<Boolean?>("isFromItsMutual")
        if (__isFromItsMutual == null) {
          throw IllegalArgumentException("Argument \"isFromItsMutual\" of type boolean does not support null values")
        }
      } else {
        __isFromItsMutual = false
      }
      val __channelId : String?
      if (savedStateHandle.contains("channelId")) {
        // channelId is the only primitive-like argument that accepts a stored null without
        // throwing.
        __channelId = savedStateHandle.get<String?>("channelId")
      } else {
        __channelId = ""
      }
      val __isUnmatched : Boolean?
      if (savedStateHandle.contains("isUnmatched")) {
        __isUnmatched = savedStateHandle.get<Boolean?>("isUnmatched")
        if (__isUnmatched == null) {
          throw IllegalArgumentException("Argument \"isUnmatched\" of type boolean does not support null values")
        }
      } else {
        __isUnmatched = false
      }
      val __isInSpeedDating : Boolean?
      if (savedStateHandle.contains("isInSpeedDating")) {
        __isInSpeedDating = savedStateHandle.get<Boolean?>("isInSpeedDating")
        if (__isInSpeedDating == null) {
          throw IllegalArgumentException("Argument \"isInSpeedDating\" of type boolean does not support null values")
        }
      } else {
        __isInSpeedDating = false
      }
      val __speedDatingUser : SpeedDatingUser?
      if (savedStateHandle.contains("speedDatingUser")) {
        if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java) ||
            Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
          // A missing key gives null, and a key holding null also gives null; neither case throws.
          __speedDatingUser = savedStateHandle.get<SpeedDatingUser?>("speedDatingUser")
        } else {
          throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __speedDatingUser = null
      }
      // This uses the same positional order as fromBundle. Each Boolean? has been smart-cast to
      // non-null by the checks above.
      return ChatFragmentArgs(__matchProfile, __callId, __shouldShowTabBarOnBack, __isFromArchiveScreen,
          __isNewMatch, __isFromItsMutual, __channelId, __isUnmatched, __isInSpeedDating, __speedDatingUser)
    }
  }
}
