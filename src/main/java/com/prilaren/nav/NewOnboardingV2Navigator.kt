/*
 * Builds the fragments for an eleven-step onboarding flow and scores how much of it the user has
 * completed. makeFragment creates each step's fragment, wires it to the host view and records its
 * tag, and navigateToCallback uses that recorded tag to swap the shown fragment. Progress comes
 * from validating fields of the shared user object plus boolean flags read from the injected
 * SharedPreferences. Changes to user, aboutYou or the selected tags push a fresh percentage to the
 * presenter once one is attached. inject must run before any progress is computed, since pref is
 * lateinit.
 */
package com.prilaren.nav

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prilaren.UserInfoValidation
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.editVersion3.aboutYou.AboutYouFragment
import com.prilaren.editVersion3.interests.InterestsFragment
import com.prilaren.editVersion3.uploadPhoto.UploadPhotoFragment
import com.prilaren.editVersion3.verifyIdentity.VerifyIdentityFragment
import com.prilaren.models.Tag
import com.prilaren.nav.NewOnboardingV2Navigator.Destination.*
import com.prilaren.newOnboardingV2.birthdate.BirthdateFragment
import com.prilaren.newOnboardingV2.email.EmailFragment
import com.prilaren.newOnboardingV2.firstName.FirstNameFragment
import com.prilaren.newOnboardingV2.gender.GenderFragment
import com.prilaren.newOnboardingV2.height.HeightFragment
import com.prilaren.newOnboardingV2.lastName.LastNameFragment
import com.prilaren.newOnboardingV2.relationshpInterest.RelationshipInterestFragment
import javax.inject.Inject

class NewOnboardingV2Navigator : IFragmentNavigator<NewOnboardingV2Navigator.Destination> {

    /**
     * Eleven steps, matching the eleven units that getProgressBarNumber divides by.
     */
    enum class Destination {
        FIRST_NAME,
        LAST_NAME,
        GENDER,
        BIRTH_DATE,
        EMAIL,
        HEIGHT,
        PHOTO,
        ABOUT_YOU,
        RELATIONSHIP_INTEREST,
        INTERESTS,
        VERIFY
    }

    lateinit var presenter: Presenter
    /**
     * Read by makeFragment, so it must be set before navigating; several destinations also require
     * it to implement OnboardingInteractor.
     */
    lateinit var view: FragmentContainingActivityNavigator
    @Inject lateinit var pref: SharedPreferences
    /**
     * Only ever switched on, through getProgressBarNumber(true); once true it stays true and
     * changes how the verify step is scored.
     */
    private var is30OrOver = false
    var user: User = User()
        set(value) {
            field = value
            if (this::presenter.isInitialized) presenter.onProgressChanged(getProgressBarNumber())
        }
    var aboutYou: String = ""
        set(value) {
            field = value
            if (this::presenter.isInitialized) presenter.onProgressChanged(getProgressBarNumber())
        }
    /**
     * Appended to by setSelectedTags and read only by calculateProfileCompletePercent; it does not
     * affect getProgressBarNumber.
     */
    private val selectedTagList: ArrayList<Tag> = ArrayList()
    /**
     * Tag of the most recently made fragment; makeFragment sets it and navigateToCallback uses it
     * to find the fragment to remove.
     */
    private var currentFragmentTag = ""
    fun inject() {
        // Fills pref; call this before anything computes progress, or reading the lateinit pref
        // throws.
        Injection.inject(this)
    }

    fun setSelectedTags(tagsList: List<Tag>) {
        // addAll appends, so passing the same tags twice keeps both copies; nothing here clears
        // the list.
        selectedTagList.addAll(tagsList)
        if (this::presenter.isInitialized) presenter.onProgressChanged(getProgressBarNumber())
    }


    fun onDestroy() {
        // Assigning goes through the setter, so an attached presenter receives the progress of an
        // empty user.
        user = User()
    }

    /**
     * Reverses the tag mapping set in makeFragment; any tag not listed, including the initial one
     * before any fragment is made, yields VERIFY.
     */
    fun getCurrentFragment() = when (currentFragmentTag) {
        "first_name" -> Destination.FIRST_NAME
        "last_name" -> Destination.LAST_NAME
        "gender" -> Destination.GENDER
        "birth_date" -> Destination.BIRTH_DATE
        "height" -> Destination.HEIGHT
        "email" -> Destination.EMAIL
        "photo" -> Destination.PHOTO
        "about_you" -> Destination.ABOUT_YOU
        "relationship_interest" -> Destination.RELATIONSHIP_INTEREST
        "interests" -> Destination.INTERESTS
        else -> Destination.VERIFY
    }




