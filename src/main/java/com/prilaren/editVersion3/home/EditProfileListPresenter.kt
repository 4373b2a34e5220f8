/*
 * Backs the edit-profile screen: it loads the user, their prompts and their interest tags, then
 * builds the rows of the profile list once all three have answered. Loading starts at
 * construction. The user request runs first, and its handler starts the other two. Each handler
 * sets a received flag and calls setListToViewModel, which waits for all three flags and for
 * onStart, deferring the build if the view is stopped. State changes reach the view only while
 * started, and onStart replays the current state. The alert methods put an AlertDialog into state,
 * and each callback clears it again.
 */
package com.prilaren.editVersion3.home

import android.content.SharedPreferences
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.UserInfoValidation.isInterestsComplete
import com.prilaren.UserInfoValidation.isPersonalInfoComplete
import com.prilaren.UserInfoValidation.isPhotosComplete
import com.prilaren.UserInfoValidation.isValidAboutYou
import com.prilaren.UserInfoValidation.isVerifyComplete
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.User.ProfileStatus
import com.prilaren.dataobjects.getDividerComposeRowNormal
import com.prilaren.helper.getProfileIncompleteEnabledAbTestEnabled
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.models.Prompt
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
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
 * userId is the id passed to all three requests, and pref is read again for the A/B flag on every
 * list build.
 */
