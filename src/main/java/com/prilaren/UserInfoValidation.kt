/*
 * Holds stateless checks that decide whether each part of a user profile counts as filled in, each
 * returning a Boolean. isPersonalInfoComplete joins the string, age, height and filterable-field
 * checks with short-circuit AND, so the first failing field ends the check. The onboarding
 * variants accept less than the full-profile ones: one prompt instead of three, and any photo
 * instead of exactly six.
 */
package com.prilaren

import androidx.core.util.PatternsCompat
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.advancedFiltering.FilterableBool
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum
import com.prilaren.dataobjects.advancedFiltering.FilterableEnumList
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.models.Photo
import com.prilaren.models.Prompt
import com.prilaren.models.Tag

object UserInfoValidation {
    fun isValidAboutYou(list: List<Prompt>): Boolean {
        // Needs three or more prompts, while isValidAboutYouOnboarding accepts one.
        return list.size >= 3
    }

    fun isValidAboutYouOnboarding(list: List<Prompt>): Boolean {
        return list.isNotEmpty()
    }

    /**
     * Whitespace-only strings pass; only null and empty fail.
     */
    fun isValidProfileInfoString(string: String?): Boolean {
        return !(string == null || string.isEmpty())
    }

    fun isValidEmail(email: String?): Boolean {
        // The null-or-empty guard runs first, so the matcher is never given null.
        return !(email == null || email.isEmpty()) && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }

    // A filterable field counts as answered when it has a value or the user chose "prefer not to say".
    fun isValidFilterableEnum(filterableEnum: FilterableEnum?): Boolean {
        return (filterableEnum?.value != null) || (filterableEnum != null && filterableEnum.preferNotToSay == true)
    }

    /**
     * The list must be non-empty; an empty list fails unless preferNotToSay is true, and a null
     * preferNotToSay counts as false through the == true comparison.
     */
    fun isValidFilterableEnumList(filterableEnumList: FilterableEnumList?): Boolean {
        return ((filterableEnumList?.value != null) && !filterableEnumList.value.isNullOrEmpty()) ||
                ((filterableEnumList != null) && filterableEnumList.preferNotToSay == true)
    }

    fun isValidFilterableInt(filterableInt: FilterableInt?): Boolean {
        return (filterableInt?.value != null) || (filterableInt != null && filterableInt.preferNotToSay == true)
    }

    fun isValidFilterableBool(filterableBool: FilterableBool?): Boolean {
        return (filterableBool?.value != null) || (filterableBool != null && filterableBool.preferNotToSay == true)
    }

    fun isPersonalInfoComplete(user: User): Boolean {
        // A missing age or height defaults to 0, which fails isValidAge or isValidHeight and so
        // makes the whole result false; for example age 17 fails and 18 passes.
        return (isValidProfileInfoString(user.firstName)
                && isValidProfileInfoString(user.lastName)
                && isValidAge(user.age ?: 0) && isValidHeight(user.heightIn?.value ?: 0)
                && isValidProfileInfoString(user.work) && isValidProfileInfoString(user.hometown)
                && isValidProfileInfoString(user.gender) && isValidFilterableInt(user.education)
                && isValidFilterableEnumList(user.languages) && isValidFilterableEnum(user.pets)
                && isValidFilterableInt(user.politicalAlignment)
                && isValidFilterableEnum(user.maritalHistory) && isValidFilterableEnum(user.hasChildren)
                && isValidFilterableEnumList(user.relationshipGoals)
                && isValidFilterableEnum(user.willingToRelocate)
                && isValidFilterableEnum(user.wantsChildren) && isValidFilterableInt(user.churchActivity)
                && isValidFilterableEnum(user.templeRecommend) && isValidFilterableBool(user.servedAMission)
                && isValidFilterableInt(user.fitness))
    }

    fun isPhotosComplete(photoList: ArrayList<Photo>?): Boolean {
        // Exactly six photos are needed; five or seven both fail.
        return photoList != null && photoList.size == 6
    }

    fun isOnboardingPhotosComplete(photoList: ArrayList<Photo>?): Boolean {
        // Gives the same result as isPhotosCompleteInOnboarding: null counts as size 0 and fails.
        return (photoList?.size ?: 0) > 0
    }

    fun isPhotosCompleteInOnboarding(photoList: ArrayList<Photo>?): Boolean {
        return photoList != null && photoList.isNotEmpty()
    }

    fun isInterestsComplete(selectedTagList: ArrayList<Interest>?): Boolean {
        return !(selectedTagList == null || selectedTagList.isEmpty())
    }

    /** The older form, over the tags that the edit-profile list and the first onboarding navigator keep. */
    fun isInterestsComplete(selectedTagList: List<Tag>?): Boolean = !selectedTagList.isNullOrEmpty()

    fun isVerifyComplete(profileStatus: String?): Boolean {
        // Verified and pending both count, so a submitted but unreviewed request already completes
        // this step.
        return profileStatus != null && (profileStatus == User.ProfileStatus.VERIFIED.status || profileStatus == User.ProfileStatus.PENDING.status)
    }

    fun hasNotSentVerifyRequest(profileStatus: String?): Boolean {
        // True only for the unverified status; a null status returns false here as in
        // isVerifyComplete, so it counts as neither.
        return profileStatus != null && profileStatus == User.ProfileStatus.UNVERIFIED.status
    }

    fun isRelationshipInterestComplete(relationshipInterest: Int): Boolean {
        // Any nonzero value passes, negatives included.
        return relationshipInterest != 0
    }

    fun isValidAge(age: Int): Boolean {
        // The bound is inclusive: 18 passes, 17 fails.
        return age >= 18
    }

    fun isValidHeight(height: Int): Boolean {
        // No unit or upper bound is checked; any positive value passes.
        return height > 0
    }
}
