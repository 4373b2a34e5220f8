/*
 * Presents another PotentialMatch as one that has already liked the user. The base is built with
 * null, null, then init sets hasLiked and, when match is non-null, copies each profile field into
 * this instance. Age, id, firstName, gender, heightCm, hometown, location, comments, work and
 * profileStatus get 0, "" or an empty list in place of null; the other fields are copied as they
 * are, nulls included.
 */
package com.prilaren.dataobjects

class LikedMePotentialMatch(
    val match: PotentialMatch?,
) : PotentialMatch(null, null) {
    /**
     * Starts at 0 and is never taken from match.
     */
    var distance = 0f
    
    init {
        hasLiked = true
        // With a null match only hasLiked is set, and every other field keeps what
        // PotentialMatch(null, null) gave it.
        if (match != null) {
            age = match.age ?: 0
            id = match.id ?: ""
            firstName = match.firstName ?: ""
            gender = match.gender ?: ""
            heightCm = match.heightCm ?: 0
            heightIn = match.heightIn
            hometown = match.hometown ?: ""
            location = match.location ?: ""
            missionLocation = match.missionLocation
            comments = match.comments ?: emptyList()
            photos = match.photos
            school = match.school
            work = match.work ?: ""
            profileStatus = match.profileStatus ?: ""
            this.churchActivity = match.churchActivity
            this.fitness = match.fitness
            this.education = match.education
            this.templeRecommend = match.templeRecommend
            this.hasChildren = match.hasChildren
            this.languages = match.languages
            this.maritalHistory = match.maritalHistory
            this.pets = match.pets
            this.politicalAlignment = match.politicalAlignment
            this.relationshipGoals = match.relationshipGoals
            this.servedAMission = match.servedAMission
            this.wantsChildren = match.wantsChildren
            this.willingToRelocate = match.willingToRelocate
        }
    }
}