    /**
     * Records the destination's tag as a side effect before returning a new fragment, so the next
     * navigation can find and remove this fragment by that tag.
     */
    override fun makeFragment(destination: Destination): Fragment {
        return when (destination) {
            FIRST_NAME -> {
                currentFragmentTag = "first_name"
                return FirstNameFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view
                }
            }
            LAST_NAME -> {
                currentFragmentTag = "last_name"
                return LastNameFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view
                }
            }
            GENDER -> {
                currentFragmentTag = "gender"
                return GenderFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view
                }

            }
            BIRTH_DATE -> {
                currentFragmentTag = "birth_date"
                return BirthdateFragment().apply {
                    // For BIRTH_DATE, HEIGHT, PHOTO, ABOUT_YOU, INTERESTS and VERIFY, view is cast
                    // to OnboardingInteractor and a ClassCastException is thrown if it is not one.
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                }
            }
            EMAIL -> {
                currentFragmentTag = "email"
                return EmailFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view
                }
            }
            HEIGHT -> {
                currentFragmentTag = "height"
                return HeightFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                }
            }
            PHOTO -> {
                currentFragmentTag = "photo"
                return UploadPhotoFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                    // PHOTO, ABOUT_YOU, INTERESTS and VERIFY reuse profile-editing fragments, each
                    // flagged with isNewUser.
                    isNewUser = true
                }
            }
            ABOUT_YOU -> {
                currentFragmentTag = "about_you"
                return AboutYouFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                    isNewUser = true
                }
            }
            RELATIONSHIP_INTEREST -> {
                currentFragmentTag = "relationship_interest"
                return RelationshipInterestFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view
                }
            }
            INTERESTS -> {
                currentFragmentTag = "interests"
                return InterestsFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                    isNewUser = true
                }
            }
            VERIFY -> {
                currentFragmentTag = "verify"
                return VerifyIdentityFragment().apply {
                    containingActivity = this@NewOnboardingV2Navigator.view as OnboardingInteractor
                    isNewUser = true
                    // Only the verify fragment is also told it runs inside this flow.
                    inNewOnboarding2Flow = true
                }
            }
        }

    }

    private fun aboutYouSet(): Boolean {
        // Each flag defaults to false when its key was never written, so an unrecorded step counts
        // as not done.
        return pref.getBoolean("about_you_set", false)
    }

    private fun relationshipInterestSet(): Boolean {
        return pref.getBoolean("relationship_interest_set", false)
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

    private fun isValidPhoto() =
        UserInfoValidation.isPhotosComplete(user.photos)

    /**
     * Absent height, email and age fall back to 0 or an empty string so the validators always
     * receive a non-null value.
     */
    private fun isValidHeight() =
        UserInfoValidation.isValidHeight(user.heightIn?.value ?: 0)

    fun isValidEmail() = UserInfoValidation.isValidEmail(user.email ?: "")

    fun isValidAge() = UserInfoValidation.isValidAge(user.age ?: 0)


    private fun isValidGender() = UserInfoValidation.isValidProfileInfoString(user.gender)


    private fun isValidLastName() = UserInfoValidation.isValidProfileInfoString(user.lastName)

    private fun isValidFirstName() =
        UserInfoValidation.isValidProfileInfoString(user.firstName)


    /**
     * Sums one point per completed step and divides by 11, then truncates to a whole percentage
     * from 0 to 100. For example, seven valid steps plus two of three verify screens viewed, under
     * 30 and not yet verified, gives (7 + 2/3) / 11 * 100 ≈ 69.7, returned as 69.
     */
    fun getProgressBarNumber(is30OrOver: Boolean = false): Int {
        // A false argument never clears an earlier true, so callers using the default keep the
        // over-30 scoring once it has been set.
        if (is30OrOver) {
            this.is30OrOver = is30OrOver
        }
        var total = 0f
        // Ten checks below plus the verify step, each worth at most one.
        val totalPossible = 11f
        if (isValidFirstName()) {
            total++
        }
        if (isValidLastName()) {
            total++
        }
        if (isValidGender()) {
            total++
        }
        if (isValidAge()) {
            total++
        }
        if (isValidEmail()) {
            total++
        }
        if (isValidHeight()) {
            total++
        }
        if (isValidPhoto()) {
            total++
        }
        if (aboutYouSet()) {
            total++
        }
        if (relationshipInterestSet()) {
            total++
        }
        if (interestsSet()) {
            total++
        }
        // The verify step counts as a fraction of its screens viewed, or as a full step once verified (under 30 only)
        total += if (this.is30OrOver) {
            getVerifyTotal()
        } else if (!UserInfoValidation.isVerifyComplete(user.profileStatus)) {
            getVerifyTotal()
        } else {
            1f
        }
        // toInt truncates toward zero, so 100 is reached only when every unit is full.
        return ((total / totalPossible) * 100).toInt()
    }

    /**
     * Fraction of verify screens viewed: three screens under 30, four at 30 or over, where the
     * last screen counts only in that case. For example, intro and camera viewed at 30 or over
     * gives 2/4 = 0.5; the same under 30 gives 2/3.
     */
    private fun getVerifyTotal(): Float {
        var total = 0f
        if (verifyIntroViewed()) {
            total++
        }
        if (verifyPosePickerViewed()) {
            total++
        }
        if (verifyCameraScreenViewed()) {
            total++
        }
        val int = if (is30OrOver) {
            if (verifyLastScreenViewed()) {
                total++
                4f
            } else {
                4f
            }
        } else {
            3f
        }
        return total / int
    }


    /**
     * Unlike the progress bar, this passes the selected tags and the about-you text to the
     * top-level calculation.
     */
    fun calculateProfileCompletePercent() =
        com.prilaren.calculateProfileCompletePercent(user, selectedTagList, aboutYou)

    /**
     * Removes the fragment under the current tag and adds one for destination in a single
     * committed transaction.
     */
    override var navigateToCallback: (FragmentManager, Int, NewOnboardingV2Navigator.Destination) -> Unit = { fragManager, containerId, destination ->
        fragManager.beginTransaction().apply {
            // Runs before makeFragment, so currentFragmentTag still names the previous fragment
            // here.
            val fragment = fragManager.findFragmentByTag(currentFragmentTag)
            if (fragment != null) {
                remove(fragment)
            }
            // makeFragment is evaluated before the tag argument, so the new fragment is added
            // under its own freshly recorded tag.
            add(containerId, this@NewOnboardingV2Navigator.makeFragment(destination),
                currentFragmentTag)
        }.commit()
    }
    /**
     * Receives the percentage from getProgressBarNumber whenever user, aboutYou or the selected
     * tags change.
     */
    interface Presenter {
        fun onProgressChanged(progress: Int)
    }
}
