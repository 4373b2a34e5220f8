/*
 * Holds a connection's profile together with its note comments and a share flag, as a
 * Java-serializable data class that overrides the properties ConnectionProfile declares. Gson
 * fills it from JSON, and sortByDate derives an ordering key from the comments.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.getDateFromString
import java.io.Serializable
import java.util.Date

data class NoteProfile(
        val comments: List<Comment>?,
        val canShare: Boolean,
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
        override val profileStatus: String?,
        override val churchActivity: Int?,
        override val fitnessLevel: Int?,
        override val education: Int?,
        override val hasActiveRecommend: AdvancedFiltersListOptionsEnum?,
        override val hasChildren: AdvancedFiltersListOptionsEnum?,
        override val languagesSpoken: List<AdvancedFiltersListOptionsEnum>?,
        override val maritalHistory: AdvancedFiltersListOptionsEnum?,
        override val petOpinion: AdvancedFiltersListOptionsEnum?,
        override val politicalAlignment: Int?,
        override val relationshipGoals: List<AdvancedFiltersListOptionsEnum>?,
        override val servedAMission: Boolean?,
        override val alcohol: AdvancedFiltersListOptionsEnum?,
        override val denomination: AdvancedFiltersListOptionsEnum?,
        override val smoking: AdvancedFiltersListOptionsEnum?,
        override val wantsChildren: AdvancedFiltersListOptionsEnum?,
        override val willingToRelocate: AdvancedFiltersListOptionsEnum?,
        override val school: String?) : ConnectionProfile(), Serializable {

    // Sorted by the first comment's creation time, falling back to now.
    override val sortByDate: Date
        get() {
            // This takes the first comment in list order, not the earliest one. When comments is
            // null or empty, createdAt is null, or parsing yields null, a new Date() is built on
            // every read, so such profiles sort as newest and their key changes between reads.
            return getDateFromString(comments?.firstOrNull()?.createdAt) ?: Date()
        }
}
