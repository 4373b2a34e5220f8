/*
 * Converts a User into the PotentialMatch and NoteProfile shapes, copying fields directly and
 * unwrapping answer wrappers through their value property.
 */
@file:JvmName("UserKt")

package com.prilaren.dataobjects

fun User.toPotentialMatch(): PotentialMatch {
    // The first argument is left null, and the user becomes the second.
    return PotentialMatch(null, this)
}



/**
 * A null canShareProfile falls back to false and a null age to 0, and modifiedAt is always null;
 * each wrapped answer becomes its value or stays null, and some fields map under new names, such
 * as work to position and templeRecommend to hasActiveRecommend.
 */
fun User.toNoteProfile() =
    NoteProfile(
        comments = this.comments,
        canShare = this.canShareProfile ?: false,
        connectionId = this.id,
        firstName = this.firstName,
        age = this.age ?: 0,
        gender = this.gender,
        heightIn = this.heightIn?.value,
        hometown = this.hometown,
        location = this.location,
        missionLocation = this.missionLocation,
        modifiedAt = null,
        photos = this.photos,
        position = this.work,
        profileStatus = this.profileStatus,
        churchActivity = this.churchActivity?.value,
        fitnessLevel = this.fitness?.value,
        languagesSpoken = this.languages?.value,
        relationshipGoals = this.relationshipGoals?.value,
        servedAMission = this.servedAMission?.value,
        alcohol = this.alcohol?.value,
        denomination = this.denomination?.value,
        smoking = this.smoking?.value,
        willingToRelocate = this.willingToRelocate?.value,
        hasChildren = this.hasChildren?.value,
        wantsChildren = this.wantsChildren?.value,
        petOpinion = this.pets?.value,
        hasActiveRecommend = this.templeRecommend?.value,
        education = this.education?.value,
        maritalHistory = this.maritalHistory?.value,
        politicalAlignment = this.politicalAlignment?.value,
        school = this.school
    )
