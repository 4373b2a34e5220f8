package com.prilaren.edit

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.heightToString
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.Photo
import com.prilaren.models.Prompt
import com.prilaren.models.Tag
import com.prilaren.repo.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class EditProfilePresenter @Inject constructor(
        private val view: View,
        @Named("user_id") val userId: Long,
        @param:Named("is_phone_auth") private val isPhoneAuth: Boolean,
        val userRepo: UserRepository,
        private val promptRepo: PromptRepository,
        private val tagRepo: TagRepository,
        val res: ResourceProvider,
        private val pref: SharedPreferences,
        private val heightPref: SharedPreferences,
        private val instagramApp: InstagramApp
) : InstagramApp.OAuthAuthenticationListener, AgePickerDelegate {

    var user: User = User()

    var repoUser: com.prilaren.dataobjects.User? = null
    var started: Boolean = false
    private var ageUpdated: Boolean = false
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(field)
            }
        }

    private var promptList: List<Prompt> = listOf()

    private var originalAboutMe: String? = null
    private var selectedPromptId: Int = 0

    var photoUploadList: List<Int>

    private var profileSaved: Boolean = false

    var profileEdited: Boolean = false

    private var failedLocationCount = 0

    init {
        // Runs on the IO scheduler. The prompt list is loaded first because makeAboutMeRequest
        // looks up the user's prompt in promptList.
        Single.fromCallable {
            val promptListResponse = promptRepo.getPromptList()
            promptList = if (promptListResponse is Response.Success) {
                promptListResponse.data
            } else {
                listOf()
            }
            val user = userRepo.getUser(userId)
            setUser(user)

            // The about-me request runs only after setUser, so lastNameIsMissing sees an empty
            // aboutMeTitle when setUser checks it.
            makeAboutMeRequest()

            makeTagsRequest()

        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe()


        val uploadOptions = mutableListOf<Int>()
        // A missing preference counts as enabled. Camera roll is always offered and always comes
        // last.
        if (pref.getBoolean("photo_upload_option_facebook", true)) {
            uploadOptions.add(R.string.add_photos_facebook_button)
        }
        if (pref.getBoolean("photo_upload_option_instagram", true)) {
            uploadOptions.add(R.string.add_photos_instagram_button)
        }
        uploadOptions.add(R.string.add_photos_camera_roll)

        photoUploadList = uploadOptions

        // Instagram OAuth results are delivered back to this presenter.
        instagramApp.setListener(this)
    }

    private fun makeAboutMeRequest() {
        val userPromptResponse = promptRepo.getUserPrompt(userId)
        if (userPromptResponse is Response.Success) {
            val userPrompt = userPromptResponse.data
            originalAboutMe = userPrompt.text
            // If the user's promptId is not in promptList, the first prompt in the list is shown
            // instead.
            val promptItem = promptList.find { it.id == userPrompt.promptId } ?: promptList[0]
            selectedPromptId = promptItem.id
            state = state.copy(aboutMeTitle = promptItem.question, aboutMeText = userPrompt.text
                    ?: "")

            if (started) {
                view.handleGetAboutMeSuccess()
            }
            hideLoader()
        } else {
            hideLoader()
            if (started) {
                view.handleGetAboutMeFail()
            }
        }
    }

    /**
     * Tags load on their own subscription, so the result can arrive before or after the about-me
     * result. Both success and failure hide the loader.
     */
    private fun makeTagsRequest(): Disposable {
        return tagRepo.getTagsForUser(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { tagsResponse ->
                    if (tagsResponse is Response.Success) {
                        hideLoader()
                        state = state.copy(tags = tagsResponse.data)
                        if (started) {
                            view.handleGetTagsSuccess()
                        }
                    } else {
                        hideLoader()
                        if (started) {
                            view.handleGetTagsFail()
                        }
                    }
                }
    }

    private fun hideLoader() {
        // The copy is skipped when the loader is already hidden, so repeated calls from the
        // about-me and tags paths do not push an unchanged state.
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    private fun lastNameIsMissing(): Boolean {
        return !state.firstName.isEmpty() && state.lastName.isEmpty() && state.aboutMeTitle.isEmpty()
    }

    private fun isNew(): Boolean {
        // A lat or lng of exactly 0f counts as no location. The profile also needs no photos and a
        // datingInterest of 0.
        return !state.lastName.isEmpty() && !state.locality.isEmpty() && !state.admin_area.isEmpty() && !state.country.isEmpty() && !state.country_code.isEmpty() && (state.lat != 0f) && (state.lng != 0f) && !state.age.isEmpty() && !state.firstName.isEmpty() && state.photos.isEmpty() && state.datingInterest == 0
    }

    private fun isPending(): Boolean {
        // This is a looser variant of isNew. It needs only a last name, a nonzero lat, no photos
        // and a datingInterest of 0.
        return !state.lastName.isEmpty() && state.lat != 0f && state.photos.isEmpty() && state.datingInterest == 0
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toPresenterUser()
            repoUser = userResponse.data

            // Photos are sorted by ascending order. sortedWith is stable, so photos with equal
            // order keep their incoming order. Entries with an empty url are dropped after
            // sorting.
            val orderedPhotos = user.photos.sortedWith(Comparator { lhs, rhs ->
                when {
                    lhs.order == rhs.order -> 0
                    lhs.order <= rhs.order -> -1
                    else -> 1
                }
            }).filter { it.url.isNotEmpty() }
                    .map { it.url }
                    .toMutableList()

            // Pad the photo grid to five slots
            val remainder = 5 - orderedPhotos.count()
            // For example, 3 photos get 2 "no_photo" entries, giving 5 in total. With more than 5
            // photos the remainder is negative, nothing is added, and the list keeps its length.
            for (i in 0 until remainder) {
                orderedPhotos.add("no_photo")
            }

            state = state.copy(
                    photos = orderedPhotos,
                    loaderVisibility = android.view.View.GONE,
                    firstName = user.firstName ?: "",
                    age = if (user.age == 0) "0" else user.age.toString(),
                    location = user.location ?: "",
                    lat = user.lat,
                    lng = user.lng,
                    p_ward_hop = user.p_ward_hop ?: false,
                    locality = user.locality ?: "",
                    admin_area = user.admin_area ?: "",
                    country = user.country ?: "",
                    country_code = user.country_code ?: "",
                    height = heightToString(user.feet, user.inches, user.cm, res),
                    work = user.work ?: "",
                    school = user.school ?: "",
                    missionLocation = user.missionLocation ?: "",
                    hometown = user.hometown ?: "",
                    datingInterest = user.datingInterest,
                    lastName = user.lastName ?: "",
                    gender = user.gender ?: ""
            )

            // This is evaluated with aboutMeTitle still empty in the init sequence. So it is true
            // whenever there is a first name and no last name.
            if (lastNameIsMissing()) {
                state = state.copy(showLastName = true)
            }

            // Tags are shown unless the profile passes the isNew or isPending checks.
            if (!isNew() && !isPending()) {
                state = state.copy(showTags = true)
            }

            // These flags are only ever set to true here and are never cleared by a later setUser.
            // Phone-auth users always get firstNameDisabled, and get firstNameEditable only while
            // they have no last name. Other users get firstNameClickable only when they have a
            // first name.
            if (firstNameClickable()) state = state.copy(firstNameClickable = true)
            if (firstNameDisabled()) state = state.copy(firstNameDisabled = true)
            if (firstNameEditable()) state = state.copy(firstNameEditable = true)
        }
    }

    private fun firstNameEditable(): Boolean {
        return isPhoneAuth && user.lastName.isNullOrEmpty()
    }

    private fun firstNameDisabled(): Boolean {
        return isPhoneAuth
    }

    private fun firstNameClickable(): Boolean {
        return !isPhoneAuth && !user.firstName.isNullOrEmpty()
    }

    /**
     * This holds the repository user's fields with nullable strings kept as they are. setUser
     * replaces those nulls with "" when it builds State.
     */
    class User(
            val gender: String? = "",
            val firstName: String? = "",
            val lastName: String? = "",
            val age: Int = 0,
            val location: String? = "",
            val lat: Float = 0f,
            val lng: Float = 0f,
            val locality: String? = "",
            val admin_area: String? = "",
            val country: String? = "",
            val country_code: String? = "",
            val photos: List<Photo> = listOf(),
            val feet: Int = 0,
            val inches: Int = 0,
            val cm: Int = 0,
            val school: String? = "",
            val work: String? = "",
            val missionLocation: String? = "",
            val hometown: String? = "",
            val promptId: Int = 0,

            val datingInterest: Int = 0,
            val birthdate: Date? = null,
            val acctStatus: String? = null,
            val p_ward_hop: Boolean? = false,
            val prefSearchRadius: Int = 0,
            val isDistanceOff: Boolean = false
    )

    /**
     * loaderVisibility starts as VISIBLE, so the loader shows until the first response hides it.
     */
    data class State(
            val photos: List<String> = listOf(),
            val age: String = "",
            val location: String = "",
            val lat: Float = 0f,
            val lng: Float = 0f,
            val locality: String = "",
            val admin_area: String = "",
            val country: String = "",
            val country_code: String = "",
            val showLastName: Boolean = false,
            val showTags: Boolean = false,
            val aboutMeTitle: String = "",
            val aboutMeText: String = "",
            val loaderVisibility: Int = android.view.View.VISIBLE,
            val tags: List<Tag> = listOf(),
            val firstNameEditable: Boolean = false,
            val firstNameClickable: Boolean = false,
            val firstNameDisabled: Boolean = false,
            val height: String? = null,
            val work: String? = null,
            val school: String? = null,
            val missionLocation: String? = null,
            val hometown: String? = null,
            val datingInterest: Int = 0,
            val lastName: String = "",
            val firstName: String = "",
            val gender: String = "",
            val p_ward_hop: Boolean = false
    )

    /**
     * This converts a gender label in the current locale into the lowercase US-English form. The
     * match ignores case. Any other value becomes null.
     */
    private fun translateGenderToEnglish(gender: String?): String? {
        return when {
            gender.equals(res.getString(R.string.male), true) -> res.getString(R.string.male, Locale.US).toLowerCase()
            gender.equals(res.getString(R.string.female), true) -> res.getString(R.string.female, Locale.US).toLowerCase()
            else -> null
        }
    }

    /**
     * This is the reverse of translateGenderToEnglish. A stored US-English value becomes the
     * lowercase label for the current locale, and unmatched values become null.
     */
    private fun translateGenderFromEnglish(gender: String?): String? {
        return when {
            gender.equals(res.getString(R.string.male, Locale.US), true) -> res.getString(R.string.male).toLowerCase()
            gender.equals(res.getString(R.string.female, Locale.US), true) -> res.getString(R.string.female).toLowerCase()
            else -> null
        }
    }

    private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return EditProfilePresenter.User(
                gender = translateGenderFromEnglish(this.gender),
                firstName = this.firstName,
                lastName = this.lastName,
                age = this.age,
                location = this.location,
                lat = this.lat,
                lng = this.lng,
                locality = this.locality,
                admin_area = this.adminArea,
                country = this.country,
                country_code = this.countryCode,
                photos = this.photos ?: emptyList(),
                feet = this.heightFt,
                inches = this.heightIn,
                cm = this.heightCm,
                school = this.school,
                work = this.work,
                missionLocation = this.missionLocation,
                hometown = this.hometown,
                promptId = this.promptId,
                datingInterest = this.datingInterest,
                birthdate = this.birthdate,
                acctStatus = this.acctStatus,
                p_ward_hop = this.p_ward_hop,
                prefSearchRadius = this.prefSearchRadius,
                isDistanceOff = this.isDistanceOff
        )
    }

    interface View {
        fun finish()
        fun updateState(state: State)
        fun handleGetAboutMeSuccess()
        fun handleGetAboutMeFail()
        fun handleGetTagsSuccess()
        fun handleGetTagsFail()
        fun handleFailedPromptList()
        fun handleSameLocation()
        fun handleFailedLocation()
        fun navigateToHome()
        fun startFacebookPhotoPick()
        fun startInstagramPhotoPick()
        fun startCameraRollPhotoPick()
        fun startTagPick()
    }

}
