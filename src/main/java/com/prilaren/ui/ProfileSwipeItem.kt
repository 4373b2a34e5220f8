/*
 * Holds one profile's display data for the swipe list, created as Type.PROFILE; isRemovable, tags
 * and sharedTraits start as false or zero and are set after construction.
 */
package com.prilaren.ui

import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.PotentialMatch

class  ProfileSwipeItem(
    val profileId: String,
    val photos: ArrayList<String>,
    val name: String,
    val ageLocation: String,
    val hasLiked : Boolean,
    val signedInUserHasLiked : Boolean?,
    val comment: Comment?,
    val potentialMatch: PotentialMatch?,
    var isAdmirerTeaser : Boolean) : SwipeItem(Type.PROFILE) {

    var isRemovable = false
    var tags = 0
    var sharedTraits = 0

    fun setIsRemovable(bool: Boolean) {
        this.isRemovable = bool
    }

    /**
     * Leaves out photos, potentialMatch, isAdmirerTeaser, sharedTraits and isRemovable.
     */
    override fun toString(): String {
        return "ProfileSwipeItem(profileId=$profileId,  name='$name', ageLocation=$ageLocation, hasLiked=$hasLiked, signedInUserHasLiked=$signedInUserHasLiked, tags=$tags, comment=$comment )"
    }
}
