/*
 * Carries four optional share-chat strings as navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under four fixed string keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each reader checks whether a key is present
 * before reading it and leaves an absent field null, which matches the constructor defaults. The
 * key literals must stay identical in all four methods, or a round trip silently returns null for
 * that field.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FilteredDatesFragmentArgs(
    val shareChatMatchUserId: String? = null,
    val shareChatMatchId: String? = null,
    val shareChatName: String? = null,
    val shareChatPhotoUrl: String? = null,
) : NavArgs {
    /**
     * Writes every field, even a null one, so the resulting bundle always holds all four keys, and
     * fromBundle reads a stored null back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("shareChatMatchUserId", this.shareChatMatchUserId)
        result.putString("shareChatMatchId", this.shareChatMatchId)
        result.putString("shareChatName", this.shareChatName)
        result.putString("shareChatPhotoUrl", this.shareChatPhotoUrl)
        return result
    }

    /**
     * Mirrors toBundle: all four keys are always set, with a null field stored as null rather than
     * left out.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["shareChatMatchUserId"] = this.shareChatMatchUserId
        result["shareChatMatchId"] = this.shareChatMatchId
        result["shareChatName"] = this.shareChatName
        result["shareChatPhotoUrl"] = this.shareChatPhotoUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilteredDatesFragmentArgs {
            // Points the bundle at this class's loader before any read, so that unparcelling its
            // contents uses that loader.
            bundle.classLoader = FilteredDatesFragmentArgs::class.java.classLoader
            var tmpShareChatMatchUserId: String? = null
            // A missing key and a key mapped to null both give null. For example, an empty Bundle
            // yields an instance with all four fields null.
            if (bundle.containsKey("shareChatMatchUserId")) {
                tmpShareChatMatchUserId = bundle.getString("shareChatMatchUserId")
            }
            var tmpShareChatMatchId: String? = null
            if (bundle.containsKey("shareChatMatchId")) {
                tmpShareChatMatchId = bundle.getString("shareChatMatchId")
            }
            var tmpShareChatName: String? = null
            if (bundle.containsKey("shareChatName")) {
                tmpShareChatName = bundle.getString("shareChatName")
            }
            var tmpShareChatPhotoUrl: String? = null
            if (bundle.containsKey("shareChatPhotoUrl")) {
                tmpShareChatPhotoUrl = bundle.getString("shareChatPhotoUrl")
            }
            return FilteredDatesFragmentArgs(
                shareChatMatchUserId = tmpShareChatMatchUserId,
                shareChatMatchId = tmpShareChatMatchId,
                shareChatName = tmpShareChatName,
                shareChatPhotoUrl = tmpShareChatPhotoUrl,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilteredDatesFragmentArgs {
            var tmpShareChatMatchUserId: String? = null
            // contains is true even for a key stored with a null value, and reading that key still
            // gives null, so both cases end the same way.
            if (savedStateHandle.contains("shareChatMatchUserId")) {
                tmpShareChatMatchUserId = savedStateHandle["shareChatMatchUserId"]
            }
            var tmpShareChatMatchId: String? = null
            if (savedStateHandle.contains("shareChatMatchId")) {
                tmpShareChatMatchId = savedStateHandle["shareChatMatchId"]
            }
            var tmpShareChatName: String? = null
            if (savedStateHandle.contains("shareChatName")) {
                tmpShareChatName = savedStateHandle["shareChatName"]
            }
            var tmpShareChatPhotoUrl: String? = null
            if (savedStateHandle.contains("shareChatPhotoUrl")) {
                tmpShareChatPhotoUrl = savedStateHandle["shareChatPhotoUrl"]
            }
            return FilteredDatesFragmentArgs(
                shareChatMatchUserId = tmpShareChatMatchUserId,
                shareChatMatchId = tmpShareChatMatchId,
                shareChatName = tmpShareChatName,
                shareChatPhotoUrl = tmpShareChatPhotoUrl,
            )
        }
    }
}
