/*
 * Runs the edit-profile screen as a presenter. It loads the prompt list, the user, the user's
 * prompt and the user's tags from repositories on the IO scheduler and folds the results into an
 * immutable State. Each new State is pushed to the View while the screen is started. User actions
 * come in through the on... methods, which copy State, open dialogs by putting a Dialog value into
 * State.dialog, and set profileEdited. Saving copies the edited State fields into the presenter
 * User and merges them into the repository user with toRepoUser, optionally after a prompt update.
 * Photos are kept twice: as URL strings padded to five slots in State, and as Photo objects in
 * user, matched through getSmallestUrl.
 */
package com.prilaren.edit

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.prilaren.R
import com.prilaren.hasCurrentLongLivedAccessToken
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.cmToFtIn
import com.prilaren.helper.ftInToCm
import com.prilaren.helper.heightToString
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.helper.useMetric
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.Photo
import com.prilaren.models.Prompt
import com.prilaren.models.Tag
import com.prilaren.rx.AppSchedulers
import com.prilaren.service.LocationHandler
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.util.getSmallestUrl
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Collections
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber


/**
 * Presenter for the edit-profile screen. It also receives Instagram authorization results through
 * onSuccess and onFail, and age-picker events through the AgePickerDelegate overrides. isPhoneAuth
 * decides how the first-name field behaves, pref holds the photo-upload options and the age flags,
 * and heightPref receives the last chosen height in cm.
 */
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

    /**
     * ABOUT_ME_MAX_CHARS seeds the remaining-characters counter. The counter is shown once 50 or
     * fewer characters remain: 260 typed characters leave 40, so it becomes visible.
     */
    companion object {
        internal const val ABOUT_ME_MAX_CHARS = 300
        private const val ABOUT_ME_NEARING_LIMIT = 50
    }

    /**
     * Working copy of the profile in presenter form. setUser fills it, and the height, age and
     * photo handlers change it directly. saveUserProfile overwrites most of its fields from State
     * before anything is sent.
     */
    var user: User = User()

    /**
     * The repository user last received by setUser. toRepoUser writes into this object when
     * saving, and while it is null every save returns an OtherError instead of calling the
     * repository.
     */
    var repoUser: com.prilaren.dataobjects.User? = null
    /**
     * Gate for View calls: updateState and most view callbacks run only while this is true.
     * Results that arrive while stopped only change State.
     */
    var started: Boolean = false
    /**
     * Set by onAgeChanged. After a successful profile save it causes "age_updated" to be written
     * to pref, and from then on onAgeClicked shows the already-changed alert.
     */
    private var ageUpdated: Boolean = false
    /**
     * Every assignment replaces the whole State. It is pushed to the View only while started;
     * otherwise onStart sends the latest value later.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(field)
            }
        }

    /**
     * Filled by init or by onAboutMePromptClicked. PromptBottomSheet reports positions in this
     * list.
     */
    private var promptList: List<Prompt> = listOf()

    /**
     * About-me text as loaded from the server, and null until then. doSave compares state.aboutMe
     * against it to decide whether updatePrompt is sent; while it is still null, any aboutMe
     * string counts as changed.
     */
    private var originalAboutMe: String? = null
    /**
     * Empty until a prompt is loaded or picked. saveUserProfile turns it into an Int with
     * toIntOrNull, so "" is sent as promptId 0.
     */
    private var selectedPromptId: String = ""

    /**
     * String resource ids shown in AddPhotoBottomSheet, in the order Facebook, Instagram, camera
     * roll. Only the first two depend on preferences.
     */
    var photoUploadList: List<Int>

    private var profileSaved: Boolean = false

    /**
     * Set by the edit handlers and by successful photo deletes or moves. doSave only logs it after
     * a successful save.
     */
    var profileEdited: Boolean = false

    /**
     * Number of location failures within one lookup. getAddress resets it to 0 after the fifth
     * failure.
     */
    private var failedLocationCount = 0

    init {
        // Loads on the IO scheduler and applies the results on the UI scheduler. The prompt list is
        // loaded first because makeAboutMeRequest looks up the user's prompt in promptList.
        Single.fromCallable {
            val promptListResponse = promptRepo.getPromptList()
            // A failed prompt-list load leaves the list empty, so makeAboutMeRequest gets no
            // question, and onAboutMePromptClicked fetches the list again later.
            promptList = if (promptListResponse is Response.Success) {
                promptListResponse.data
            } else {
                listOf()
            }
            // The callable's result is the user Response. setUser ignores anything that is not a
            // Success, which leaves the loader visible until the about-me and tags callbacks hide
            // it.
            userRepo.getUserV2(userId.toString())
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe { user ->
            setUser(user)

            // The about-me request runs only after setUser, so lastNameIsMissing sees an empty
            // prompt when setUser checks it.
            makeAboutMeRequest()

            // Tags are also requested only after the user arrives. Both this callback and the
            // about-me callback hide the loader on success and on failure alike.
            makeTagsRequest()

        }


        // Both preferences default to true. With both stored as false, the list holds only the
        // camera-roll option.
        val uploadOptions = mutableListOf<Int>()
        if (pref.getBoolean("photo_upload_option_facebook", true)) {
            uploadOptions.add(R.string.add_photos_facebook_button)
        }
        if (pref.getBoolean("photo_upload_option_instagram", true)) {
            uploadOptions.add(R.string.add_photos_instagram_button)
        }
        uploadOptions.add(R.string.add_photos_camera_roll)

        photoUploadList = uploadOptions

        // Registers this presenter so that instagramApp.authorize() reports back to onSuccess or
        // onFail.
        instagramApp.setListener(this)
    }

    /**
     * Fetches the user's saved prompt answer on IO and applies it on the UI scheduler. The
     * question is looked up in promptList by promptId.
     */
    private fun makeAboutMeRequest() {
        Single.fromCallable { promptRepo.getUserPrompt(userId.toString()) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe { userPromptResponse ->
        if (userPromptResponse is Response.Success && userPromptResponse.data != null) {
            val userPrompt = userPromptResponse.data
            originalAboutMe = userPrompt.text
            // If the saved promptId is not in promptList, the first prompt is used. If promptList
            // is empty, promptItem is null, selectedPromptId keeps its old value and the shown
            // prompt becomes "".
            val promptItem = promptList.find { it.id == userPrompt.promptId } ?: promptList.firstOrNull()
            selectedPromptId = promptItem?.id ?: selectedPromptId
            state = state.copy(prompt = promptItem?.question ?: "", aboutMe = userPrompt.text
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
    }

    /**
     * Replaces State.tagList with the tags loaded for userId and reports success or failure to the
     * View while started.
     */
    private fun makeTagsRequest(): Disposable {
        return tagRepo.getTagsForUser(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { tagsResponse ->
                    if (tagsResponse is Response.Success) {
                        hideLoader()
                        state = state.copy(tagList = tagsResponse.data)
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

    /**
     * Assigns State only when the loader is visible. Every assignment pushes a State to a started
     * View, so this skips a redundant update.
     */
    private fun hideLoader() {
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /**
     * True when a first name exists but both the last name and the prompt are empty. For example,
     * firstName "Ann", lastName "" and prompt "" give true, and setUser then asks the View to show
     * the last-name field.
     */
    private fun lastNameIsMissing(): Boolean {
        return !state.firstName.isEmpty() && state.lastName.isEmpty() && state.prompt.isEmpty()
    }

    /**
     * Requires the last name, all location parts, non-zero coordinates, age and first name to be
     * set, while photos are empty and relationshipInterest is 0.
     */
    private fun isNew(): Boolean {
        return !state.lastName.isEmpty() && !state.locality.isEmpty() && !state.admin_area.isEmpty() && !state.country.isEmpty() && !state.country_code.isEmpty() && (state.lat != 0f) && (state.lng != 0f) && !state.age.isEmpty() && !state.firstName.isEmpty() && state.photos.isEmpty() && state.relationshipInterest == 0
    }

    /**
     * A looser form of isNew: last name and latitude set, with no photos and relationshipInterest
     * 0.
     */
    private fun isPending(): Boolean {
        return !state.lastName.isEmpty() && state.lat != 0f && state.photos.isEmpty() && state.relationshipInterest == 0
    }

    /**
     * Converts a successful user response into user and State. Other responses change nothing.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toPresenterUser()
            repoUser = userResponse.data

            // Sorts photos by ascending order; sortedWith is stable, so photos with equal orders
            // keep their relative order. Photos with null or empty URLs are then dropped.
            val orderedPhotos = user.photos.sortedWith(Comparator { lhs, rhs ->
                when {
                    lhs.order == rhs.order -> 0
                    lhs.order <= rhs.order -> -1
                    else -> 1
                }
            }).filter { !it.url.isNullOrEmpty() }
                    .mapNotNull { it.url }
                    .toMutableList()

            // Pad the photo grid to five slots
            val remainder = 5 - orderedPhotos.count()
            // Pads the list to five entries. Three URLs get two "no_photo" entries. With more than
            // five URLs the range is empty and nothing is added.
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
                    height = heightToString(user.feet, user.inches, user.cm, res) ?: "",
                    work = user.work ?: "",
                    school = user.school ?: "",
                    mission = user.missionLocation ?: "",
                    from = user.hometown ?: "",
                    relationshipInterest = user.datingInterest,
                    lastName = user.lastName ?: "",
                    gender = user.gender ?: ""
            )

            // Runs after State holds the loaded names. The prompt is still empty at this point,
            // because the about-me request starts only after setUser returns.
            if (lastNameIsMissing()) {
                state = state.copy(showLastNameField = true)
            }

            if (!isNew() && !isPending()) {
                state = state.copy(showTags = true)
            }

            // One-shot flags that the View clears with the turnOff... methods. Phone auth with no
            // last name sets both disabled and editable; non-phone auth with a first name sets
            // clickable.
            if (firstNameClickable()) state = state.copy(makeFirstNameClickable = true)
            if (firstNameDisabled()) state = state.copy(makeFirstNameDisabled = true)
            if (firstNameEditable()) state = state.copy(makeFirstNameEditable = true)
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
     * Presenter-side profile. Strings stay nullable so that toRepoUser can tell unset values
     * apart. Height is held as feet, inches and cm together; location_changed is set only by
     * setNewLocation.
     */
    data class User(
            val gender: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
            val age: Int = 0,
            val location: String? = null,
            val lat: Float = 0f,
            val lng: Float = 0f,
            val locality: String? = null,
            val admin_area: String? = null,
            val country: String? = null,
            val country_code: String? = null,
            var photos: List<Photo> = listOf(),
            val feet: Int = 0,
            val inches: Int = 0,
            val cm: Int = 0,
            val school: String? = null,
            val work: String? = null,
            val missionLocation: String? = null,
            val hometown: String? = null,
            val promptId: Int = 0,
            val datingInterest: Int = 0,
            val birthdate: Date? = null,
            val acctStatus: String? = null,
            val p_ward_hop: Boolean? = false,
            val prefSearchRadius: Int = 0,
            val distanceOff: Boolean = false,
            val location_changed: Boolean = false
    )

    /**
     * Everything the View renders. The defaults show the loader and put the about-me counter at
     * its maximum. dialog, when non-null, is the dialog the View should present.
     */
    data class State(
            val loaderVisibility: Int = android.view.View.VISIBLE,
            val photos: List<String> = emptyList(),
            val firstName: String = "",
            val age: String = "",
            val location: String = "",
            val lat: Float = 0.0F,
            val lng: Float = 0.0F,
            val locality: String = "",
            val admin_area: String = "",
            val country: String = "",
            val country_code: String = "",
            val height: String = "",
            val work: String = "",
            val school: String = "",
            val mission: String = "",
            val from: String = "",
            val prompt: String = "",
            val aboutMe: String = "",
            val lastName: String = "",
            val gender: String = "",
            val p_ward_hop: Boolean = false,
            val aboutMeCharactersRemainingVisibility: Int = android.view.View.GONE,
            val aboutMeCharactersRemaining: Int = ABOUT_ME_MAX_CHARS,

            val tagList: List<Tag> = emptyList(),
            val relationshipInterest: Int = 0,

            val showAgeDialog: Boolean = false,
            val showLastNameField: Boolean = false,

            val showLocationField: Boolean = false,

            val makeFirstNameClickable: Boolean = false,
            val makeFirstNameDisabled: Boolean = false,
            val makeFirstNameEditable: Boolean = false,
            val showTags: Boolean = false,

            val dialog: Dialog? = null
    )

    /**
     * Marker type for the dialog values placed in State.dialog. Each callback built in this
     * presenter clears dialog itself when it is meant to close the dialog.
     */
    interface Dialog

    /**
     * Generic dialog with up to three buttons. Only positiveText and dismissCallback are required.
     */
    data class AlertDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val negativeText: String? = null,
            val negativeCallback: (() -> Unit)? = null,
            val neutralText: String? = null,
            val neutralCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog

    data class FirstTimeUserProfileNotSavedDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val negativeText: String? = null,
            val negativeCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * Built by onMissingDataDetected. Its message already lists the missing fields.
     */
    data class MissingDataDialog(
            val title: String? = null,
            val message: String? = null,
            val positiveText: String,
            val positiveCallback: (() -> Unit)? = null,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * Height picker in centimetres. cm is the start value, and positiveCallback receives the
     * chosen centimetres.
     */
    data class MetricHeightDialog(
            val cm: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * Height picker in feet and inches. positiveCallback receives the chosen feet and inches in
     * that order.
     */
    data class ImperialHeightDialog(
            val feet: Int = 0,
            val inches: Int = 0,
            val positiveText: String,
            val positiveCallback: (Int, Int) -> Unit,
            val negativeText: String,
            val dismissCallback: () -> Unit
    ) : Dialog

    /**
     * optionSelected receives an index into list, which is built in promptList order.
     */
    data class PromptBottomSheet(val title: String,
                                 val list: List<String>,
                                 val optionSelected: (Int) -> Unit,
                                 val dismissCallback: () -> Unit) : Dialog

    /**
     * optionSelected receives one of the string resource ids from list, not a position.
     */
    data class AddPhotoBottomSheet(val list: List<Int>,
                                   val optionSelected: (Int) -> Unit,
                                   val dismissCallback: () -> Unit) : Dialog

    /**
     * getMissingFields adds these in the order first name, last name, age, height, gender, which
     * is also the order of the missing-data message.
     */
    enum class MissingFields {
        FIRST_NAME, LAST_NAME, GENDER, AGE, HEIGHT
    }

    /**
     * Compares, ignoring case, against the localized male and female strings and returns the
     * US-locale string in lowercase. Any other value becomes null.
     */
    private fun translateGenderToEnglish(gender: String?): String? {
        return when {
            gender.equals(res.getString(R.string.male), true) -> res.getString(R.string.male, Locale.US).lowercase()
            gender.equals(res.getString(R.string.female), true) -> res.getString(R.string.female, Locale.US).lowercase()
            else -> null
        }
    }

    /**
     * Inverse of translateGenderToEnglish: a US-locale label becomes the localized one in
     * lowercase, and anything else becomes null.
     */
    private fun translateGenderFromEnglish(gender: String?): String? {
        return when {
            gender.equals(res.getString(R.string.male, Locale.US), true) -> res.getString(R.string.male).lowercase()
            gender.equals(res.getString(R.string.female, Locale.US), true) -> res.getString(R.string.female).lowercase()
            else -> null
        }
    }

    /**
     * Maps the repository user into the presenter User, with 0 for missing numbers and an empty
     * list for missing photos. heightIn is total inches: 70 splits into 5 feet and 10 inches.
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return EditProfilePresenter.User(
                gender = translateGenderFromEnglish(this.gender),
                firstName = this.firstName,
                lastName = this.lastName,
                age = this.age ?: 0,
                location = this.location,
                lat = this.lat ?: 0f,
                lng = this.lng ?: 0f,
                locality = this.locality,
                admin_area = this.adminArea,
                country = this.country,
                country_code = this.countryCode,
                photos = this.photos ?: emptyList(),
                feet = (this.heightIn?.value ?: 0) / 12,
                inches = (this.heightIn?.value ?: 0) % 12,
                cm = this.heightCm ?: 0,
                school = this.school,
                work = this.work,
                missionLocation = this.missionLocation,
                hometown = this.hometown,
                promptId = this.promptId ?: 0,
                datingInterest = this.datingInterest,
                birthdate = this.birthdate,
                acctStatus = this.acctStatus,
                p_ward_hop = this.p_ward_hop,
                prefSearchRadius = this.prefSearchRadius,
                distanceOff = this.isDistanceOff
        )
    }

    /**
     * Pushes the current State at once, because assignments made while stopped were not sent.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    // EVENTS
    fun onPhotoDeleteClicked(photoUrl: String) {
        // replace the deleted photo with a placeholder in the shown photo list

        val photosTemp = state.photos.toMutableList()
        // The first matching slot is removed and a placeholder is appended, so the grid keeps its
        // length. Deleting b from [a, b, c, no_photo, no_photo] gives [a, c, no_photo, no_photo,
        // no_photo].
        val ind = photosTemp.indexOf(photoUrl)
        if (ind != -1) {
            photosTemp.removeAt(ind)
            photosTemp.add("no_photo")
        }

        state = state.copy(photos = photosTemp)

        // get photo from user.photos (by coming from photoUrl and getting smallest url from photo)
        val photo = user.photos.find {
            it.getSmallestUrl() == photoUrl
        }
        // When no Photo matches, only the shown list has changed and the method returns without a
        // server call.
        if (photo != null && user.photos.indexOf(photo) != -1) {
            val tempList = user.photos.toMutableList()
            tempList.remove(photo)

            user = user.copy(photos = tempList)
            // Renumbers each remaining photo's order from its position in the updated State list.
            updatePhotoOrdering()
        } else {
            return
        }

        // photo id should not be null
        val photoId = photo.id?.toLong()!!
        // The delete runs in GlobalScope, independent of onStop. profileEdited is set only when
        // the repository reports Success.
        GlobalScope.launch {
            if (userRepo.deletePhoto(userId.toString(), photoId) is Response.Success) {
                profileEdited = true
            }
        }
    }

    fun onPhotoAddClicked() {
        // Camera roll and Facebook open their pickers only while started. The Instagram option
        // goes through checkInstagramIntegration, which does its own started check before picking.
        // The sheet is closed after any option.
        state = state.copy(dialog = AddPhotoBottomSheet(photoUploadList, {
            when (it) {
                R.string.add_photos_camera_roll -> if (started) view.startCameraRollPhotoPick()
                R.string.add_photos_facebook_button -> if (started) view.startFacebookPhotoPick()
                R.string.add_photos_instagram_button -> checkInstagramIntegration()
            }
            state = state.copy(dialog = null)
        }, {
            state = state.copy(dialog = null)
        }))
    }

    /**
     * onNameClickedAction() runs when this dialog is built, and its return value becomes the
     * positive callback. The negative button has no action of its own.
     */
    fun onNameClicked() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.alert_fbedit_name_title),
                message = res.getString(R.string.alert_fbedit_name_message),
                positiveText = res.getString(R.string.alert_buttonText_facebookInfo),
                positiveCallback = onNameClickedAction(),
                negativeText = res.getString(R.string.alert_buttonText_dismiss),
                negativeCallback = null,
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    fun onAgeClicked() {
        // "age_updated" is written by saveUserProfile only after a save that included an age
        // change.
        if (pref.getBoolean("age_updated", false)) {
            state = state.copy(dialog = AlertDialog(
                message = res.getString(R.string.alert_birthday_already_changed),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
            )
        } else state = state.copy(showAgeDialog = true)
        state = state.copy(showAgeDialog = false, dialog = null)
    }

    /**
     * Answering yes closes the dialog, shows the loader and starts a fresh location lookup. No and
     * dismiss only close it.
     */
    fun onLocationClicked() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.location),
                message = res.getString(R.string.repull_gps),
                positiveText = res.getString(R.string.yes),
                positiveCallback = {
                    state = state.copy(loaderVisibility = android.view.View.VISIBLE, dialog = null)
                    makeLocationApiRequest()
                },
                negativeText = res.getString(R.string.no),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }
            )
        )
    }

    // PRIVATE
    private fun makeLocationApiRequest() {
        // A new handler per request. The same instance is passed to every retry in getAddress.
        val locationApiHandler = LocationHandler()
        getAddress(locationApiHandler)
    }

    private fun getAddress(locationApiHandler: LocationHandler) {
        // The View must be an Activity; the cast throws otherwise. The callback is dispatched on
        // the LocationStatus subtype.
        locationApiHandler.getAddress(view as Activity) {
            when (it) {
                is LocationHandler.LocationStatus.LocationFailed -> {
                    // Failures one to four each start another lookup. The fifth resets the count
                    // and reports failure, so one request makes at most five attempts.
                    failedLocationCount++
                    // retry a few times before giving up
                    if (failedLocationCount < 5) getAddress(locationApiHandler)
                    else {
                        failedLocationCount = 0
                        // Failed Location
                        handleFailedLocation()
                    }
                }
                is LocationHandler.LocationStatus.NewLocation -> {
                    // New Location
                    setNewLocation()
                }
                else -> {
                    // Same Location
                    handleSameLocation()
                }
            }
        }
    }

    /**
     * While stopped, neither the View nor State changes, so the loader set by onLocationClicked
     * stays visible.
     */
    private fun handleFailedLocation() {
        if (started) {
            view.handleFailedLocation()
            state = state.copy(loaderVisibility = android.view.View.GONE, dialog = null)
        }
    }

    /**
     * Same gating as handleFailedLocation: outside started, the loader and dialog are left as they
     * are.
     */
    private fun handleSameLocation() {
        if (started) {
            view.handleSameLocation()
            state = state.copy(loaderVisibility = android.view.View.GONE, dialog = null)
        }
    }

    // EXT
    internal fun User.toRepoUser(user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        firstName?.let { user.firstName = it }
        lastName?.let { user.lastName = it }
        // Gender goes back to the English form. A value that matches neither localized label is
        // stored as null.
        gender?.let { user.gender = translateGenderToEnglish(it) }
        p_ward_hop?.let { user.p_ward_hop = it }
        user.location = location
        locality?.let { user.locality = it }
        user.adminArea = admin_area
        country?.let { user.country = it }
        country_code?.let { user.countryCode = it }
        school?.let { user.school = it }
        work?.let { user.work = it }
        missionLocation?.let { user.missionLocation = it }
        hometown?.let { user.hometown = it }
        birthdate?.let { user.birthdate = it }
        acctStatus?.let { user.acctStatus = it }
        user.prefSearchRadius = prefSearchRadius
        user.isDistanceOff = distanceOff
        user.datingInterest = datingInterest
        user.age = age
        user.lat = lat
        user.lng = lng
        // These assignments run after the guarded ones above, so null locality, country and
        // country code are also written through.
        user.locality = locality
        user.adminArea = admin_area
        user.country = country
        user.countryCode = country_code
        user.photos = ArrayList(photos)
        // Keeps the existing visibility and prefer-not-to-say flags and stores total inches: 5
        // feet 10 inches gives 70.
        user.heightIn = FilterableInt(user.heightIn?.isVisible, user.heightIn?.preferNotToSay, feet * 12 + inches)
        user.heightCm = cm
        user.promptId = promptId
        return user
    }

    /**
     * Copies the cached GPS location into the state, then closes any open dialog.
     */
    private fun setNewLocation() {
        // Reads the location cached in userRepo rather than a value passed by the LocationHandler
        // callback.
        val location: LocationModal = userRepo.getCurrentGPSLocationFromCache()

        // Start from the current values
        var newLocation = state.location
        var newLat = state.lat
        var newLng = state.lng
        var newLocality = state.locality
        var newAdminArea = state.admin_area
        var newCountry = state.country
        var newCountryCode = state.country_code

        // Build a new location text only when city, state and country code are known, otherwise keep the old one
        if (location.countryCode != null && location.city != null && location.state != null) {
            // city, state
            if (location.countryCode.equals("US", true)) {
                // "Austin" in "TX" with country code "US" gives "Austin, TX"; a non-US fix such as
                // "Lyon" with "FR" gives "Lyon, FR".
                newLocation = location.city + ", " + location.state
            } else {
                // city, countryCode
                newLocation = location.city + ", " + location.countryCode
            }
        }

        // Coordinates and the separate parts are overwritten even when the location text was kept.
        // Missing parts become "".
        newLat = location.lat
        newLng = location.lng

        newLocality = location.locality ?: ""
        newAdminArea = location.adminArea ?: ""
        newCountry = location.countryFullName ?: ""
        newCountryCode = location.countryCode ?: ""

        state = state.copy(
            location = newLocation,
            lat = newLat,
            lng = newLng,
            locality = newLocality,
            admin_area = newAdminArea,
            country = newCountry,
            country_code = newCountryCode,
            loaderVisibility = android.view.View.GONE,
            dialog = null)

        // location_changed is set only when prefSearchRadius equals 621 with metric units or 700
        // with imperial units. Any other radius leaves user unchanged.
        val metric = useMetric
        if (metric) { // Metric
            if (user.prefSearchRadius == 621) {
                user = user.copy(location_changed = true)
            }
        } else { // Imperial
            if (user.prefSearchRadius == 700) {
                user = user.copy(location_changed = true)
            }
        }
    }

    /**
     * Also closes the dialog. It does not set profileEdited and does not save; the callers decide
     * that.
     */
    private fun onGenderChanged(newGender: String) {
        state = state.copy(gender = newGender, dialog = null)
    }


    /**
     * Shows the loader, then runs makeAboutMeRequest on the IO scheduler. That method subscribes
     * to its own request, so its callbacks hide the loader again.
     */
    fun onAboutMeReload() {
        showLoader()
        Single
            .fromCallable { makeAboutMeRequest() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Same pattern as onAboutMeReload, for the tags request.
     */
    fun onTagsReload() {
        showLoader()
        Single
            .fromCallable { makeTagsRequest() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * With no gender yet, the two buttons set male or female directly without saving. With a
     * gender already set, the user must confirm, and the value is flipped and saved at once.
     */
    fun onGenderClicked() {
        if (state.gender.isEmpty()) {
                state = state.copy(
                    dialog = AlertDialog(
                        title = res.getString(R.string.alert_missing_gender_title),
                        message = res.getString(R.string.alert_missing_gender_message),
                        positiveText = res.getString(R.string.male),
                        positiveCallback = { onGenderChanged(res.getString(R.string.male).lowercase()) },
                        negativeText = res.getString(R.string.female),
                        negativeCallback = { onGenderChanged(res.getString(R.string.female).lowercase()) },
                        dismissCallback = {
                            state = state.copy(
                                dialog = null
                            )
                        }))
            

        } else {
            state = state.copy(
                dialog = AlertDialog(
                    title = res.getString(R.string.are_you_sure),
                    message = res.getString(R.string.gender_change_description),
                    positiveText = res.getString(R.string.change_gender),
                    positiveCallback = {
                        switchGender()
                        updateGender() // Save the profile right away.
                    },
                    negativeText = res.getString(R.string.cancel),
                    negativeCallback = {
                        state = state.copy(
                            dialog = null
                        )
                    },
                    dismissCallback = {
                        state = state.copy(
                            dialog = null
                        )
                    }))
            
        }
    }

    /**
     * saveUserProfile copies every State field into user, so other unsaved edits are sent along
     * with the gender. A thrown error opens the gender-not-saved dialog.
     */
    private fun updateGender() {
        saveUserProfile()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                UpdateGenderConsumer(this),
                { error ->
                    Timber.e(error)
                    onGenderNotSavedDialogNeeded() // the profile could not be saved, tell the user
                })
    }

    /**
     * Any value other than the localized male label, including an empty one, becomes male. Male
     * becomes female.
     */
    private fun switchGender() {
        if (state.gender.lowercase() == res.getString(R.string.male).lowercase()) {
            onGenderChanged(res.getString(R.string.female).lowercase())
        } else {
            onGenderChanged(res.getString(R.string.male).lowercase())
        }
    }

    /**
     * Picks the metric or imperial dialog from useMetric. Both confirm paths update user,
     * State.height and the "height_cm" preference, and set profileEdited.
     */
    fun onHeightClicked() {
        var result: Dialog
        val metric = useMetric
        if (metric) { // metric - cm's
            // With no stored cm, the start value is derived from feet and inches. cmToFtIn returns
            // feet at index 0 and inches at index 1.
            result = MetricHeightDialog(
                cm = if (user.cm == 0) ftInToCm(user.feet, user.inches) else user.cm,
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    val tempHeight: Int = it
                    val ftin = cmToFtIn(it)

                    user = user.copy(feet = ftin[0], inches = ftin[1], cm = tempHeight)

                    state = state.copy(height = heightToString(user.feet, user.inches, user.cm, res) ?: "", dialog = null)

                    val editPrefs = heightPref.edit()
                    editPrefs.putInt("height_cm", user.cm)
                    editPrefs.apply()
                    profileEdited = true
                },
                negativeText = res.getString(R.string.cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        } else { // imperial - feet inches
            result = ImperialHeightDialog(
                feet = user.feet,
                inches = user.inches,
                positiveText = res.getString(R.string.ok),
                positiveCallback = { feet: Int, inches: Int ->
                    val cm = ftInToCm(feet, inches)

                    user = user.copy(feet = feet, inches = inches, cm = cm)

                    val editPrefs = heightPref.edit()
                    editPrefs.putInt("height_cm", user.cm)
                    editPrefs.apply()

                    state = state.copy(height = heightToString(feet, inches, cm, res) ?: "", dialog = null)
                    profileEdited = true},
                negativeText = res.getString(R.string.cancel),
                dismissCallback = { state = state.copy(dialog = null) }
            )
        }
        // The dialog appears through state. Every positive and negative callback clears
        // dialog.
        state = state.copy(dialog = result)
    }



    /**
     * Opens the same tag picker as onTagAddClicked.
     */
    fun onTagRemoveClicked() {
        if (started)
            view.startTagPick()
    }

    /**
     * Name edits change only State. Unlike the other text fields, they do not set profileEdited.
     */
    fun onFirstNameChanged(firstName: String) {
        state = state.copy(firstName = firstName)
    }

    fun onLastNameChanged(lastName: String) {
        state = state.copy(lastName = lastName)
    }

    fun onWorkChanged(work: String) {
        state = state.copy(work = work)
        profileEdited = true
    }

    fun onSchoolChanged(school: String) {
        state = state.copy(school = school)
        profileEdited = true
    }

    fun onMissionChanged(mission: String) {
        state = state.copy(mission = mission)
        profileEdited = true
    }

    fun onFromChanged(from: String) {
        state = state.copy(from = from)
        profileEdited = true
    }

    /**
     * Example: 260 characters leave 40, so the counter is shown; 200 leave 100, so it is hidden.
     * Beyond 300 the remaining count goes negative and the counter stays visible.
     */
    fun onAboutMeChanged(aboutMe: String) {
        val remainingChars = ABOUT_ME_MAX_CHARS - aboutMe.length
        state = state.copy(aboutMe = aboutMe,
                aboutMeCharactersRemaining = remainingChars,
                aboutMeCharactersRemainingVisibility = if (remainingChars <= ABOUT_ME_NEARING_LIMIT) android.view.View.VISIBLE else android.view.View.GONE)
        profileEdited = true
    }

    /**
     * Losing focus always hides the counter. Gaining focus shows it only near the limit.
     */
    fun onAboutMeFocusChanged(hasFocus: Boolean) {
        state = state.copy(aboutMeCharactersRemainingVisibility = if (hasFocus && state.aboutMeCharactersRemaining <= ABOUT_ME_NEARING_LIMIT)
            android.view.View.VISIBLE else android.view.View.GONE)
    }

    /**
     * With prompts loaded, opens the sheet at once. Otherwise it fetches the list and calls itself
     * again when the list is non-empty; an empty success does nothing, and a failure is reported
     * to a started View.
     */
    fun onAboutMePromptClicked() {
        if (promptList.isNotEmpty()) {
            state = state.copy(dialog = PromptBottomSheet("",
                    promptList.map { it.question ?: "" },
                    { position ->
                        val question = promptList[position]
                        // The picked id is what doSave compares with user.promptId and sends to
                        // updatePrompt.
                        selectedPromptId = question.id
                        state = state.copy(prompt = question.question ?: "", dialog = null)
                        profileEdited = true
                    },
                    { state = state.copy(dialog = null) })
            )
        } else {
            Single.fromCallable { promptRepo.getPromptList() }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe { response ->
            when (response) {
                is Response.Success -> {
                    promptList = response.data

                    if (promptList.isNotEmpty()) {
                        onAboutMePromptClicked()
                    }
                }
                else -> {
                    if (started) {
                        view.handleFailedPromptList()
                    }
                }
            }
                    }
        }
    }


    fun onRelationshipInterestChanged(progress: Int) {
        Timber.d("adjusted progress: $progress")
        state = state.copy(relationshipInterest = progress)
        profileEdited = true
    }

    /**
     * Launches on the Main dispatcher, so uploadPhoto runs on the UI thread.
     */
    internal fun makeAddPhotoRequest(index: Int, file: File, loaderPhotos: MutableList<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            uploadPhoto(file, index, loaderPhotos)
        }
    }
    fun uploadPhoto(file: File) {
        val loaderPhotos = state.photos.toMutableList()
        val loaderIndex = loaderPhotos.indexOfFirst { it == "no_photo" }
        //set loader
        if (loaderIndex != -1) {
            loaderPhotos.removeAt(loaderIndex)
            loaderPhotos.add(loaderIndex, "app://spinner/${file.name}")
        }
        state = state.copy(photos = loaderPhotos)

        makeAddPhotoRequest(loaderIndex, file, loaderPhotos)
    }



    /**
     * Called after Instagram authorization. It checks for the token again so that photo picking
     * can start.
     */
    override fun onSuccess() {
        Timber.d("instagram success")
        checkInstagramIntegration()
    }
    override fun onFail(error: String?) {
        Timber.e(error)
    }

    fun onTagAddClicked() {
        if (started) {
            view.startTagPick()
        }
    }

    /**
     * Runs the normal save path. When a check fails, a dialog is shown instead and the screen
     * stays open.
     */
    fun onBackPressed() {
        onSave()
    }

    /**
     * The photo check comes first, then the missing-field check, and only then a save as an
     * existing user.
     */
    private fun onSave() {
        if (hasPhoto()) {
            if (validData()) {
                state = state.copy(loaderVisibility = android.view.View.VISIBLE)
                doSave()
            } else {
                onMissingDataDetected(getMissingFields())
            }
        }
    }
    /**
     * Sends updatePrompt first only when the picked prompt id differs from user.promptId as a
     * string, or the about-me text differs from originalAboutMe. For example, promptId 0 with
     * selectedPromptId "" counts as different. A failed prompt response is passed through
     * unchanged, so the profile is not saved.
     */
    private fun doSave(newUser: Boolean = false) {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
        val responseSingle = if (selectedPromptId != user.promptId.toString() || state.aboutMe != originalAboutMe)
            Single.fromCallable { promptRepo.updatePrompt(userId.toString(), selectedPromptId, state.aboutMe, null, null, selectedPromptId, null) as Response<Any> }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .flatMap { promptResponse ->
                        when (promptResponse) {
                            is Response.Success -> saveUserProfile()
                                    .subscribeOn(AppSchedulers.IO)
                            is Response.Error.NetworkError -> Single.just(promptResponse)
                            else -> Single.just(promptResponse)
                        }
                    }
        else
            saveUserProfile().subscribeOn(AppSchedulers.IO)
        // Success calls navigateToHome for a new user and finish otherwise, without checking
        // started. An Error opens the error-code dialog, a thrown exception opens the generic
        // not-saved dialog, and any other response leaves the loader visible.
        responseSingle
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    response ->
                    when (response) {
                        is Response.Success -> {
                            if (profileEdited) {
                                Timber.i("Profile Edited")
                            }
                            if (newUser) {
                                view.navigateToHome()
                            } else {
                                view.finish()
                            }
                        }
                        is Response.Error -> {
                            Timber.e("Profile Not Saved. \nMessage: %s \nCode: %d", response.message, response.code)
                            onProfileNotSavedErrorCode(newUser, response.code)
                        }
                        else -> Unit
                    }
                }, { e ->
                    Timber.e(e)
                    onProfileNotSavedDialogNeeded()
                })
    }
    /**
     * Runs only when subscribed, on the scheduler chosen by the caller. It copies State into user
     * first, so the values sent are those at subscription time.
     */
    private fun saveUserProfile(): Single<Response<Any>> = Single.fromCallable {
        user = user.copy(gender = state.gender,
                firstName = state.firstName,
                lastName = state.lastName,
                location = state.location,
                lat = state.lat,
                lng = state.lng,
                locality = state.locality,
                admin_area = state.admin_area,
                country = state.country,
                country_code = state.country_code,
                school = state.school,
                work = state.work,
                missionLocation = state.mission,
                hometown = state.from,
                promptId = selectedPromptId.toIntOrNull() ?: 0,
                datingInterest = state.relationshipInterest)

        // The merged repository user is serialized with Gson into a JsonObject for updateUserV2.
        val response = repoUser?.let { userRepo.updateUserV2(userId.toString(), Gson().toJsonTree(user.toRepoUser(it)).asJsonObject) as Response<Any> }
                ?: Response.Error.OtherError("Unable to update user because repo user is null")

        // The flag is written only when updateUser succeeded.
        if (ageUpdated && response is Response.Success) {
            pref.edit {
                putBoolean("age_updated", true)
            }
        }

        response
    }

    /**
     * Hides the loader and offers retry, which runs doSave again with the same newUser. New users
     * get no cancel button; others can cancel, which finishes the screen. The neutral button only
     * closes the dialog so editing can go on.
     */
    private fun onProfileNotSavedErrorCode(newUser: Boolean, errorCode: Int) {
        state = state.copy(loaderVisibility = android.view.View.GONE, dialog = AlertDialog(
                res.getString(R.string.profile_not_saved_title),
                "${res.getString(R.string.profile_not_saved_message)}\n\n${res.getString(R.string.error_message, errorCode, res.getString(R.string.enable_internet_text))}",
                res.getString(R.string.retry_save),
                {
                    state = state.copy(loaderVisibility = android.view.View.VISIBLE, dialog = null)

                    doSave(newUser)
                },
                if (newUser) null else res.getString(R.string.cancel),
                if (newUser) {
                    null
                } else {
                    {
                        view.finish()
                    }
                },
                res.getString(R.string.continue_changes),
                {
                    state = state.copy(dialog = null)
                },
                {
                    state = state.copy(dialog = null)
                }))
    }


    /**
     * Age counts as missing through user.birthdate, not through the shown age. Height counts as
     * missing for "", "0", "0 cm" and "0'0".
     */
    private fun getMissingFields(): ArrayList<MissingFields> {
        val list: ArrayList<MissingFields> = ArrayList()
        if (state.firstName.isEmpty()) {
            list.add(MissingFields.FIRST_NAME)
        }
        if (state.lastName.isEmpty()) {
            list.add(MissingFields.LAST_NAME)
        }
        if ( user.birthdate == null ||
                user.birthdate.toString().isEmpty()) {
            list.add(MissingFields.AGE)
        }
        if (state.height.isEmpty() || state.height == "0" ||
                state.height == "0 cm" || state.height == "0'0") {
            list.add(MissingFields.HEIGHT)
        }
        if (state.gender.isEmpty()) {
            list.add(MissingFields.GENDER)
        }

        return list
    }

    /**
     * Yes tries the save again. No calls switchGender, which flips the value back to the one held
     * before the change.
     */
    internal fun onGenderNotSavedDialogNeeded() {
        state = state.copy(dialog = AlertDialog(
                res.getString(R.string.gender_not_saved_title),
                res.getString(R.string.gender_not_saved_message),
                res.getString(R.string.yes),
                {
                    updateGender()
                },
                res.getString(R.string.no),
                {
                    switchGender()
                },
                null,
                null,
                {
                    state = state.copy(dialog = null)
                }))
    }

    /**
     * By position, retry is the negative button and No is the neutral button. Cancel is the
     * dismiss action.
     */
    private fun onProfileNotSavedDialogNeeded() {
        val title = res.getString(R.string.profile_not_saved_title)
        val message = res.getString(R.string.profile_not_saved_message)
        // Yes closes the screen only when started is true. Otherwise the dialog stays up.
        val onYes: () -> Unit = { if (started) view.finish() }
        val yes = res.getString(R.string.yes)
        val onNo: () -> Unit = {  state = state.copy(dialog = null) }
        val no = res.getString(R.string.no)
        val onRetry: () -> Unit = { onSave() }
        val retry = res.getString(R.string.retry_save)
        val onCancel: () -> Unit = { state = state.copy(dialog = null) }
        state = state.copy(dialog = AlertDialog(title, message, yes, onYes, retry, onRetry, no, onNo, onCancel))
    }

    /**
     * OK does nothing by itself. Only the dismiss action clears the dialog.
     */
    fun onMissingDataDetected(missingDataArray: ArrayList<MissingFields>) {
        val missingDataString = compileMissingDataString(user, missingDataArray)
        val title = res.getString(R.string.alert_missing_data_title)
        val message = String.format(res.getString(R.string.alert_missing_data_message), missingDataString)
        val okText = res.getString(R.string.ok)
        val onOk: () -> Unit = {}
        val onMissingDataDetectedDismiss: () -> Unit = { state = state.copy(dialog = null) }
        state = state.copy(dialog = MissingDataDialog(title, message, okText, onOk, onMissingDataDetectedDismiss))
    }

    /**
     * Each label is appended only if its field is still missing. With two entries, " and " goes
     * before the second, giving "<first> and <second>". From three entries on, ", " also follows
     * every entry but the last.
     */
    private fun compileMissingDataString(user: User, neededDataArray: ArrayList<MissingFields>): String {
        val ret = StringBuilder()

        for (i in 0 until neededDataArray.size) {
            if (neededDataArray.size > 1 && i == neededDataArray.size - 1) {
                ret.append(" and ")
            }

            when (neededDataArray[i]) {
                EditProfilePresenter.MissingFields.FIRST_NAME -> if (state.firstName.isEmpty()) ret.append(res.getString(R.string.firstName).lowercase())
                EditProfilePresenter.MissingFields.LAST_NAME ->  if (state.lastName.isEmpty()) ret.append(res.getString(R.string.last_name).lowercase())
                EditProfilePresenter.MissingFields.AGE ->   if ((user.birthdate?.toString() ?: "").isEmpty()) ret.append(res.getString(R.string.age).lowercase())
                EditProfilePresenter.MissingFields.HEIGHT ->  if (state.height.isEmpty() || state.height == "0" || state.height == "0 cm" || state.height == "0'0")
                    ret.append(res.getString(R.string.height).lowercase())
                EditProfilePresenter.MissingFields.GENDER ->  if (state.gender.isEmpty())
                    ret.append(res.getString(R.string.gender).lowercase())
            }

            if (neededDataArray.size >= 3 && i < neededDataArray.size - 1) {
                ret.append(", ")
            }
        }

        return ret.toString()
    }

    /**
     * Reads user.gender rather than State, so it reflects the last load or save, not unsaved
     * edits.
     */
    fun genderIsMissing(): Boolean {
        val gender = user.gender
        return gender == null || gender.isEmpty()
    }

    /**
     * Same checks as onSave, but it marks the account "pending" and saves as a new user, which
     * leads to navigateToHome and a retry dialog without cancel.
     */
    fun onForwardClicked() {
        if (hasPhoto()) {
            if (validData()) {
                user = user.copy(acctStatus = "pending")
                doSave(true)
            } else {
                onMissingDataDetected(getMissingFields())
            }
        }
    }

    private fun validData(): Boolean {
        return getMissingFields().size == 0
    }

    /**
     * Checks the Photo objects in user, not the padded State list, so placeholders do not count.
     * When none exist, an OK dialog appears and saving stops.
     */
    private fun hasPhoto(): Boolean {
        val done: () -> Unit = { state = state.copy(dialog = null) }
        if (user.photos?.isEmpty() ?: true) {
            state = state.copy(dialog = AlertDialog(null, res.getString(R.string.update_pre_req_photo), res.getString(R.string.ok),
                done, dismissCallback = done))

            return false
        }
        else {
            return true
        }
    }

    /**
     * The View calls these after acting on the matching one-shot flag, so the flag is not acted on
     * again by later States.
     */
    fun turnOffShowLastNameField() {
        state = state.copy(showLastNameField = false)
    }

    fun turnOffShowLocationField() {
        state = state.copy(showLocationField = false)
    }

    fun turnOffMakeFirstNameClickable() {
        state = state.copy(makeFirstNameClickable = false)
    }

    fun turnOffMakeFirstNameDisabled() {
        state = state.copy(makeFirstNameDisabled = false)
    }

    fun turnOffMakeFirstNameEditable() {
        state = state.copy(makeFirstNameEditable = false)
    }


    /**
     * Marks the age as changed so that the next successful save records "age_updated".
     */
    override fun onAgeChanged(age: Int, date: Date) {
        ageUpdated = true
        user = user.copy(age = age, birthdate = date)
        state = state.copy(age = age.toString())
        profileEdited = true
    }

    /**
     * completion runs only on OK. Cancel and dismiss leave the age unchanged.
     */
    override fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.alert_birthday_confirm_change_title),
                message = res.getString(R.string.alert_birthday_confirm_change, date.getFormattedDate()),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    completion()
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(R.string.cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * The alert only informs the user. Both its button and dismiss just clear the dialog.
     */
    override fun showBelow18Alert() {
        state = state.copy(dialog = AlertDialog(
                message = res.getString(R.string.age_limit_over_18),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    override fun showAbove100Alert() {
        state = state.copy(dialog = AlertDialog(
                message = res.getString(R.string.age_limit_under_100),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * Rejects -1 and sources past the last real photo, and clamps the target to the last real
     * photo. Adjacent swaps move one entry: moving 0 to 2 in [a, b, c] gives [b, c, a], and moving
     * 2 to 0 gives [c, a, b].
     */
    fun onPhotoMoved(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == -1) return false
        var fromPosition = fromPosition
        var toPosition = toPosition

        if (fromPosition > user.photos.size - 1) return false

        if (toPosition > user.photos.size - 1) toPosition = user.photos.size - 1

        var cachedPhotos = state.photos.toMutableList()
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(cachedPhotos, i, i + 1)
                i++
            }
        } else {
            var i = fromPosition
            while (i >= toPosition + 1) {
                Collections.swap(cachedPhotos, i, i - 1)
                i--
            }
        }
        // A val copy of the clamped target for use inside the coroutine.
        val finalPosition = toPosition
        state = state.copy(photos = cachedPhotos)
        // Off the UI thread, the orders are renumbered from the new list, the moved photo is found
        // by its URL at the target slot, and its new position is sent. profileEdited is set only
        // on Success.
        GlobalScope.launch {
            updatePhotoOrdering()

            val newPosition = user.photos.firstOrNull { it.getSmallestUrl() == cachedPhotos[finalPosition] }

            if (newPosition != null) {
                if (userRepo.updatePhoto(newPosition, userId.toString(), finalPosition) is Response.Success) {
                    profileEdited = true
                }
            }
        }

        return true
    }

    /**
     * Sets each matched Photo's order to its index in State.photos, changing the Photo objects in
     * place. Placeholder and spinner entries match nothing.
     */
    fun updatePhotoOrdering() {
        state.photos.forEachIndexed { index, photoUrl ->
            user.photos.find { it.getSmallestUrl() == photoUrl }?.order = index
        }
    }

    private fun checkInstagramIntegration() {
        // With a current token the photos come from the connected account; otherwise Instagram's
        // authorization runs first and reports back to onSuccess.
        if (hasCurrentLongLivedAccessToken(pref)) {
            if (started) view.startInstagramPhotoPick()
        } else {
            instagramApp.authorize()
        }
    }

    /**
     * Implemented by the screen, which getAddress also requires to be an Activity. updateState
     * receives every new State while started.
     */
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
