package com.prilaren.dataobjects

import com.google.gson.Gson
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.models.Photo
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import java.util.Date

/**
 * Builds a stub profile from only the first other member's id and name. Every other field is null,
 * the age is 0 and the timestamp is now.
 */
fun Channel.toMatchProfile(currentUser: io.getstream.chat.android.models.User?): MatchProfile {
    // With no other member, firstOrNull gives null, so the id and name become "" instead of
    // throwing.
    val otherUser = getOtherUsers(currentUser).firstOrNull()
    return MatchProfile(
        null, null, null, null, Date(), "0", false,
        otherUser?.id ?: "",
        otherUser?.name ?: "",
        0,
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}

/**
 * A missing id becomes "", a missing age becomes 0 and a missing profileStatus becomes "". The
 * other fields pass through as they are, nulls included.
 */
fun PotentialMatch.toMatchProfile(): MatchProfile {
    return MatchProfile(
        null, null, null, null, Date(), "0", false,
        firstName = this.firstName,
        id = this.id ?: "",
        age = this.age ?: 0,
        gender = this.gender,
        heightIn = this.heightIn,
        hometown = this.hometown,
        location = this.location,
        missionLocation = this.missionLocation,
        modifiedAt = this.modifiedAt,
        photos = this.photos,
        work = this.work,
        churchActivity = this.churchActivity,
        education = this.education,
        fitness = this.fitness,
        templeRecommend = this.templeRecommend,
        hasChildren = this.hasChildren,
        languages = this.languages,
        maritalHistory = this.maritalHistory,
        pets = this.pets,
        politicalAlignment = this.politicalAlignment,
        relationshipGoals = this.relationshipGoals,
        servedAMission = this.servedAMission,
        wantsChildren = this.wantsChildren,
        willingToRelocate = this.willingToRelocate,
        profileStatus = this.profileStatus ?: "",
        school = this.school,
        alcohol = this.alcohol,
        denomination = this.denomination,
        smoking = this.smoking
    )
}

/**
 * Each attribute that is present gets wrapped with the flags (true, false). An absent one stays
 * null and is never wrapped.
 */
fun PotentialMatch.toUser(): User {
    val user = User()
    user.comments = this.comments
    user.firstName = this.firstName ?: ""
    user.id = this.id ?: ""
    user.age = this.age
    user.gender = this.gender ?: ""
    user.heightIn = this.heightIn?.let { FilterableInt(true, false, it) }
    user.hometown = this.hometown ?: ""
    user.location = this.location ?: ""
    user.missionLocation = this.missionLocation
    user.modifiedAt = this.modifiedAt ?: ""
    // A single photo takes priority: it replaces the photos list with a one-element list.
    user.photos = if(this.photo != null) {
        arrayListOf(this.photo ?: Photo())
    } else {
        this.photos
    }
    user.work = this.work ?: ""
    // A missing status falls back to UNVERIFIED rather than "".
    user.profileStatus = this.profileStatus ?: User.ProfileStatus.UNVERIFIED.status
    user.school = this.school
    user.canShareProfile = this.canShareProfile

    user.churchActivity = this.churchActivity?.let { FilterableInt(true, false, it) }
    user.fitness = this.fitness?.let { FilterableInt(true, false, it) }
    user.education = this.education?.let { FilterableInt(true, false, it) }
    user.templeRecommend = this.templeRecommend?.let { FilterableEnum(true, false, it) }
    user.hasChildren = this.hasChildren?.let { FilterableEnum(true, false, it) }
    user.languages = this.languages?.let { FilterableEnumList(true, false, it) }
    user.maritalHistory = this.maritalHistory?.let { FilterableEnum(true, false, it) }
    user.pets = this.pets?.let { FilterableEnum(true, false, it) }
    user.politicalAlignment = this.politicalAlignment?.let { FilterableInt(true, false, it) }
    user.relationshipGoals = this.relationshipGoals?.let { FilterableEnumList(true, false, it) }
    user.servedAMission = this.servedAMission?.let { FilterableBool(true, false, it) }
    user.wantsChildren = this.wantsChildren?.let { FilterableEnum(true, false, it) }
    user.willingToRelocate = this.willingToRelocate?.let { FilterableEnum(true, false, it) }

    return user
}

/**
 * This is a deep copy through a Gson JSON round trip, so nested objects are not shared with the
 * source. Fields Gson skips, such as transient ones, come back at their defaults.
 */
fun PotentialMatch.clone(): PotentialMatch {
    val gson = Gson()
    val json = gson.toJson(this, PotentialMatch::class.java)
    return gson.fromJson(json, PotentialMatch::class.java)
}
