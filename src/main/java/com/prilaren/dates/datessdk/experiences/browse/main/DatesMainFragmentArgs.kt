/*
 * Carries the six optional navigation arguments of the main dates screen and converts them to and
 * from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every field under a
 * key equal to its property name, and fromBundle and fromSavedStateHandle read them back under the
 * same keys, so a key renamed in one method must be renamed in all four. Every field is nullable,
 * and each reader turns a missing key into null. The profile is the only field that is not a
 * String, so it alone goes through the Parcelable and Serializable checks.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prilaren.dataobjects.MatchProfile
import java.io.Serializable

/**
 * Each property defaults to null, so the screen can be opened with any subset of these arguments,
 * including none.
 */
data class DatesMainFragmentArgs(
    val matchUserId: String? = null,
    val matchId: String? = null,
    val matchName: String? = null,
    val matchPhotoUrl: String? = null,
    val matchProfile: MatchProfile? = null,
    val categoryId: String? = null
) : NavArgs {
    /**
     * Writes every key even when its value is null, so the resulting bundle always contains each
     * String key. fromBundle gives null either way, because a missing key and a stored null read
     * alike.
     */
    @SuppressWarnings("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("matchUserId", this.matchUserId)
        result.putString("matchId", this.matchId)
        result.putString("matchName", this.matchName)
        result.putString("matchPhotoUrl", this.matchPhotoUrl)
        // Parcelable is tested first, so a MatchProfile that implements both interfaces is stored
        // as a Parcelable. If it implements neither, nothing is written under matchProfile, and
        // fromBundle then returns null for it. The nullable casts let a null profile pass through
        // as a null entry.
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
            result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
            result.putSerializable("matchProfile", this.matchProfile as Serializable?)
        }

        result.putString("categoryId", this.categoryId)
        return result
    }

    /**
     * Mirrors toBundle key for key, storing the same values in a SavedStateHandle, with the same
     * preference for Parcelable over Serializable for the profile.
     */
    @SuppressWarnings("CheckResult")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["matchUserId"] = this.matchUserId
        result["matchId"] = this.matchId
        result["matchName"] = this.matchName
        result["matchPhotoUrl"] = this.matchPhotoUrl
        if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
            result["matchProfile"] = this.matchProfile as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
            result["matchProfile"] = this.matchProfile as Serializable?
        }

        result["categoryId"] = this.categoryId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatesMainFragmentArgs {
            // Sets the class loader before any read so that a parcelled MatchProfile is rebuilt
            // with the classes visible to this class.
            bundle.classLoader = DatesMainFragmentArgs::class.java.classLoader
            val __matchUserId: String?
            if (bundle.containsKey("matchUserId")) {
                __matchUserId = bundle.getString("matchUserId")
            } else {
                __matchUserId = null
            }

            val __matchId: String?
            if (bundle.containsKey("matchId")) {
                __matchId = bundle.getString("matchId")
            } else {
                __matchId = null
            }

            val __matchName: String?
            if (bundle.containsKey("matchName")) {
                __matchName = bundle.getString("matchName")
            } else {
                __matchName = null
            }

            val __matchPhotoUrl: String?
            if (bundle.containsKey("matchPhotoUrl")) {
                __matchPhotoUrl = bundle.getString("matchPhotoUrl")
            } else {
                __matchPhotoUrl = null
            }

            val __matchProfile: MatchProfile?
            if (bundle.containsKey("matchProfile")) {
                // Runs only when the key is present. The check depends only on the interfaces
                // MatchProfile declares, so it either passes for every bundle or throws for every
                // bundle that carries a profile.
                if (!Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) && !Serializable::class.java.isAssignableFrom(
                        MatchProfile::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        MatchProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Read through the untyped getter and then cast, so a value of another type stored
                // under this key throws ClassCastException here.
                __matchProfile = bundle["matchProfile"] as MatchProfile?
            } else {
                __matchProfile = null
            }

            val __categoryId: String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
            } else {
                __categoryId = null
            }

            return DatesMainFragmentArgs(
                matchUserId = __matchUserId,
                matchId = __matchId,
                matchName = __matchName,
                matchPhotoUrl = __matchPhotoUrl,
                matchProfile = __matchProfile,
                categoryId = __categoryId
            )
        }

        /**
         * Reads the same keys as fromBundle, but sets no class loader first. A missing key gives
         * null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatesMainFragmentArgs {
            val __matchUserId: String?
            if (savedStateHandle.contains("matchUserId")) {
                __matchUserId = savedStateHandle["matchUserId"]
            } else {
                __matchUserId = null
            }

            val __matchId: String?
            if (savedStateHandle.contains("matchId")) {
                __matchId = savedStateHandle["matchId"]
            } else {
                __matchId = null
            }

            val __matchName: String?
            if (savedStateHandle.contains("matchName")) {
                __matchName = savedStateHandle["matchName"]
            } else {
                __matchName = null
            }

            val __matchPhotoUrl: String?
            if (savedStateHandle.contains("matchPhotoUrl")) {
                __matchPhotoUrl = savedStateHandle["matchPhotoUrl"]
            } else {
                __matchPhotoUrl = null
            }

            val __matchProfile: MatchProfile?
            if (savedStateHandle.contains("matchProfile")) {
                if (!Parcelable::class.java.isAssignableFrom(MatchProfile::class.java) && !Serializable::class.java.isAssignableFrom(
                        MatchProfile::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        MatchProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The generic getter takes its type from the declared MatchProfile? variable.
                __matchProfile = savedStateHandle["matchProfile"]
            } else {
                __matchProfile = null
            }

            val __categoryId: String?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
            } else {
                __categoryId = null
            }

            return DatesMainFragmentArgs(
                matchUserId = __matchUserId,
                matchId = __matchId,
                matchName = __matchName,
                matchPhotoUrl = __matchPhotoUrl,
                matchProfile = __matchProfile,
                categoryId = __categoryId
            )
        }
    }
}
