/*
 * Drives an edit-profile list screen by loading the user, their about-me prompt and their tags off
 * the main thread and folding the results into an immutable State that the View renders. Every
 * change replaces state with a copy, and the state setter forwards it to the view only between
 * onStart and onStop. onStart replays the latest state, so changes made while stopped still reach
 * the view. Loading begins in the init block, and once the user and tags are in,
 * showHideIncompleteIndicators marks each section complete or incomplete and hides the loader.
 */
package com.prilaren.editVersion3

import android.view.View.GONE
import android.view.View.VISIBLE

import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.NewOnBoarding
import com.prilaren.R
import com.prilaren.UserInfoValidation
import com.prilaren.models.Photo
import com.prilaren.models.Tag
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.util.getSmallestUrl

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Built by injection; userId is the value bound under the name "user_id" and is used as the key
 * for all three fetches.
 */
class EditProfileListPresenter @Inject constructor(private val view: View,
                                                   @Named("user_id") val userId: Long,
                                                   private val userRepo: UserRepository,
                                                   private val res: ResourceProvider,
                                                   private val promptRepo: PromptRepository,
                                                   private val tagRepo: TagRepository) {

    //user we gotta work with.
    private var user: User = User()
    /**
     * Assigned only by setUser on a successful response. Code that reads it either checks
     * ::repoUser.isInitialized or, like showHideIncompleteIndicators and
     * calculateProfileCompletePercent, requires that setUser has already succeeded, since reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var repoUser: com.prilaren.dataobjects.User
    /**
     * Filled by makeTagCall with addAll, so tags are appended to whatever the list already holds.
     */
    private val selectedTagList: ArrayList<Tag> = ArrayList()
    /**
     * Holds the same text as state.aboutMe and is written only in makeAboutMeRequest.
     */
    private var aboutYou: String = ""

    /**
     * True between onStart and onStop; gates every direct call into the view.
     */
    var started = false

    var state: State = State()
        set(value) {
            // The field is assigned before the check, so a stopped presenter still keeps the
            // newest state for onStart to replay.
            field = value
            if (started) {
                view.updateState(state)
            }
        }

    init {

        //Let's do network calls to get dat da sweet data on init;
        makeNetworkCalls()
    }

    /**
     * The fetches run on AppSchedulers.IO, and state changes are posted to the main thread. The
     * empty subscribe only starts the chain.
     */
    fun makeNetworkCalls() {
        // The callable body runs on the IO scheduler and blocks on each fetch in turn: user, then
        // prompt, then it starts the tag subscription. Each result is posted to the main thread,
        // so state is only changed there, and setUser is queued before the about-me and tag
        // results.
        Single.fromCallable {
            val userResponse = userRepo.getUser(userId)
            AndroidSchedulers.mainThread().scheduleDirect { setUser(userResponse) }

            //about me.
            makeAboutMeRequest()

            //interests, the call will finish up with incompelte indicator setting
            makeTagCall()
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe()
    }


    private fun makeAboutMeRequest() {
        // Blocking call on the IO thread; the prompt API takes the id as a string.
        val promptResponse = promptRepo.getUserPrompt(userId.toString())
        // A non-success response changes nothing, and a null prompt or null text yields "", so
        // state.aboutMe and aboutYou stay in step.
        AndroidSchedulers.mainThread().scheduleDirect {
            if (promptResponse is Response.Success) {
                val prompt = promptResponse.data
                state = state.copy(aboutMe = prompt?.text ?: "")
                aboutYou = prompt?.text ?: ""
            }
        }
    }

    private fun makeTagCall() {
        // Subscribing from the main thread matters because results are delivered through a post to
        // that same thread, which this coroutine occupies until subscribe returns, so disposable
        // is assigned before the callback reads it.
        GlobalScope.launch(Dispatchers.Main) {
            var disposable: Disposable? = null
            // take(1) keeps only the first emission; the callback then disposes the subscription
            // itself.
            disposable = tagRepo.getTagsForUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe {
                        when (it) {
                            is Response.Success -> {
                                selectedTagList.addAll(it.data)
                                // Sorting orders tags by their text, for example "music", "art"
                                // becomes "art", "music"; lists of zero or one tag are left as
                                // they are.
                                if (selectedTagList.size > 1) {
                                    selectedTagList.sortBy { tag -> tag.text }
                                }
                                // The percent calculation needs repoUser, and the view is touched
                                // only while started.
                                if (started && ::repoUser.isInitialized) {
                                    view.setProfileCompletePercentText()
                                    view.setProfileCompletePercentProgress()
                                }

                            }
                            else -> {}
                        }
                        
                        // Runs for success and failure alike. If the user fetch did not succeed,
                        // repoUser is unset and only the loader is hidden, leaving the indicators
                        // at their defaults.
                        if (::repoUser.isInitialized) {
                            showHideIncompleteIndicators()
                        } else {
                            state = state.copy(loaderVisibility = GONE)
                        }
                        disposable?.dispose()
                    }
        }
    }

    /**
     * Only a Success response is used; anything else leaves user, repoUser and state untouched.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success) {
            this.user = toPresenterUser(userResponse.data)

            repoUser = userResponse.data

            // Takes photos by ascending order and keeps the first one that has a smallest URL.
            // With orders 2 and 1, where photo 1 has no URL, photo 2's URL wins; with no usable
            // URL the result is null.
            val imgUrl = user.photos.asSequence()
                    .sortedBy { it.order }
                    .mapNotNull { it.getSmallestUrl() }
                    .toMutableList()
                    .firstOrNull()

            // Matches the status string against each enum's status value. A null or unrecognised
            // string falls through to UNVERIFIED.
            if (user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.PENDING.status) {
                state = state.copy(firstName = user.firstName ?: "", profilePhoto = imgUrl, profileStatus = com.prilaren.dataobjects.User.ProfileStatus.PENDING)
            } else if (user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.VERIFIED.status) {
                state = state.copy(firstName = user.firstName ?: "", profilePhoto = imgUrl, profileStatus = com.prilaren.dataobjects.User.ProfileStatus.VERIFIED)
            } else if (user.profileStatus == com.prilaren.dataobjects.User.ProfileStatus.FAILED.status) {
                state = state.copy(firstName = user.firstName ?: "", profilePhoto = imgUrl, profileStatus = com.prilaren.dataobjects.User.ProfileStatus.FAILED)
            } else {
                state = state.copy(firstName = user.firstName ?: "", profilePhoto = imgUrl, profileStatus = com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED)
            }
        }
    }

    /**
     * Writes the presenter fields into the passed object and returns that same instance; photos go
     * into a new ArrayList.
     */
    private fun toRepoUser(presenterUser: User, repoUser: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        repoUser.photos = ArrayList(presenterUser.photos)

        repoUser.firstName = presenterUser.firstName
        repoUser.profileStatus = presenterUser.profileStatus
        repoUser.acctStatus = presenterUser.acctStatus
        
        return repoUser
    }

    /**
     * A null photo list from the repository becomes an empty list, so presenter code can sort it
     * without null checks.
     */
    private fun toPresenterUser(repoUser: com.prilaren.dataobjects.User): User {

        return User(
                firstName = repoUser.firstName,
                profileStatus = repoUser.profileStatus,
                acctStatus = repoUser.acctStatus,
                photos = repoUser.photos ?: emptyList()
        )
    }

    /**
     * Sets started first so later state changes also flow, then pushes the current state
     * unconditionally.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }


    /**
     * Visibility fields hold View.VISIBLE or View.GONE. Each shouldChange flag is set true by
     * showHideIncompleteIndicators and cleared per item by turnOffHideIncompleteIndicator. A
     * non-null dialog is one that is meant to be shown. About-you starts hidden while the other
     * indicators start visible.
     */
    data class State(val loaderVisibility: Int = VISIBLE,
                     val firstName: String = "",
                     val aboutMe: String = "",
                     val profilePhoto: String? = null,
                     val profilePhotoUploaded: Boolean = false,
                     val profileStatus: com.prilaren.dataobjects.User.ProfileStatus = com.prilaren.dataobjects.User.ProfileStatus.UNVERIFIED,
                     val personalInfoIncompleteIndicatorVisibility: Int = VISIBLE,
                     val photosIncompleteIndicatorVisibility: Int = VISIBLE,
                     val aboutYouIncompleteIndicatorVisibility: Int = GONE,
                     val interestsIncompleteIndicatorVisibility: Int = VISIBLE,
                     val verifyIncompleteIndicatorVisibility: Int = VISIBLE,
                     val shouldChangePersonalInfoIncompleteIndicatorVisibility: Boolean = false,
                     val shouldChangeProfilePhotosIncompleteIndicatorVisibility: Boolean = false,
                     val shouldChangeAboutYouIncompleteIndicatorVisibility: Boolean = false,
                     val shouldChangeInterestsIncompleteIndicatorVisibility: Boolean = false,
                     val shouldChangeVerifyIncompleteIndicatorVisibility: Boolean = false,
                     val dialog: Dialog? = null)
    
    
    
    /**
     * The presenter's own copy of the repository user, carrying only the fields this screen edits
     * or shows.
     */
    data class User(val firstName: String? = null,
                    val profileStatus: String? = null,
                    val acctStatus: String? = null,
                    var photos: List<Photo> = emptyList())
    
    
    /**
     * Receives the state and navigation calls; the presenter calls it only while started, apart
     * from the replay in onStart.
     */
    interface View {
        
        fun updateState(state: State)
        
        fun setProfileCompletePercentText()
        
        fun setProfileCompletePercentProgress()

        fun openVerifyFlow()
        
        fun goToMain()
    }
    
    /**
     * Uses the same photo choice as setUser. If no photo has a smallest URL, state stays as it
     * was. Otherwise profilePhotoUploaded resets to false until onProfilePhotoUploaded sets it.
     */
    fun setProfilePic(photoList: List<Photo>) {
        val imgUrlList = photoList.asSequence()
                .sortedBy { it.order }
                .mapNotNull { it.getSmallestUrl() }
                .toMutableList()
        if (imgUrlList.isNotEmpty()) {
            val imgUrl = imgUrlList[0]
            state = state.copy(profilePhoto = imgUrl, profilePhotoUploaded = false)
        }
    }
    
    fun onProfilePhotoUploaded() {
        state = state.copy(profilePhotoUploaded = true)
    }
    
    /**
     * Both dismissing and confirming clear the dialog, so the view stops showing it on the next
     * state.
     */
    fun onPendingAlertNeeded() {
        state = state.copy(dialog = AlertDialog(message = res.getString(R.string.account_pending_alert_message),
                dismissCallback = {
                    //setting state back to null...
                    state = state.copy(dialog = null)
                },
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                positiveText = res.getString(R.string.ok)))
        
    }
    
    fun onVerifiedAlertNeeded() {
        state = state.copy(dialog = AlertDialog(message = res.getString(R.string.account_verified_alert_message),
                dismissCallback = {
                    //setting state back to null...
                    state = state.copy(dialog = null)
                },
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                positiveText = res.getString(R.string.ok)))
        
    }
    
    /**
     * Only "yes" opens the verify flow, and only while started; every path clears the dialog.
     */
    fun onFailedAlertNeeded() {
        state = state.copy(dialog = AlertDialog(message = res.getString(R.string.account_failed_alert_message),
                
                positiveText = res.getString(R.string.yes),
                positiveCallback = {
                    if (started) {
                        view.openVerifyFlow()
                    }
                    state = state.copy(dialog = null)
                },
                
                negativeText = res.getString(R.string.no),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                
                dismissCallback = {
                    state = state.copy(dialog = null)
                }))
    }
    
    fun onVerifyPhotoUploaded() {
        // Changes only the displayed status; nothing here sends it to the repository.
        state = state.copy(profileStatus = com.prilaren.dataobjects.User.ProfileStatus.PENDING)
    }
    
    
    /**
     * Compares the input, ignoring case, with the US-locale gender strings and returns the
     * matching string in the current locale, lower-cased. Any other input gives null.
     */
    private fun translateGenderFromEnglish(gender: String): String? {
        return when {
            gender.equals(res.getString(R.string.male, Locale.US), true) -> {
                res.getString(R.string.male).lowercase(Locale.getDefault())
            }
            gender.equals(res.getString(R.string.female, Locale.US), true) -> {
                res.getString(R.string.female).lowercase(Locale.getDefault())
            }
            else -> {
                null
            }
        }
    }

        /**
     * show all the complete, and the incomplete circles based on booleans.
     *
     * To do this we look at everything.
     *
     */
    internal fun showHideIncompleteIndicators() {

        //check personal info
        state = if (!UserInfoValidation.isPersonalInfoComplete(repoUser)) {
            //show incompelte

            state.copy(personalInfoIncompleteIndicatorVisibility = VISIBLE, shouldChangePersonalInfoIncompleteIndicatorVisibility = true)
        } else {
            //hide incomplete
            state.copy(personalInfoIncompleteIndicatorVisibility = GONE, shouldChangePersonalInfoIncompleteIndicatorVisibility = true)
        }

        //check photos

        state = if (!UserInfoValidation.isPhotosComplete(repoUser.photos)) {
            //if not complete show incompelte
            state.copy(photosIncompleteIndicatorVisibility = VISIBLE, shouldChangeProfilePhotosIncompleteIndicatorVisibility = true)
        } else {
            //hide incomplete
            state.copy(photosIncompleteIndicatorVisibility = GONE, shouldChangeProfilePhotosIncompleteIndicatorVisibility = true)
        }


        // Reads state.aboutMe, which stays "" until the about-me result has been applied on the
        // main thread.
        state = if(!UserInfoValidation.isValidProfileInfoString(state.aboutMe)){
            state.copy(aboutYouIncompleteIndicatorVisibility = VISIBLE, shouldChangeAboutYouIncompleteIndicatorVisibility = true)
        }else{
            state.copy(aboutYouIncompleteIndicatorVisibility = GONE, shouldChangeAboutYouIncompleteIndicatorVisibility = true)
        }


        // Uses the accumulated selectedTagList, so it reflects every tag added so far.
        state = if (!UserInfoValidation.isInterestsComplete(selectedTagList)) {
            //show incomplete
            state.copy(interestsIncompleteIndicatorVisibility = VISIBLE, shouldChangeInterestsIncompleteIndicatorVisibility = true)
        } else {
            //hide incomplete
            state.copy(interestsIncompleteIndicatorVisibility = GONE, shouldChangeInterestsIncompleteIndicatorVisibility = true)
        }


        // Checks the status string on repoUser, not state.profileStatus, so a status set only in
        // state, as by onVerifyPhotoUploaded, is not considered here.
        state = if (!UserInfoValidation.isVerifyComplete(repoUser.profileStatus)) {
            //show incompelte
            state.copy(verifyIncompleteIndicatorVisibility = VISIBLE, shouldChangeVerifyIncompleteIndicatorVisibility = true)
        } else {
            //hide it
            state.copy(verifyIncompleteIndicatorVisibility = GONE, shouldChangeVerifyIncompleteIndicatorVisibility = true)
        }

        //hide the spinner..
        state = state.copy(loaderVisibility = GONE)
    }

    /**
     * Turn off list item incomplete circle indicator
     */
    fun turnOffHideIncompleteIndicator(listItemName: String) {

        // Keys are the list item names; an unknown name leaves state as it is. Only the
        // shouldChange flag is cleared, and the visibility value stays.
        when (listItemName) {
            "account_verification" -> {
                state = state.copy(shouldChangeVerifyIncompleteIndicatorVisibility = false)
            }
            "about_you" -> {
                state = state.copy(shouldChangeAboutYouIncompleteIndicatorVisibility = false)
            }
            "profile_photos" -> {
                state = state.copy(shouldChangeProfilePhotosIncompleteIndicatorVisibility = false)
            }
            "interests" -> {
                state = state.copy(shouldChangeInterestsIncompleteIndicatorVisibility = false)
            }
            "personal_information" -> {
                state = state.copy(shouldChangePersonalInfoIncompleteIndicatorVisibility = false)
            }
        }
    }


    fun onSkipOrStartSwiping() {
        // Only a loaded user whose acctStatus is "new" is moved to "pending". The copy and the
        // write into repoUser happen on the IO thread, and the update result is not observed.
        if (::repoUser.isInitialized && repoUser.acctStatus == "new") {
            Single.fromCallable {

                //set the status to pending..
                user = user.copy(acctStatus = "pending")

                userRepo.updateUser(toRepoUser(user, repoUser))
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe()

        }

        // The completion percent is logged only when repoUser is available, since computing it
        // requires repoUser.
        if (::repoUser.isInitialized) {
            NewOnBoarding.logOnboardingFinished(calculateProfileCompletePercent())
        }
        // Navigation happens whether or not the status update above has finished.
        if (started) {
            view.goToMain()
        }
    }

    fun calculateProfileCompletePercent(): Int {
        // Delegates to the top-level calculation with the loaded user, the selected tags and the
        // current about-me text; repoUser must already be set.
        return com.prilaren.calculateProfileCompletePercent(repoUser, selectedTagList, state.aboutMe)
    }

}
