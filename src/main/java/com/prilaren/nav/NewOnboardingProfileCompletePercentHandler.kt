/*
 * Scores how complete an onboarding profile is, as a whole percent of 23 equally weighted
 * objectives read from the current User and from SharedPreferences flags. Assigning user or
 * aboutYouList, or adding tags, recomputes the score and pushes it to presenter once that lateinit
 * field is set. The pref field must be injected through inject() before any such push or direct
 * call. A separate calculateProfileCompletePercent delegates to a top-level function that also
 * uses the tags and prompts, then reports its result to Leanplum and Analytics.
 */
package com.prilaren.nav

import android.content.SharedPreferences
import com.leanplum.Leanplum
import com.prilaren.UserInfoValidation
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Prompt
import javax.inject.Inject

class NewOnboardingProfileCompletePercentHandler {
    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Sticky: once a getProgressBarNumber call passes true, it stays true for the life of the
     * handler and switches verification to the four-screen scoring.
     */
    private var is30OrOver = false

    var user: User = User()
        set(value) {
            field = value
            // The guard avoids UninitializedPropertyAccessException on the lateinit presenter;
            // getProgressBarNumber also needs pref injected, or reading it throws.
            if (::presenter.isInitialized) {
                presenter.onProgressChanged(getProgressBarNumber())
            }
        }

    /**
     * getProgressBarNumber does not read this list, so the value pushed here depends only on user
     * and the preference flags; the list matters to calculateProfileCompletePercent.
     */
    var aboutYouList: List<Prompt> = emptyList()
        set(value) {
            field = value
            if (::presenter.isInitialized) {
                presenter.onProgressChanged(getProgressBarNumber())
            }
        }

    /**
     * Only read by calculateProfileCompletePercent.
     */
    private val selectedTagList = ArrayList<Interest>()

    /** The legacy onboarding presenter's counts of the user's answered prompts and chosen interests. */
    var promptCount = 0
    var selectedInterestCount = 0

    fun inject() {
        Injection.inject(this)
    }

    fun setSelectedTags(tagsList: List<Interest>) {
        // Appends rather than replaces, so calling twice with the same list keeps both copies.
        selectedTagList.addAll(tagsList)

        if (::presenter.isInitialized) {
            presenter.onProgressChanged(getProgressBarNumber())
        }
    }

    fun onDestroy() {
        // Goes through the setter, so a set presenter receives the score of an empty User.
        user = User()
    }

    /**
     * Preference flags default to false, so an unset key counts as not done.
     */
    private fun aboutYouSet(): Boolean {
        return pref.getBoolean("about_you_set", false)
    }

    private fun interestsSet(): Boolean {
        return pref.getBoolean("tags_set", false)
    }

    private fun verifyIntroViewed(): Boolean {
        return pref.getBoolean("verify_intro_viewed", false)
    }

    private fun verifyPosePickerViewed(): Boolean {
        return pref.getBoolean("verify_pose_picker_viewed", false)
    }

    private fun verifyCameraScreenViewed(): Boolean {
        return pref.getBoolean("verify_camera_screen_viewed", false)
    }

    private fun verifyLastScreenViewed(): Boolean {
        return pref.getBoolean("verify_last_screen_viewed", false)
    }

    private fun isValidPhoto(): Boolean {
        val photoList = user.photos
        return UserInfoValidation.isPhotosCompleteInOnboarding(photoList)
    }

    private fun isValidHeight(): Boolean {
        // A missing height becomes 0 and is judged by isValidHeight like any other value.
        val height = user.heightIn?.value ?: 0
        return UserInfoValidation.isValidHeight(height)
    }

    private fun isValidEmail(): Boolean {
        val email = user.email ?: ""
        return UserInfoValidation.isValidEmail(email)
    }

    private fun isValidAge(): Boolean {
        val age = user.age ?: 0
        return UserInfoValidation.isValidAge(age)
    }

    private fun isValidGender(): Boolean {
        val gender = user.gender
        return UserInfoValidation.isValidProfileInfoString(gender)
    }

    private fun isValidLastName(): Boolean {
        return UserInfoValidation.isValidProfileInfoString(user.lastName)
    }

    private fun isValidFirstName(): Boolean {
        return UserInfoValidation.isValidProfileInfoString(user.firstName)
    }

    private fun isValidChurchActivity(): Boolean {
        return UserInfoValidation.isValidFilterableInt(user.churchActivity)
    }

    private fun isValidFitness(): Boolean {
        return UserInfoValidation.isValidFilterableInt(user.fitness)
    }

    private fun isValidEducation(): Boolean {
        return UserInfoValidation.isValidFilterableInt(user.education)
    }

    private fun isValidPoliticalAlignment(): Boolean {
        return UserInfoValidation.isValidFilterableInt(user.politicalAlignment)
    }

    private fun isValidLanguages(): Boolean {
        return UserInfoValidation.isValidFilterableEnumList(user.languages)
    }