class EditProfileListPresenter @Inject constructor(
    internal val view: View,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository,
    private val res: ResourceProvider,
    val pref: SharedPreferences,
    private val promptRepo: PromptRepository,
    private val tagRepo: TagRepository
) {
    /**
     * Callbacks the presenter drives. The list, photo and prompt setters feed data, the open and
     * show methods navigate or alert, and updateState receives every State pushed while started.
     */
    interface View {
        fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
        fun setPhotosToViewModel(photos: List<Photo>)
        fun setProfileCompletePercentText()
        fun openPersonalInfo()
        fun openPhotos()
        fun openAboutMe()
        fun openInterests()
        fun openVerification()
        fun showPendingAlert()
        fun showVerifiedAlert()
        fun showFailedAlert()
        fun setPromptsToViewModel(prompts: List<Prompt>)
        fun shareProfile()
        fun goToMain()
        fun updateState(state: State)
    }

    /**
     * Presenter-side copy of the repository user, filled by toPresenterUser. Its photos feed the
     * photos row's completeness check and its count subtitle.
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
     * Screen state pushed through updateState. profileStatus picks the verification row's text and
     * icon, prompts drives the about-you row, and a non-null dialog is an alert to show.
     */
    data class State(
        val loaderIsVisible: Boolean = false,
        val prompts: List<Prompt> = listOf(),
        val profileStatus: ProfileStatus = ProfileStatus.UNVERIFIED,
        val dialog: Dialog? = null
    )

    /**
     * Every assignment is stored, but it reaches the view only while started. Changes made while
     * stopped are delivered by onStart's updateState.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    var user = User()
    /**
     * Assigned only on a successful user response. Most reads check isInitialized first.
     */
    private lateinit var repoUser: com.prilaren.dataobjects.User

    /**
     * Each flag turns true on any response, success or not. The list is built only when all three
     * are true.
     */
    private var userReceived = false
    private var aboutMeReceived = false
    internal var tagsReceived = false
    /**
     * Set by onStart and cleared by onStop. It gates state pushes, list delivery, the percent
     * refresh and the failed-alert navigation.
     */
    var started = false
    /**
     * Records that a list became ready while stopped, so onStart can deliver it once and then
     * reset the flag.
     */
    private var shouldLoadListOnStart = false

    /*    ***** params TAGS *****  */
    internal var selectedTagList = arrayListOf<Interest>()

    /**
     * Requests start here, before onStart, so results can arrive while the view is not yet
     * started. That case is why the deferral flag exists.
     */
    init {
        makeNetworkCalls()
    }

    /**
     * Loads the user on the IO scheduler and applies it on the main thread, then starts the
     * prompt request and the tag request. Each starts its own subscription and returns without
     * waiting for its result.
     */
    fun makeNetworkCalls() {
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userResponse ->
                setUser(userResponse)
                // Prompts and tags are only requested after the user response is handled, so on a
                // successful load repoUser and profileStatus are set before either of them builds
                // the list.
                makeAboutMeRequest()
                makeTagCall()
            }
    }

    /**
     * On success it stores both user forms, sends the photos to the view and maps the status
     * string to an enum. On failure it only marks the user as received. In both cases it then
     * tries to build the list.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        when (userResponse) {
            is Response.Success -> {
                userReceived = true
                val repoUser = userResponse.data
                this.user = repoUser.toPresenterUser()
                this.repoUser = repoUser

                view.setPhotosToViewModel(repoUser.photos)


                // The status string is compared with each enum's status value. A null or
                // unrecognised string falls to UNVERIFIED, so the verification row then shows not
                // verified.
                state = when (user.profileStatus) {
                    ProfileStatus.PENDING.status -> state.copy(
                        profileStatus = ProfileStatus.PENDING
                    )
                    ProfileStatus.VERIFIED.status -> state.copy(
                        profileStatus = ProfileStatus.VERIFIED
                    )
                    ProfileStatus.FAILED.status -> state.copy(
                        profileStatus = ProfileStatus.FAILED
                    )
                    else -> state.copy(
                        profileStatus = ProfileStatus.UNVERIFIED
                    )
                }
            }
            else -> {
                // A failed load still counts as received, so the list can be built without a user.
                // repoUser then stays unset, and the isInitialized checks in constructList treat
                // it as incomplete.
                userReceived = true
            }
        }

        setListToViewModel()
    }

    /**
     * Fetches prompts on the IO scheduler and handles them on the UI scheduler. Success stores
     * them in state, where the about-you row reads them, and also hands them to the view.
     */
    private fun makeAboutMeRequest() {
        Single.fromCallable {
            promptRepo.getUserPrompts(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
        when (response) {
            is Response.Success -> {
                aboutMeReceived = true
                val prompts = response.data

                state = state.copy(prompts = prompts)
                view.setPromptsToViewModel(prompts)
            }
            else -> {
                // A failure leaves state.prompts unchanged, which is empty unless an earlier
                // response filled it, so the about-you row shows as incomplete.
                aboutMeReceived = true
            }
        }

        setListToViewModel()
            }
    }


    /**
     * Subscribes to the tag stream for userId inside a main-dispatcher coroutine. Each handled
     * response replaces selectedTagList, marks tags received and tries to build the list.
     */
    private fun makeTagCall() {
        GlobalScope.launch(Dispatchers.Main) {
            var disposable: Disposable? = null
            // The disposable is captured so the subscriber can dispose its own subscription after
            // handling a response.
            disposable = tagRepo.getInterestsForUserRX(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(2L)
                .subscribe { tagResponse ->
                    when (tagResponse) {
                        is Response.Success -> {
                            tagsReceived = true
                            // A fresh list replaces the old one, so tags from an earlier response
                            // never build up.
                            selectedTagList = arrayListOf()
                            selectedTagList.addAll(tagResponse.data)
                            selectedTagList.apply {
                                // Tags are sorted by tagText. For example, tags "Yoga", "Art" and
                                // "Music" become Art, Music, Yoga.
                                if (size > 1) {
                                    sortBy { it.tagText }
                                }
                            }
                            // The percent text is only refreshed while started and once repoUser
                            // exists, since calculateProfileCompletePercent reads repoUser.
                            if (started && ::repoUser.isInitialized) {
                                view.setProfileCompletePercentText()
                            }
                        }
                        else -> {
                            tagsReceived = true
                        }
                    }

                    setListToViewModel()

                    disposable?.dispose()
                }

        }

    }

    /**
     * Builds the rows in a fixed order: personal info, photos, about you, interests, verification,
     * a divider, then share. Each row has a pink-dot action icon for an incomplete section. When
     * the A/B flag is on, the personal info, interests and verification dots are hidden, and the
     * photos and about-you rows show counts instead.
     */
    private fun constructList(): List<ComposeCommonComponentListItem> {
        val verificationTextRes = when (state.profileStatus) {
            ProfileStatus.VERIFIED -> R.string.verification_verified
            ProfileStatus.UNVERIFIED -> R.string.not_verified
            ProfileStatus.FAILED -> R.string.verification_failed
            ProfileStatus.PENDING -> R.string.verification_pending
        }

        val verificationIconRes = when (state.profileStatus) {
            ProfileStatus.VERIFIED -> R.drawable.ic_profile_status_verified
            ProfileStatus.UNVERIFIED -> R.drawable.ic_profile_status_not_verified
            ProfileStatus.FAILED -> R.drawable.ic_profile_status_failed
            ProfileStatus.PENDING -> R.drawable.ic_profile_status_pending
        }

        val list = mutableListOf<ComposeCommonComponentListItem>()
        // Read from prefs on every build, so a changed preference applies at the next rebuild.
        val profileIncompleteEnabledAbTestEnabled = getProfileIncompleteEnabledAbTestEnabled(pref)
        // The dot shows when the flag is off and either there is no repoUser or its personal info
        // is incomplete.
        list.add(
            ActionItem(
                R.string.profile_personal_information,
                null,
                null,
                iconId = R.drawable.ic_my_profile_personal_info,
                actionIcon1Id = if (
                    !profileIncompleteEnabledAbTestEnabled && (!::repoUser.isInitialized || !isPersonalInfoComplete(
                        repoUser
                    ))
                ) R.drawable.circle_hot_pink else null,
                action2Onclick = {
                    view.openPersonalInfo()
                }
            )
        )

        // With the flag on and photos incomplete, the subtitle counts photos out of six, so four
        // photos gives "4/6". The dot depends only on completeness, whatever the flag.
        list.add(
            ActionItem(
                R.string.my_profile_profile_photos,
                null,
                iconId = R.drawable.ic_my_profile_photo_upload,
                subtitle = if (profileIncompleteEnabledAbTestEnabled && !isPhotosComplete(ArrayList(user.photos))) "${user.photos.size}/6" else null,
                actionIcon1Id = if (!isPhotosComplete(ArrayList(user.photos))) R.drawable.circle_hot_pink else null,
                action2Onclick = {
                    view.openPhotos()
                }
            )
        )

        list.add(
            ActionItem(
                R.string.profile_about_you,
                null,
                iconId = R.drawable.ic_my_profile_about_me,
                subtitle = if (profileIncompleteEnabledAbTestEnabled) {
                    // With the flag on, an invalid prompt set shows its count out of three, so two
                    // prompts gives "2/3". A valid set shows no subtitle.
                    if (isValidAboutYou(state.prompts)) null else "${state.prompts.size}/3"
                } else null,
                actionIcon1Id = if (!isValidAboutYou(state.prompts)) R.drawable.circle_hot_pink else null,
                action2Onclick = {
                    view.openAboutMe()
                }
            )
        )

        // The dot is based on selectedTagList, so it reflects the latest tag response.
        list.add(
            ActionItem(
                R.string.my_profile_interests,
                null,
                null,
                iconId = R.drawable.ic_my_profile_interests,
                actionIcon1Id = if (!profileIncompleteEnabledAbTestEnabled && !isInterestsComplete(selectedTagList)) R.drawable.circle_hot_pink else null,
                action2Onclick = {
                    view.openInterests()
                }
            )
        )

        val verifyIcon = verificationIconRes

        // The subtitle comes from verificationTextRes. The dot shows when the flag is off and
        // either there is no repoUser or its profileStatus fails isVerifyComplete.
        list.add(
            ActionItem(
                R.string.my_profile_verification,
                verificationTextRes,
                null,
                iconId = verifyIcon,
                actionIcon1Id = if (!profileIncompleteEnabledAbTestEnabled && (!::repoUser.isInitialized || !isVerifyComplete(repoUser.profileStatus))) R.drawable.circle_hot_pink else null,
                action2Onclick = {
                    when (verifyIcon) {
                        // The click is chosen by the icon resource picked from
                        // state.profileStatus. FAILED is the only status whose icon reaches the
                        // else branch.
                        R.drawable.ic_profile_status_verified -> {
                            view.showVerifiedAlert()
                        }
                        R.drawable.ic_profile_status_not_verified -> {
                            view.openVerification()
                        }
                        R.drawable.ic_profile_status_pending -> {
                            view.showPendingAlert()
                        }
                        else -> {
                            view.showFailedAlert()
                        }
                    }
                }
            )
        )

        list.add(getDividerComposeRowNormal())

        list.add(
            ActionItem(
                R.string.my_profile_share,
                R.string.my_profile_share_profile_description,
                null,
                iconId = R.drawable.ic_my_profile_share_profile,
                margin = 10.dp,
                actionIcon1Id = null,
                action2Onclick = {
                    view.shareProfile()
                }
            ))

        return list
    }

    /**
     * Does nothing until all three responses are in. After that it delivers the list if started,
     * or otherwise sets the flag that onStart consumes.
     */
    internal fun setListToViewModel() {

        if (userReceived && tagsReceived && aboutMeReceived) {
            if (started) {
                view.setListToViewModel(constructList())
            } else {
                shouldLoadListOnStart = true
            }
        }

    }

    /**
     * Maps acctStatusId to acctStatus and passes uuid by position. Nothing else is changed.
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser(): User {
        return User(
            id = id,
            uuid,
            firstName = firstName,
            profileStatus = profileStatus,
            acctStatus = acctStatusId,
            gender = gender,
            photos = photos
        )
    }

    /**
     * The state is pushed first, and then any list that became ready while stopped is delivered
     * once.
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
     * Later state changes and list builds are held until the next onStart.
     */
    fun onStop() {
        started = false
    }


    /**
     * Shows the verification as pending right away and rebuilds the list directly. This skips the
     * started and received checks.
     */
    fun onVerifyPhotoUploaded() {
        state = state.copy(
            profileStatus = ProfileStatus.PENDING
        )
        view.setListToViewModel(constructList())
    }

    /**
     * Requires a successful user load, since it reads repoUser without an isInitialized check.
     */
    fun calculateProfileCompletePercent(): Int =
        com.prilaren.calculateProfileCompletePercent(repoUser, selectedTagList, state.prompts)

    /**
     * Appends the error after a blank line. For example, "timeout" adds two newlines and "Error:
     * timeout" after the failure message.
     */
    fun onConstructProfileLinkFailed(errorMessage: String) {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.share_date_failed_message) + "\n\nError: $errorMessage",
                title = res.getString(R.string.notes_purchase_error_oops),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }

    /**
     * An acknowledge-only alert. Both OK and dismiss set dialog back to null.
     */
    fun onPendingAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.account_pending_alert_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }

    /**
     * Same shape as the pending alert, with the verified message.
     */
    fun onVerifiedAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.account_verified_alert_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }

    /**
     * A yes/no alert. Yes goes to verification, while no and dismiss only clear the dialog.
     */
    fun onFailedAlertNeeded() {
        state = state.copy(
            dialog = AlertDialog(
                message = res.getString(R.string.account_failed_alert_message),
                positiveText = res.getString(R.string.actions_yes),
                positiveCallback = {
                    if (started) {
                        // Navigation is skipped while stopped, but the dialog is still cleared.
                        view.openVerification()
                    }
                    state = state.copy(
                        dialog = null
                    )
                },
                negativeText = res.getString(R.string.actions_no),
                negativeCallback = {
                    state = state.copy(
                        dialog = null
                    )
                },
                dismissCallback = {
                    state = state.copy(
                        dialog = null
                    )
                }
            )
        )
    }
}
