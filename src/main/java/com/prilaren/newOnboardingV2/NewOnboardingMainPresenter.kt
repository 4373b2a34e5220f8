/*
 * Coordinates the onboarding screen: loads the user, the prompt list, about-me answers and tag
 * selections in the background, feeds them to the profile-completion percent handler, and pushes a
 * State snapshot to the view on every change. The init block wires the percent handler to the view
 * and to this presenter before starting the loads. Every Rx subscription is added to one
 * CompositeDisposable that onDestroy disposes. The finish path runs checkGetStream, then
 * getPhotoAndName, then connectGetStreamUser, and that call's second callback leads to
 * onNewUserFlowFinish.
 */
package com.prilaren.newOnboardingV2

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leanplum.Var
import com.prilaren.NewOnBoarding
import com.prilaren.UserInfoValidation
import com.prilaren.connectGetStreamUser
import com.prilaren.crashlyticsUserDetailsUpdation
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.models.Prompt
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.user.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NewOnboardingMainPresenter @Inject constructor(private val view: NewOnboardingMainPresenter.View,
                                                     @Named("user__id") val userId: String,
                                                     @Named("is_firebase_auth") val isFirebaseAuth: Boolean,
                                                     private val tagRepo: TagRepository,
                                                     private val userRepo: UserRepository,
                                                     private val promptRepo: PromptRepository,
                                                     val res: ResourceProvider,
                                                     private val pref: SharedPreferences,
                                                     private val percentHandler: NewOnboardingProfileCompletePercentHandler) : NewOnboardingProfileCompletePercentHandler.Presenter {

    /**
     * Set true in onStart and false in onStop.
     */
    var started = false
    /**
     * Becomes true only when a loaded profileStatus passes the verify check, and nothing here sets
     * it back to false.
     */
    var verifyRequestAlreadySent = false

    private lateinit var getTagsRx: Disposable
    private lateinit var getAboutYouRx: Disposable

    private var showPushNotificationScreenBeforeAboutMe = Var.define("showPushNotificationScreenBeforeAboutMe", false)

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds only acctStatus; onNewUserFlowFinish merges it back into repoUser.
     */
    private var user: User = User()

    data class User(
            val acctStatus: Int? = null
    )

    data class State(
            val loaderVisibility: Int = android.view.View.VISIBLE,
            val progress: Int = 0,
            val dialog: Dialog? = null
    )

    private lateinit var repoUser: com.prilaren.dataobjects.User

    /**
     * Every assignment, including each state.copy, also pushes the new value to the view.
     */
    var state: State = State()
        set(value) {
            field = value
            view.updateState(value)
        }

    init {
        // The cast requires the injected view to also implement OnboardingInteractor, or
        // construction throws a ClassCastException.
        percentHandler.viewInteractor = view as OnboardingInteractor
        getPrompts()
        percentHandler.inject()
        percentHandler.presenter = this
        // The callable only starts three further subscriptions and returns Unit. The loads
        // themselves run on their own schedulers, and their results may arrive in any order.
        disposables.add(Single.fromCallable {
            makeUserCall()
            makeAboutMeRequest() //Populates user's about me responses
            makeTagCall() //Populates user's tag selections
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe())
    }

    private fun com.prilaren.dataobjects.User.toPresenterUser() = User(
            acctStatus = this.acctStatusId
    )

    /**
     * Mutates and returns the given repoUser. A null acctStatus leaves the existing acctStatusId
     * unchanged.
     */
    private fun User.toRepoUser(repoUser: com.prilaren.dataobjects.User) = repoUser.also {
        this.acctStatus?.let {
            repoUser.acctStatusId = this.acctStatus
        }
    }

    /**
     * On success it fills percentHandler.user, user and repoUser. The loader is hidden after any
     * non-error response, including a failed Response, but it stays visible if the call throws.
     */
    fun makeUserCall() {
        disposables.add(Single.fromCallable {
            userRepo.getUserV2(userId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        percentHandler.user = response.data
                        user = response.data.toPresenterUser()
                        repoUser = response.data
                        val birthdate = repoUser.birthdate
                        val age = repoUser.age
                        val heightInt = repoUser.heightIn

                        view.setUserDataToViewModels(birthdate, age, heightInt)

                        if (UserInfoValidation.isVerifyComplete(repoUser.profileStatus)) {
                            verifyRequestAlreadySent = true
                        }
                        // This is called on every successful load, whether or not the verify flag
                        // was just set.
                        view.setVerifyRequestSent()
                    }
                    state = state.copy(loaderVisibility = android.view.View.GONE)
                }, {
                    Timber.e(it)
                }))
    }

    fun onStart() {
        started = true
        // Re-pushes the current state so a restarted view shows the latest loader, progress and
        // dialog.
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun onDestroy() {
        disposables.dispose()
        percentHandler.onDestroy()
    }

    /**
     * Returns false when the preference has never been written.
     */
    fun is30OrOver(): Boolean {
        return pref.getBoolean("is_30_or_over", false)
    }

    /**
     * Called back by the percent handler and also hides the loader. For example, progress 40
     * produces State(GONE, 40, the current dialog).
     */
    override fun onProgressChanged(progress: Int) {
        state = state.copy(
            loaderVisibility = android.view.View.GONE,
            progress = progress
        )
    }

    fun requestProgress() {
        // The handler's result depends on the is_30_or_over preference.
        state = state.copy(progress = percentHandler.getProgressBarNumber(is30OrOver()))
    }


    private fun makeAboutMeRequest() {
        // The subscription is kept in a field and in disposables. Only successful responses reach
        // the handler, and other responses are dropped.
        getAboutYouRx = promptRepo.getUserPromptsRx( userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userAboutYouResponse ->
                if (userAboutYouResponse is Response.Success) {
                    percentHandler.aboutYouList = userAboutYouResponse.data
                }
            }
        disposables.add(getAboutYouRx)
    }

    private fun makeTagCall() {
        // The subscription is created later on the main dispatcher. If onDestroy has already
        // disposed the composite by then, adding getTagsRx to it disposes that subscription at
        // once.
        GlobalScope.launch(Dispatchers.Main) {
            getTagsRx = tagRepo.getInterestsForUserRX( userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe {userTagResponse ->
                    if (userTagResponse is Response.Success) {
                        percentHandler.setSelectedTags(userTagResponse.data)
                    }
                }
            disposables.add(getTagsRx)
        }
    }

    fun checkGetStream() {
        getGetStreamToken()
    }

    /**
     * The token is stored only on success. getPhotoAndName runs after a success, a failed Response
     * or a thrown error, so the finish flow continues without a token.
     */
    fun getGetStreamToken() {
        disposables.add(Single.fromCallable {
            userRepo.getGetStreamToken(userId = userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val getStreamResponse = response.data
                    val editor = pref.edit()
                    editor.putString("get_stream_token_2", getStreamResponse.token)
                    editor.apply()
                }
                getPhotoAndName()
            }, {
                Timber.e(it)
                getPhotoAndName()
            }))
    }

    private fun getPhotoAndName() {
        // zip waits for both IO calls and handles each response on its own, so a failure of one
        // does not block storing the other's data.
        disposables.add(Observable.zip(
            Observable.fromCallable {
                userRepo.getPhotosById( userId)
            }.subscribeOn(AppSchedulers.IO),
            Observable.fromCallable {
                userRepo.getUserV2( userId)
            }.subscribeOn(AppSchedulers.IO),
            BiFunction<Response<List<Photo>>, Response<com.prilaren.dataobjects.User>, Unit> { firstResponse, secondResponse ->
                if (firstResponse is Response.Success) {
                    val photoList = firstResponse.data
                    val firstPhoto = photoList.firstOrNull()
                    val editor = pref.edit()
                    // Prefers the smallest URL and falls back to the best one. An empty photo list
                    // stores null.
                    editor.putString("get_stream_photo_url", firstPhoto?.let { getSmallestUrl(firstPhoto) ?: getBestUrl(firstPhoto) })
                    editor.apply()
                }

                if (secondResponse is Response.Success) {
                    val user = secondResponse.data
                    val editor = pref.edit()
                    editor.putString("get_stream_name", user.firstName)
                    editor.apply()
                }

                // Runs inside the zip function, which comes before observeOn, so it is invoked off
                // the UI thread. It reads the token, photo and name written to prefs above.
                connectGetStreamUser(userId, pref, {},
                    { onNewUserFlowFinish() })
            },
        )
            .observeOn(AppSchedulers.UI)
            .subscribe { })
    }

    /**
     * Logs the completion percent and navigates even when the crashlytics update is skipped.
     */
    internal fun onNewUserFlowFinish() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // repoUser is lateinit and is set only by a successful makeUserCall. If none has
        // completed, the crashlytics update is skipped.
        if (::repoUser.isInitialized) {
            crashlyticsUserDetailsUpdation(user.toRepoUser(repoUser), crashlytics)
        }
        NewOnBoarding.logOnboardingFinished( percentHandler.calculateProfileCompletePercent())
        view.navToMutualUpPromotion()

    }

    /**
     * Called first in init, before percentHandler.inject. A failed Response is ignored, and a
     * thrown error is only logged.
     */
    fun getPrompts() {
        disposables.add(Single.fromCallable { promptRepo.getPromptList() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val promptList = response.data
                    view.handleGetPromptsSuccess(promptList)
                }
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Implemented by the screen. Its implementation must also be an OnboardingInteractor because
     * of the cast in init.
     */
    interface View {
        fun navToMain()
        fun hideBackNav()
        fun setVerifyRequestSent()
        fun setUserDataToViewModels(dob: Date?, age: Int?, heightIn: FilterableInt?)
        fun updateState(state: State)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
        fun handleGetPromptsSuccess(promptList: List<Prompt>)
        fun navToMutualUpPromotion()
        fun pushNotificationPermissionGranted(): Boolean
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The modal's dismiss callback clears the dialog, and because that goes through the state
        // setter, the view is updated again.
        state = state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }

    fun showLoader() {
        // Only the loader changes, and the progress and dialog are kept.
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }
}