    private fun isValidMaritalHistory(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.maritalHistory)
    }

    private fun isValidPets(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.pets)
    }

    private fun isValidWantsChildren(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.wantsChildren)
    }

    private fun isValidHasChildren(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.hasChildren)
    }

    private fun isValidRelationshipPlans(): Boolean {
        return UserInfoValidation.isValidFilterableEnumList(user.relationshipGoals)
    }

    private fun isValidDatingDistance(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.willingToRelocate)
    }

    private fun isValidSmoke(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.smoking)
    }

    private fun isValidAlcohol(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.alcohol)
    }

    private fun isValidDenomination(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.denomination)
    }

    private fun isValidTempleRecommend(): Boolean {
        return UserInfoValidation.isValidFilterableEnum(user.templeRecommend)
    }

    private fun isValidServedMission(): Boolean {
        return UserInfoValidation.isValidFilterableBool(user.servedAMission)
    }

    /**
     * Each passing check adds 1 and verification adds up to 1, so the maximum is 23, which gives
     * 100. Example: all nine basic checks pass, is30OrOver is false, the profile is unverified and
     * two of three verify screens were viewed: (9 + 2/3) / 23 * 100 = 42.03, truncated to 42.
     */
    fun getProgressBarNumber(is30OrOver: Boolean = false): Int {
        // Only true is stored; passing false leaves an earlier true in place.
        if (is30OrOver) {
            this.is30OrOver = is30OrOver
        }
        var completedObjective = 0F

        if (isValidFirstName()) {
            completedObjective += 1F
        }

        if (isValidLastName()) {
            completedObjective += 1F
        }

        if (isValidGender()) {
            completedObjective += 1F
        }

        if (isValidAge()) {
            completedObjective += 1F
        }

        if (isValidEmail()) {
            completedObjective += 1F
        }

        if (isValidHeight()) {
            completedObjective += 1F
        }

        if (isValidPhoto()) {
            completedObjective += 1F
        }

        if (aboutYouSet()) {
            completedObjective += 1F
        }

        if (interestsSet()) {
            completedObjective += 1F
        }


        // Verification counts by the verify screens viewed, or fully once the profile status is verified
        if (this.is30OrOver) {
            // On this path a verified profile status gives no credit; only viewed screens count.
            completedObjective += getVerifyTotal()
        } else {
            // A verified profile earns the full point regardless of screens viewed.
            if (UserInfoValidation.isVerifyComplete(user.profileStatus)) {
                completedObjective += 1F
            } else {
                completedObjective += getVerifyTotal()
            }
        }

        //chuchActivity
        if (isValidChurchActivity()) {
            completedObjective += 1F
        }

        //willing to relocate
        if (isValidDatingDistance()) {
            completedObjective += 1F
        }

        //relationwhip plans
        if (isValidRelationshipPlans()) {
            completedObjective += 1F
        }

        //has children
        if (isValidHasChildren()) {
            completedObjective += 1F
        }

        //wants children
        if (isValidWantsChildren()) {
            completedObjective += 1F
        }

        //pets
        if (isValidPets()) {
            completedObjective += 1F
        }

        //maritalHistory
        if (isValidMaritalHistory()) {
            completedObjective += 1F
        }

        //languages
        if (isValidLanguages()) {
            completedObjective += 1F
        }

        //politicalAlignment
        if (isValidPoliticalAlignment()) {
            completedObjective += 1F
        }

        //education
        if (isValidEducation()) {
            completedObjective += 1F
        }

        //fitness
        if (isValidFitness()) {
            completedObjective += 1F
        }

        //templeRecommend
        if (isValidTempleRecommend()) {
            completedObjective += 1F
        }

        //servedAMission
        if (isValidServedMission()) {
            completedObjective += 1F
        }
        // toInt truncates toward zero, so 22 of 23 objectives (95.65) reports 95, and only all 23
        // reach 100.
        val progressPercent = (completedObjective / 23.0F * 100).toInt()
        return progressPercent
    }

    /**
     * Returns the fraction of verify screens viewed, from 0 to 1: three screens over 3, or, with
     * the is30OrOver flag, four over 4 including the last screen. Example: intro and pose picker
     * viewed with the flag set gives 2/4 = 0.5.
     */
    private fun getVerifyTotal(): Float {
        var completedObjective = 0F
        if (verifyIntroViewed()) {
            completedObjective += 1F
        }

        if (verifyPosePickerViewed()) {
            completedObjective += 1F
        }

        if (verifyCameraScreenViewed()) {
            completedObjective += 1F
        }

        return if (is30OrOver) {
            if (verifyLastScreenViewed()) {
                completedObjective += 1F
            }
            completedObjective / 4
        } else {
            completedObjective / 3
        }
    }

    enum class Destination {
        FIRST_NAME, LAST_NAME, GENDER, BIRTH_DATE, EMAIL, HEIGHT, PHOTO, VERIFY, RELATIONSHIP_PLANS, HAS_CHILDREN, CHURCH_ACTIVITY, ABOUT_YOU
    }

    interface Presenter {
        fun onProgressChanged(progress: Int)
    }

    /**
     * Must be assigned before property changes produce progress callbacks; until then the setters
     * skip the push.
     */
    lateinit var presenter: Presenter

    fun calculateProfileCompletePercent(): Int =
            com.prilaren.calculateProfileCompletePercent(user, selectedTagList, aboutYouList).also { percent ->
                Leanplum.setUserAttributes(mapOf("profileCompletion" to percent))
                // When userAttributes is null the percent goes only to Leanplum; the result is
                // still returned.
                Analytics.userAttributes?.apply {
                    profileCompletionPercentage = percent
                }
            }

    lateinit var viewInteractor: OnboardingInteractor
}
