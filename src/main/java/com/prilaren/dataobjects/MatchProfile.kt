/*
 * Models one match for a chat list, combining match and last-message fields with the shared
 * profile attributes it overrides from ConnectionProfile. It also acts as a chatkit IUser, so the
 * chat UI reads its id, name and avatar through the getters below. The JSON key "id" maps to
 * connectionId, which getId returns. sortByDate derives an ordering time from the last message,
 * falling back to the match time.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.stfalcon.chatkit.commons.models.IUser
import java.io.Serializable
import java.util.Date

data class MatchProfile(
    val lastMessageAt: String?,
    val lastMessageText: String?,
    val lastMessageReadAt: Date?,
    val lastMessageUserId: String?,
    val matchedAt: Date?,
    val matchId: String,
    val isFavorite: Boolean,
    @SerializedName("id") override val connectionId: String,
    override val firstName: String?,
    override val age: Int,
    override val gender: String?,
    override val heightIn: Int?,
    override val hometown: String?,
    override val location: String?,
    override val missionLocation: String?,
    override val modifiedAt: String?,
    override val photos: ArrayList<Photo>?,
    override val position: String?,
    override val churchActivity: Int?,
    override val education: Int?,
    override val fitnessLevel: Int?,
    override val hasActiveRecommend: AdvancedFiltersListOptionsEnum?,
    override val hasChildren: AdvancedFiltersListOptionsEnum?,
    override val languagesSpoken: List<AdvancedFiltersListOptionsEnum>?,
    override val maritalHistory: AdvancedFiltersListOptionsEnum?,
    override val petOpinion: AdvancedFiltersListOptionsEnum?,
    override val politicalAlignment: Int?,
    override val relationshipGoals: List<AdvancedFiltersListOptionsEnum>?,
    override val servedAMission: Boolean?,
    override val wantsChildren: AdvancedFiltersListOptionsEnum?,
    override val willingToRelocate: AdvancedFiltersListOptionsEnum?,
    override val profileStatus: String?,
    override val school: String?,
    override val alcohol: AdvancedFiltersListOptionsEnum?,
    override val denomination: AdvancedFiltersListOptionsEnum?,
    override val smoking: AdvancedFiltersListOptionsEnum?
) : Serializable, ConnectionProfile(), IUser {
    // Recomputed on every read rather than stored, so the current-time fallback can differ between
    // calls.
    override val sortByDate: Date
        get() {
            val sortByDate: Date?
            sortByDate = if (lastMessageAt.isNullOrEmpty()) {
                // With no last message text date, matchedAt is used; if that is also null, the
                // current time is used.
                matchedAt ?: Date()
            } else {
                // A string that getDateFromString cannot parse falls through the same chain: for
                // example, an unparsable lastMessageAt with matchedAt null yields Date().
                getDateFromString(lastMessageAt) ?: matchedAt ?: Date()
            }
            return sortByDate
        }

    override fun getAvatar(): String? {
        // A null or empty photo list gives a null avatar; otherwise only the first photo is used,
        // at its smallest URL.
        val avatarUrl = if (photos.isNullOrEmpty()) {
            null
        } else {
            photos[0].getSmallestUrl()
        }
        return avatarUrl
    }

    override fun getId(): String {
        return connectionId
    }

    override fun getName(): String {
        // IUser requires a non-null name, so a missing first name becomes an empty string.
        return (firstName ?: "")
    }
}
