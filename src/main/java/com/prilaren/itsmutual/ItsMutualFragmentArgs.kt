/*
 * Holds the navigation arguments for the mutual-match screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same six keys. matchProfile and source are required: both
 * readers throw IllegalArgumentException when either is missing or null. The two flags default to
 * false and the two comments default to null. Each object is stored as Parcelable when its
 * declared class implements Parcelable, and as Serializable otherwise. A MatchProfile that is
 * neither throws on write. A Comment that is neither is skipped on write, so it reads back as
 * null, but it throws on read if its key is present.
 */
package com.prilaren.itsmutual

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.MatchProfile
import java.io.Serializable

/**
 * Both readers call this constructor by position, in the order matchProfile, source,
 * isAdmirerTeaser, myComment, theirComment, isInSpeedDating. Swapping myComment and theirComment
 * here would still compile but would silently exchange their values.
 */
data class ItsMutualFragmentArgs(
  val matchProfile: MatchProfile,
  val source: String,
  val isAdmirerTeaser: Boolean = false,
  val myComment: Comment? = null,
  val theirComment: Comment? = null,
  val isInSpeedDating: Boolean = false
) : NavArgs {
  /**
   * Writes null comments as well, so the key exists with a null value; fromBundle then finds the
   * key, reads null, and the cast to Comment? accepts it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAdmirerTeaser", this.isAdmirerTeaser)
    // The test is made against the declared class Comment and not the runtime value, so every call
    // takes the same branch; the nullable cast lets a null comment through.
    if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putParcelable("myComment", this.myComment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putSerializable("myComment", this.myComment as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putParcelable("theirComment", this.theirComment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
      result.putSerializable("theirComment", this.theirComment as Serializable?)
    }

    // matchProfile is non-null, so the cast drops the question mark. The else branch is reached
    // only if MatchProfile implements neither interface.
    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putParcelable("matchProfile", this.matchProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.putSerializable("matchProfile", this.matchProfile as Serializable)
    } else {
      throw UnsupportedOperationException(MatchProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putBoolean("isInSpeedDating", this.isInSpeedDating)
    result.putString("source", this.source)
    return result
  }

  /**
   * Uses the same keys and branches as toBundle, so that fromSavedStateHandle reads back exactly
   * what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAdmirerTeaser", this.isAdmirerTeaser)
    if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
      result.set("myComment", this.myComment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
      result.set("myComment", this.myComment as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
      result.set("theirComment", this.theirComment as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
      result.set("theirComment", this.theirComment as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
      result.set("matchProfile", this.matchProfile as Serializable)
    } else {
      throw UnsupportedOperationException(MatchProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("isInSpeedDating", this.isInSpeedDating)
    result.set("source", this.source)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ItsMutualFragmentArgs {
      // Sets the loader before any get so the Bundle can unparcel the app's own Comment and
      // MatchProfile classes; with a loader that cannot see them, unmarshalling fails.
      bundle.classLoader = ItsMutualFragmentArgs::class.java.classLoader
      val __isAdmirerTeaser : Boolean
      // If the key is absent, the flag falls back to false, which is the same default the
      // constructor uses.
      if (bundle.containsKey("isAdmirerTeaser")) {
        __isAdmirerTeaser = bundle.getBoolean("isAdmirerTeaser")
      } else {
        __isAdmirerTeaser = false
      }
      val __myComment : Comment?
      if (bundle.containsKey("myComment")) {
        if (Parcelable::class.java.isAssignableFrom(Comment::class.java) ||
            Serializable::class.java.isAssignableFrom(Comment::class.java)) {
          // bundle.get returns the stored object untyped, so a value of some other type under this
          // key fails here with ClassCastException.
          __myComment = bundle.get("myComment") as Comment?
        } else {
          throw UnsupportedOperationException(Comment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __myComment = null
      }
      val __theirComment : Comment?
      if (bundle.containsKey("theirComment")) {
        if (Parcelable::class.java.isAssignableFrom(Comment::class.java) ||
            Serializable::class.java.isAssignableFrom(Comment::class.java)) {
          __theirComment = bundle.get("theirComment") as Comment?
        } else {
          throw UnsupportedOperationException(Comment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __theirComment = null
      }
      val __matchProfile : MatchProfile?
      if (bundle.containsKey("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          __matchProfile = bundle.get("matchProfile") as MatchProfile?
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a missing key, so the
        // message tells the caller which of the two happened.
        if (__matchProfile == null) {
          throw IllegalArgumentException("Argument \"matchProfile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchProfile\" is missing and does not have an android:defaultValue")
      }
      val __isInSpeedDating : Boolean
      if (bundle.containsKey("isInSpeedDating")) {
        __isInSpeedDating = bundle.getBoolean("isInSpeedDating")
      } else {
        __isInSpeedDating = false
      }
      // source is read as String? so that a stored null can be caught and rejected instead of
      // reaching the non-null constructor parameter.
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      // For example, a Bundle holding only matchProfile and source yields isAdmirerTeaser=false,
      // myComment=null, theirComment=null and isInSpeedDating=false.
      return ItsMutualFragmentArgs(__matchProfile, __source, __isAdmirerTeaser, __myComment,
          __theirComment, __isInSpeedDating)
    }

    /**
     * Unlike fromBundle, a flag key that is present but holds null throws here, because the handle
     * returns a nullable Boolean where Bundle.getBoolean gives a primitive.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItsMutualFragmentArgs {
      val __isAdmirerTeaser : Boolean?
      if (savedStateHandle.contains("isAdmirerTeaser")) {
        __isAdmirerTeaser = savedStateHandle["isAdmirerTeaser"]
        if (__isAdmirerTeaser == null) {
          throw IllegalArgumentException("Argument \"isAdmirerTeaser\" of type boolean does not support null values")
        }
      } else {
        __isAdmirerTeaser = false
      }
      val __myComment : Comment?
      if (savedStateHandle.contains("myComment")) {
        if (Parcelable::class.java.isAssignableFrom(Comment::class.java) ||
            Serializable::class.java.isAssignableFrom(Comment::class.java)) {
          // No explicit cast is needed, because the generic get takes its type, Comment?, from the
          // declared variable.
          __myComment = savedStateHandle["myComment"]
        } else {
          throw UnsupportedOperationException(Comment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __myComment = null
      }
      val __theirComment : Comment?
      if (savedStateHandle.contains("theirComment")) {
        if (Parcelable::class.java.isAssignableFrom(Comment::class.java) ||
            Serializable::class.java.isAssignableFrom(Comment::class.java)) {
          __theirComment = savedStateHandle["theirComment"]
        } else {
          throw UnsupportedOperationException(Comment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __theirComment = null
      }
      val __matchProfile : MatchProfile?
      if (savedStateHandle.contains("matchProfile")) {
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
          __matchProfile = savedStateHandle["matchProfile"]
        } else {
          throw UnsupportedOperationException(MatchProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Repeats fromBundle's split between a null value and a missing key for the one required
        // object argument.
        if (__matchProfile == null) {
          throw IllegalArgumentException("Argument \"matchProfile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchProfile\" is missing and does not have an android:defaultValue")
      }
      val __isInSpeedDating : Boolean?
      if (savedStateHandle.contains("isInSpeedDating")) {
        __isInSpeedDating = savedStateHandle["isInSpeedDating"]
        if (__isInSpeedDating == null) {
          throw IllegalArgumentException("Argument \"isInSpeedDating\" of type boolean does not support null values")
        }
      } else {
        __isInSpeedDating = false
      }
      val __source : String?
      if (savedStateHandle.contains("source")) {
        // A null stored under "source" is rejected, the same as in fromBundle, so source reaches
        // the constructor non-null.
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      // Uses the same positional order as fromBundle, so both readers build identical args from
      // equivalent inputs.
      return ItsMutualFragmentArgs(__matchProfile, __source, __isAdmirerTeaser, __myComment,
          __theirComment, __isInSpeedDating)
    }
  }
}
