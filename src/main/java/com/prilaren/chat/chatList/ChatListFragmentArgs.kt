/*
 * Carries the chat list screen's navigation arguments: an optional match profile, a new-match flag
 * and a channel id. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "matchProfile", "isNewMatch" and "channelId". The writers store the profile as Parcelable or
 * Serializable, depending on which interface MatchProfile implements. The readers fall back to the
 * constructor defaults for absent keys, so both directions agree on what a missing value means.
 */
package com.prilaren.chat.chatList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchProfile
import java.io.Serializable

/**
 * The defaults are a null profile, false, and an empty string rather than null for the channel id;
 * an explicit null channel id is still accepted.
 */
public data class ChatListFragmentArgs(
  public val matchProfile: MatchProfile? = null,
  public val isNewMatch: Boolean = false,
  public val channelId: String? = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable;
    // if neither applies, the profile key is left out entirely.
    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putSerializable("matchProfile", this.matchProfile as Serializable?)
    }
    result.putBoolean("isNewMatch", this.isNewMatch)
    result.putString("channelId", this.channelId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Serializable?)
    }
    result.set("isNewMatch", this.isNewMatch)
    result.set("channelId", this.channelId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatListFragmentArgs {
      // The class loader is set before reading so that Parcelable values such as the profile can
      // be unmarshalled from this bundle.
      bundle.setClassLoader(ChatListFragmentArgs::class.java.getClassLoader())
      val __matchProfile : MatchProfile?
      if (bundle.containsKey("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          // A key that is present but holds null yields a null profile, the same as an absent key.
          __matchProfile = bundle.get("matchProfile") as MatchProfile?
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __matchProfile = null
      }
      val __isNewMatch : Boolean
      if (bundle.containsKey("isNewMatch")) {
        __isNewMatch = bundle.getBoolean("isNewMatch")
      } else {
        __isNewMatch = false
      }
      val __channelId : String?
      if (bundle.containsKey("channelId")) {
        // A channelId stored as null stays null; only an absent key becomes the empty string.
        __channelId = bundle.getString("channelId")
      } else {
        __channelId = ""
      }
      return ChatListFragmentArgs(__matchProfile, __isNewMatch, __channelId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatListFragmentArgs {
      val __matchProfile : MatchProfile?
      if (savedStateHandle.contains("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          __matchProfile = savedStateHandle.get<MatchProfile?>("matchProfile")
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __matchProfile = null
      }
      val __isNewMatch : Boolean?
      if (savedStateHandle.contains("isNewMatch")) {
        __isNewMatch = savedStateHandle["isNewMatch"]
        // Unlike fromBundle, where getBoolean never yields null, a null stored under this key is
        // rejected with IllegalArgumentException instead of defaulting to false.
        if (__isNewMatch == null) {
          throw IllegalArgumentException("Argument \"isNewMatch\" of type boolean does not support null values")
        }
      } else {
        __isNewMatch = false
      }
      val __channelId : String?
      if (savedStateHandle.contains("channelId")) {
        // As in fromBundle, a stored null is kept and only a missing key becomes "".
        __channelId = savedStateHandle["channelId"]
      } else {
        __channelId = ""
      }
      return ChatListFragmentArgs(__matchProfile, __isNewMatch, __channelId)
    }
  }
}
