/*
 * Holds the arguments for the experience full-detail screen and converts them to and from a Bundle
 * or a SavedStateHandle, using the same five string keys in both directions. The two writers store
 * every field, nulls included, and the two readers rebuild the object. The readers require "id"
 * and fall back to null for the other four when their key is absent. The ExperienceModel value is
 * stored as Parcelable when that type implements it, otherwise as Serializable. Writer and reader
 * keys must stay identical, so renaming one means changing all four methods.
 */
package com.prilaren.dates.datessdk.experiences.browse.experienceFullDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import java.io.Serializable

/**
 * Only id is required; the other four default to null, so callers may construct the object with id
 * alone.
 */
data class ExperienceFullDetailFragmentArgs(
    val id: String,
    val date: ExperienceModel? = null,
    val chatMatchId: String? = null,
    val chatName: String? = null,
    val chatPhotoUrl: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no "date" key is written and fromBundle later
        // yields a null date.
        if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
            result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
            result.putSerializable("date", this.date as Serializable?)
        }
        // Null strings are still written, so the key exists and the reader gets back null, the
        // same as the default.
        result.putString("chatMatchId", this.chatMatchId)
        result.putString("chatName", this.chatName)
        result.putString("chatPhotoUrl", this.chatPhotoUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        // Same choice as in toBundle: Parcelable wins over Serializable, and neither means the
        // "date" entry is left out.
        if (Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
            result["date"] = this.date as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ExperienceModel::class.java)) {
            result["date"] = this.date as Serializable?
        }
        result["chatMatchId"] = this.chatMatchId
        result["chatName"] = this.chatName
        result["chatPhotoUrl"] = this.chatPhotoUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceFullDetailFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel ExperienceModel
            // with the loader that loaded this class.
            bundle.classLoader = ExperienceFullDetailFragmentArgs::class.java.classLoader
            val id: String?
            if (bundle.containsKey("id")) {
                id = bundle.getString("id")
                // A present key holding null is rejected just as a missing key is, unlike the
                // optional fields, which accept null.
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val date: ExperienceModel?
            if (bundle.containsKey("date")) {
                // This check runs only when a "date" key exists, so a bundle without a date never
                // throws here.
                if (!Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        ExperienceModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ExperienceModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The untyped get returns whatever Parcelable or Serializable was stored; a value
                // of another type fails the cast with ClassCastException.
                date = bundle["date"] as ExperienceModel?
            } else {
                date = null
            }
            val chatMatchId: String?
            chatMatchId = if (bundle.containsKey("chatMatchId")) {
                bundle.getString("chatMatchId")
            } else {
                null
            }
            val chatName: String?
            chatName = if (bundle.containsKey("chatName")) {
                bundle.getString("chatName")
            } else {
                null
            }
            val chatPhotoUrl: String?
            chatPhotoUrl = if (bundle.containsKey("chatPhotoUrl")) {
                bundle.getString("chatPhotoUrl")
            } else {
                null
            }
            return ExperienceFullDetailFragmentArgs(id, date, chatMatchId, chatName, chatPhotoUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExperienceFullDetailFragmentArgs {
            val id: String?
            if (savedStateHandle.contains("id")) {
                // The unchecked cast throws ClassCastException if something other than a String
                // was stored under "id".
                id = savedStateHandle["id"] as String?
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val date: ExperienceModel?
            if (savedStateHandle.contains("date")) {
                if (!Parcelable::class.java.isAssignableFrom(ExperienceModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        ExperienceModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ExperienceModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // As in fromBundle, a stored value that is not an ExperienceModel makes this cast
                // throw.
                date = savedStateHandle["date"] as ExperienceModel?
            } else {
                date = null
            }
            val chatMatchId: String?
            chatMatchId = if (savedStateHandle.contains("chatMatchId")) {
                savedStateHandle["chatMatchId"] as String?
            } else {
                null
            }
            val chatName: String?
            chatName = if (savedStateHandle.contains("chatName")) {
                savedStateHandle["chatName"] as String?
            } else {
                null
            }
            val chatPhotoUrl: String?
            chatPhotoUrl = if (savedStateHandle.contains("chatPhotoUrl")) {
                savedStateHandle["chatPhotoUrl"] as String?
            } else {
                null
            }
            // The result equals the object that toSavedStateHandle wrote, provided the date was
            // stored under "date".
            return ExperienceFullDetailFragmentArgs(id, date, chatMatchId, chatName, chatPhotoUrl)
        }
    }
}
