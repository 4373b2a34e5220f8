/*
 * Builds the edit-profile menu for the user with the injected id. It loads the user record, their
 * prompts and their interests, then turns them into action rows with completion counts, error
 * tints and a verification status. Construction starts the loads at once, and each load marks its
 * flag as received even on failure. The row list is built only after all three flags are set and
 * a user record is held.
 * State changes and finished lists reach the View only between onStart and onStop, and anything
 * produced while stopped is replayed on the next onStart.
 */
package com.prilaren.editProfile.home

import android.content.SharedPreferences

import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.Interest
import com.prilaren.models.Prompt
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view, repositories and resource provider are injected. Loading begins in init, so it is
 * already running before the caller can call onStart.
 */
class EditProfileListPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository,
    private val res: ResourceProvider,
    val pref: SharedPreferences,
    private val promptRepo: PromptRepository,
    private val tagRepo: TagRepository,
) {

    /**
     * Snapshot sent to the view through updateState; replace it with copy and assign it to state
     * so the setter runs.
     */
    data class State(
        val loaderIsVisible: Boolean = false,
        val prompts: List<Prompt> = emptyList(),
        val profileStatus: com.prilaren.dataobjects.User.ProfileStatus = com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED,
        val dialog: Dialog? = null,
    )

    /**
     * Trimmed copy of the repository user built by toPresenterUser; profileStatus keeps the raw
     * string, which setUser maps to the ProfileStatus enum.
     */
    data class User(
        val id: String? = null,
        val uuid: String? = null,
        val firstName: String? = null,
        val profileStatus: String? = null,
        val acctStatus: Int? = null,
        val gender: String? = null,
        var photos: List<Photo> = listOf(),
    )

    /**
     * Callbacks the presenter uses to push data and to trigger navigation or alerts; the row
     * clicks in constructList are bound to the open and show methods here.
     */
    interface View {
        fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
        fun setPhotosToViewModel(list: List<Photo>)
        fun goToMain()
        fun updateState(state: State)
        fun openPersonalInfo()
        fun openPhotos()
        fun openAboutMe()
        fun openInterests()
        fun showVerifiedAlert()
        fun showFailedAlert()
        fun openVerification()
        fun showPendingAlert()
        fun shareProfile()
        fun setProfileCompletePercentText()
        fun setPromptsToViewModel(list: List<Prompt>)
    }

    /**
     * These three flags gate setListToViewModel. Each is set to true on success and on failure
     * alike, so a failed prompt or tag load cannot keep the list from ever appearing.
     */
    private var userReceived = false
    private var tagsReceived = false
    private var aboutMeReceived = false
    /**
     * Holds the user's interests sorted by tagText; its size feeds the interests completion check
     * and the completion percentage.
     */
    private var selectedTagList = arrayListOf<Interest>()
    /**
     * Assigned only from a successful user response; constructList and
     * calculateProfileCompletePercent read it.
     */
    private lateinit var repoUser: com.prilaren.dataobjects.User
    /**
     * True between onStart and onStop; decides whether updates reach the view now or wait.
     */
    var started = false
    var user: User = User()
    /**
     * Records that the list became ready while stopped, so onStart can build and push it once.
     */
    private var shouldLoadListOnStart = false

    /**
     * Every assignment is stored, including those made by dialog callbacks, but it is forwarded to
     * the view only while started; onStart re-sends the latest value.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    init {
        makeNetworkCalls()
    }

    /**
     * The user is loaded on the IO scheduler and applied on the UI scheduler; then the prompt load
     * starts and the tag subscription is set up. Only a success handler is subscribed.
     */
    fun makeNetworkCalls() {
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userResponse ->
                setUser(userResponse)
                makeAboutMeRequest()
                makeTagCall()
            }
    }

    /**
     * A non-success response still marks the user as received and leaves user, repoUser and
     * profileStatus as they were.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {

            userReceived = true
            user = userResponse.data.toPresenterUser()
            repoUser = userResponse.data
            view.setPhotosToViewModel(repoUser.photos)
            // The raw status string is compared with each enum entry's status. A string that
            // matches none of them, or null, falls back to UNVERIFIED.
            state = state.copy(
                profileStatus = when {
                    user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.PENDING.status -> com.prilaren.dataobjects.User.ProfileStatus.PENDING
                    user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.VERIFIED.status -> com.prilaren.dataobjects.User.ProfileStatus.VERIFIED
                    user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.FAILED.status -> com.prilaren.dataobjects.User.ProfileStatus.FAILED
                    else -> com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED
                },
            )
        } else {
            userReceived = true
        }
        setListToViewModel()
    }

    /**
     * Prompts go both into State, where their count drives the About You row and the percentage,
     * and to the view through setPromptsToViewModel.
     */
    private fun makeAboutMeRequest() {
        Single.fromCallable { promptRepo.getUserPrompts(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                if (response is Response.Success) {
                    aboutMeReceived = true
                    val prompts = (response).data
                    state = state.copy(prompts = prompts)
                    view.setPromptsToViewModel(prompts)
                } else {
                    aboutMeReceived = true
                }
                setListToViewModel()
            }
    }

    /**
     * The coroutine on the main dispatcher only sets up the Rx subscription; emissions are
     * observed on the Android main thread.
     */
    private fun makeTagCall() {
        GlobalScope.launch(Dispatchers.Main) {
            // Declared before assignment so the subscriber lambda can dispose of its own
            // subscription.
            var observer: Disposable? = null
            observer = tagRepo.getInterestsForUserRX(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(2)
                .subscribe { response ->
                    if (response is Response.Success) {
                        tagsReceived = true
                        // Each success builds a fresh list rather than appending to the earlier
                        // one, so repeated emissions do not duplicate tags.
                        selectedTagList = arrayListOf()
                        selectedTagList.addAll(response.data)
                        selectedTagList.sortBy {
                            it.tagText
                        }

                        // The percentage depends on the tag count, so its text is refreshed when
                        // tags arrive, but only while the view is started and a user record is held.
                        if (started && ::repoUser.isInitialized) {
                            view.setProfileCompletePercentText()
                        }

                    } else {
                        tagsReceived = true
                    }
                    setListToViewModel()
                    // Stop listening once the first result has been handled
                    observer?.dispose()
                }
        }
    }

    /**
     * Reads state.profileStatus, state.prompts, selectedTagList and repoUser, so repoUser must
     * already be set. A row gets an error tint when its UserInfoValidation check fails; otherwise
     * the tint is null and the row stays plain.
     */
    private fun constructList(): List<ComposeCommonComponentListItem> {
        val verifyText =
            when (state.profileStatus) {
                com.prilaren.dataobjects.User.ProfileStatus.VERIFIED -> R.string.verification_verified
                com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED -> R.string.not_verified
                com.prilaren.dataobjects.User.ProfileStatus.FAILED -> R.string.verification_failed
                com.prilaren.dataobjects.User.ProfileStatus.PENDING -> R.string.verification_pending
            }

        val icon =
            when (state.profileStatus) {
                com.prilaren.dataobjects.User.ProfileStatus.VERIFIED -> R.drawable.ic_profile_status_verified
                com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED -> R.drawable.ic_profile_status_not_verified
                com.prilaren.dataobjects.User.ProfileStatus.FAILED -> R.drawable.ic_profile_status_failed
                com.prilaren.dataobjects.User.ProfileStatus.PENDING -> R.drawable.ic_profile_status_pending
            }

        val itemDecorationPaddingTop = 9.dp

        // -1239000 is the ARGB error tint shown on incomplete sections
        val personalInfoError = if (!UserInfoValidation.isPersonalInfoComplete(repoUser)) {
            -1239000
        } else {
            null
        }

        val photosComplete = UserInfoValidation.isPhotosComplete(repoUser.photos)

        // Shows progress such as "4/6" when four photos are present and the check fails; once the
        // photos are complete the numerator is null. The 6 is a literal here, separate from the
        // count isPhotosComplete checks.
        val photosNumerator = if (!photosComplete) {
            "${repoUser.photos.size}/6"
        } else {
            null
        }

        val photosError: Int? = if (!photosComplete) {
            -1239000
        } else {
            null
        }

        val isAboutYouAndPromptsComplete = UserInfoValidation.isValidAboutYou(state.prompts)

        // Same pattern for prompts: two prompts with a failing check give "2/3".
        val aboutYouAndPromptsNum = if (!isAboutYouAndPromptsComplete) {
            "${state.prompts.size}/3"
        } else {
            null
        }

        val aboutYouAndPromptsError: Int? = if (!isAboutYouAndPromptsComplete) {
            -1239000
        } else {
            null
        }

        val interestError = if (!UserInfoValidation.isInterestsComplete(selectedTagList)
        ) {
            -1239000
        } else {
            null
        }

        // Uses the raw status string on repoUser, not state.profileStatus, so the local PENDING
        // set by onVerifyPhotoUploaded does not change this tint.
        val verifiedError = if (!UserInfoValidation.isVerifyComplete(repoUser.profileStatus)
        ) {
            -1239000
        } else {
            null
        }

        return listOf(

                ActionItem(
                    titleId = R.string.profile_personal_information,
                    iconId = R.drawable.ic_my_profile_personal_info,
                    errorStateIcon = personalInfoError,
                    marginWhenSubtitleNotPresent = itemDecorationPaddingTop,
                    action2Onclick = view::openPersonalInfo
                ),

                ActionItem(
                    titleId = R.string.my_profile_profile_photos,
                    countString = photosNumerator,
                    iconId = R.drawable.ic_my_profile_photo_upload,
                    marginWhenSubtitleNotPresent = itemDecorationPaddingTop,
                    errorStateIcon = photosError,
                    action2Onclick = view::openPhotos
                ),

                ActionItem(
                    titleId = R.string.profile_about_you,
                    iconId = R.drawable.ic_my_profile_about_me,
                    errorStateIcon = aboutYouAndPromptsError,
                    marginWhenSubtitleNotPresent = itemDecorationPaddingTop,
                    countString = aboutYouAndPromptsNum,
                    action2Onclick = view::openAboutMe
                ),

                ActionItem(
                    titleId = R.string.my_profile_interests,
                    iconId = R.drawable.ic_my_profile_interests,
                    errorStateIcon = interestError,
                    marginWhenSubtitleNotPresent = itemDecorationPaddingTop,
                    action2Onclick = view::openInterests
                ),




                ActionItem(
                    titleId = R.string.my_profile_verification,
                    subtitleId = verifyText,
                    iconId = icon,
                    errorStateIcon = verifiedError,
                    action2Onclick = {
                        when (icon) {
                            // The icon was chosen from profileStatus, so this works as a
                            // per-status action. Verified, pending and failed show their alerts,
                            // and not verified opens the verification flow.
                            R.drawable.ic_profile_status_verified -> view.showVerifiedAlert()
                            R.drawable.ic_profile_status_pending -> view.showPendingAlert()
                            R.drawable.ic_profile_status_failed -> view.showFailedAlert()
                            R.drawable.ic_profile_status_not_verified -> view.openVerification()
                            else -> view.showVerifiedAlert()
                        }

                    }
                ),

            dividerComposeRowNormal,


            ActionItem(
                titleId = R.string.my_profile_share,
                subtitleId = R.string.my_profile_share_profile_description,
                iconId = R.drawable.ic_my_profile_share_profile,
                margin = 10.dp,
                action2Onclick = view::shareProfile
            ),
        )
    }

    /**
     * Returns until all three loads have reported and while no user record is held. After that it
     * pushes the list if the view is started, and otherwise leaves a flag for onStart.
     */
    private fun setListToViewModel() {
        if (!userReceived || !tagsReceived || !aboutMeReceived) return
        if (!::repoUser.isInitialized) return
        if (started) {
            view.setListToViewModel(constructList())
        } else {
            shouldLoadListOnStart = true
        }
    }

    /**
     * Copies the repository user's fields into the presenter's User, storing acctStatusId as
     * acctStatus.
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser() = User(
        id = id,
        uuid = uuid,
        firstName = firstName,
        profileStatus = profileStatus,
        acctStatus = acctStatusId,
        gender = gender,
        photos = photos
    )

    /**
     * Sets started before updateState so that later state assignments reach the view. It then
     * replays any list that became ready while stopped, clearing the flag first so the list is
     * pushed only once.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        if (shouldLoadListOnStart) {
            shouldLoadListOnStart = false
            view.setListToViewModel(constructList())
        }
    }

    /**
     * From here on, state changes are kept but not sent, and a list that becomes ready is
     * deferred.
     */
    fun onStop() {
        started = false
    }

    /**
     * Marks the status PENDING locally and pushes the rebuilt list directly, without the received
     * flags or the started check that setListToViewModel applies.
     */
    fun onVerifyPhotoUploaded() {
        state = state.copy(profileStatus = com.prilaren.dataobjects.User.ProfileStatus.PENDING)
        view.setListToViewModel(constructList())
    }

    /**
     * Passes repoUser with the current tags and prompts to the shared calculation.
     */
    fun calculateProfileCompletePercent(): Int {
        return com.prilaren.calculateProfileCompletePercent(repoUser, selectedTagList, state.prompts)
    }

    /**
     * The error text is appended after a blank line under an "Error:" label. Both the button and
     * dismissal clear the dialog through the state setter.
     */
    fun onConstructProfileLinkFailed(errorMessage: String) {
        state = state.copy(
            dialog = AlertDialog(
                title =  res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.share_date_failed_message) + "\n\nError: $errorMessage",
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    /**
     * Single-button alert; the OK button and dismissal both set dialog back to null.
     */
    fun onPendingAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message =  res.getString(R.string.account_pending_alert_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    /**
     * Same shape as the pending alert, with the verified message.
     */
    fun onVerifiedAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message =  res.getString(R.string.account_verified_alert_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    /**
     * The positive button opens verification only while started, and it clears the dialog in every
     * case, as do the negative button and dismissal.
     */
    fun onFailedAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message =  res.getString(R.string.account_failed_alert_message),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    if (started) {
                        view.openVerification()
                    }
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }
}
