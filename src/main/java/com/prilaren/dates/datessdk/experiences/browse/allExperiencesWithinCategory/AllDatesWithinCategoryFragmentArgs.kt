/*
 * Carries the fragment's navigation arguments, a required category id plus four optional
 * share-chat strings, and converts them both ways between this object and a Bundle or a
 * SavedStateHandle. All four conversions use the same five keys. The id is stored under
 * "category_id" and the others under their property names, so renaming a key means changing it in
 * every method. Reading throws IllegalArgumentException when the id key is absent or maps to null,
 * while absent optional keys simply become null.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only categoryId is non-null, and the optional fields default to null so callers can leave them
 * out.
 */
data class AllDatesWithinCategoryFragmentArgs(
  public val categoryId: String,
  public val shareChatMatchUserId: String? = null,
  public val shareChatMatchId: String? = null,
  public val shareChatName: String? = null,
  public val shareChatPhotoUrl: String? = null
) : NavArgs {
  /**
   * Every field is written, including nulls, so a null optional still creates a present key that
   * fromBundle later reads back as null.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("category_id", this.categoryId)
    result.putString("shareChatMatchUserId", this.shareChatMatchUserId)
    result.putString("shareChatMatchId", this.shareChatMatchId)
    result.putString("shareChatName", this.shareChatName)
    result.putString("shareChatPhotoUrl", this.shareChatPhotoUrl)
    return result
  }

  /**
   * Mirrors toBundle key for key, so a handle built here goes through fromSavedStateHandle and
   * comes back as an equal object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["category_id"] = this.categoryId
    result["shareChatMatchUserId"] = this.shareChatMatchUserId
    result["shareChatMatchId"] = this.shareChatMatchId
    result["shareChatName"] = this.shareChatName
    result["shareChatPhotoUrl"] = this.shareChatPhotoUrl
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AllDatesWithinCategoryFragmentArgs {
      bundle.setClassLoader(AllDatesWithinCategoryFragmentArgs::class.java.classLoader)
      // An absent key and a key mapped to null are rejected with different messages. For example,
      // a bundle holding category_id mapped to null fails the inner check, not the outer one.
      val __categoryId : String?
      if (bundle.containsKey("category_id")) {
        __categoryId = bundle.getString("category_id")
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      // For each optional value, a missing key and a key mapped to null both yield null, and
      // getString also returns null for a value of another type.
      val __shareChatMatchUserId : String?
      if (bundle.containsKey("shareChatMatchUserId")) {
        __shareChatMatchUserId = bundle.getString("shareChatMatchUserId")
      } else {
        __shareChatMatchUserId = null
      }
      val __shareChatMatchId : String?
      if (bundle.containsKey("shareChatMatchId")) {
        __shareChatMatchId = bundle.getString("shareChatMatchId")
      } else {
        __shareChatMatchId = null
      }
      val __shareChatName : String?
      if (bundle.containsKey("shareChatName")) {
        __shareChatName = bundle.getString("shareChatName")
      } else {
        __shareChatName = null
      }
      val __shareChatPhotoUrl : String?
      if (bundle.containsKey("shareChatPhotoUrl")) {
        __shareChatPhotoUrl = bundle.getString("shareChatPhotoUrl")
      } else {
        __shareChatPhotoUrl = null
      }
      // Arguments are positional and must follow the constructor order: id, match user id, match
      // id, name, photo URL.
      return AllDatesWithinCategoryFragmentArgs(__categoryId, __shareChatMatchUserId,
          __shareChatMatchId, __shareChatName, __shareChatPhotoUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AllDatesWithinCategoryFragmentArgs {
      // Applies the same required and optional rules as fromBundle, but no class loader is set
      // before reading.
      val __categoryId : String?
      if (savedStateHandle.contains("category_id")) {
        __categoryId = savedStateHandle["category_id"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
      }
      val __shareChatMatchUserId : String?
      if (savedStateHandle.contains("shareChatMatchUserId")) {
        __shareChatMatchUserId = savedStateHandle["shareChatMatchUserId"]
      } else {
        __shareChatMatchUserId = null
      }
      val __shareChatMatchId : String?
      if (savedStateHandle.contains("shareChatMatchId")) {
        __shareChatMatchId = savedStateHandle["shareChatMatchId"]
      } else {
        __shareChatMatchId = null
      }
      val __shareChatName : String?
      if (savedStateHandle.contains("shareChatName")) {
        __shareChatName = savedStateHandle["shareChatName"]
      } else {
        __shareChatName = null
      }
      val __shareChatPhotoUrl : String?
      if (savedStateHandle.contains("shareChatPhotoUrl")) {
        __shareChatPhotoUrl = savedStateHandle["shareChatPhotoUrl"]
      } else {
        __shareChatPhotoUrl = null
      }
      return AllDatesWithinCategoryFragmentArgs(__categoryId, __shareChatMatchUserId,
          __shareChatMatchId, __shareChatName, __shareChatPhotoUrl)
    }
  }
}
