/*
 * Runs the onboarding main screen and ends the new-user flow. At construction it starts background
 * requests for premium balance, prompts, settings, the user record, the user's prompts and
 * interests. The counts go into the shared percent handler, which reports progress back through
 * onProgressChanged. Every change the UI needs goes through the state property, whose setter
 * pushes each copy to the View. checkGetStream starts the final chain: token, then photo and name,
 * all saved to SharedPreferences, then connectGetStreamUser, whose callback runs
 * onNewUserFlowFinish to send user attributes and route by premium status.
 */
package com.prilaren.onboarding

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leanplum.Var
import com.prilaren.NewOnBoarding
import com.prilaren.UserInfoValidation
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.api.repos.PromptRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.api.sharedEndpointCalls.getPrompts
import com.prilaren.connectGetStreamUser
import com.prilaren.calculateProfileCompletePercent
import com.prilaren.crashlyticsUserDetailsUpdation
import com.prilaren.getOSLanguage
import com.prilaren.getOSLanguageString
import com.prilaren.markUserLoggedInForCleverTap
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.nav.NewOnboardingProfileCompletePercentHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by injection; userId comes from the "user__id" binding and is the id passed to every
 * repository call here.
 */
class OnboardingMainPresenter @Inject constructor(
    private val view: View,
    @param:Named("user__id") val userId: String,
    @Named("is_firebase_auth") val isFirebaseAuth: Boolean,
    private val tagRepo: TagRepository,
    private val userRepo: UserRepository,
    private val settingsRepo: SettingsRepository,
    private val premiumRepo: PremiumRepository,
    private val promptRepo: PromptRepository,
    val res: ResourceProvider,
    private val pref: SharedPreferences,
    private val percentHandler: NewOnboardingProfileCompletePercentHandler
) : NewOnboardingProfileCompletePercentHandler.Presenter {
    /**
     * Stays null until getPremium succeeds, so isPremium returns false before that point.
     */
    private var premiumBalanceModel: PremiumBalanceModel? = null
    /**
     * Assigned when makeAboutMeRequest subscribes and then added to disposables so onDestroy
     * cancels it.
     */
    private lateinit var getAboutYouRx: Disposable
    /**
     * Assigned inside the coroutine in makeTagCall, then added to disposables in the same block.
     */
    private lateinit var getTagsRx: Disposable
    private var showPushNotificationScreenBeforeAboutMe = Var.define<Boolean>(
        "showPushNotificationScreenBeforeAboutMe",
        false
    )

    /**
     * Toggled only by onStart and onStop.
     */
    var started = false

    private var disposables = CompositeDisposable()

    /**
     * Set to true only when a loaded profile status passes isVerifyComplete, and never reset to
     * false here.
     */
    var verifyRequestAlreadySent = false

    /**
     * Set only by a successful makeUserCall; onNewUserFlowFinish reads it, so that call must have
     * succeeded first.
     */
    private lateinit var repoUser: com.prilaren.dataobjects.User

    /**
     * Holds only the account status; toRepoUser copies it back onto repoUser.
     */
    private var user = User()

    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Every assignment, including each state.copy(...), re-renders through view.updateState, so
     * callers never notify the view themselves.
     */
    var state = State()
        set(value) {
            field = value
            view.updateState(value)
        }

    /** The presenter's own copy of the loaded user: only its account status. */
    data class User(val acctStatus: Int? = null)

    /**
     * Defaults show the loader with progress 0 until user data or a progress callback hides it.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val progress: Int = 0, // progress bar number
        val emailPushEnabled: Boolean = false,
        val announcementsPushEnabled: Boolean = false,
        val promotionsPushEnabled: Boolean = false,
        val dialog: Dialog? = null
    )

    init {
        getPremium()
        getPrompts(pref, promptRepo) { allPrompts ->
            view.handleGetPromptsSuccess(allPrompts)
        }
        /**
         * inject runs before the handler gets this presenter, so its onProgressChanged callbacks
         * arrive here.
         */
        percentHandler.inject()
        percentHandler.presenter = this
        getSettings(userId)

        /**
         * The callable runs on IO and only starts the three requests, each with its own
         * subscription; the Unit result is discarded.
         */
        Single.fromCallable {
            makeUserCall()
            makeAboutMeRequest()
            makeTagCall()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Loads the user once and spreads the result to the percent handler, the local copies and the
     * view models.
     */
    fun makeUserCall() {
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        percentHandler.user = response.data
                        user = response.data.toPresenterUser()
                        repoUser = response.data
                        val birthdate = repoUser.birthdate
                        val age = repoUser.age
                        val height = repoUser.heightIn
                        view.setUserDataToViewModels(birthdate, age, height)
                        val status = repoUser.profileStatus
                        if (UserInfoValidation.isVerifyComplete(status)) {
                            verifyRequestAlreadySent = true
                        }
                        // Called on every successful load, whether or not the verify flag was just
                        // set.
                        view.setVerifyRequestSent()
                    }
                    else -> {}
                }
                // Runs for any response type, not only Success, so a failed response still hides
                // the loader; a thrown error skips this and only logs.
                state = state.copy(loaderVisibility = android.view.View.GONE)
            }, {
                Timber.e(it)
            })
    }

    /**
     * getPhotoAndName runs after success, non-success and thrown errors alike, so the connect step
     * always goes ahead.
     */
    fun getGetStreamToken() {

        Single.fromCallable {
            userRepo.getGetStreamToken(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val token = response.data.token
                        pref.edit {
                            putString("get_stream_token_2", token)
                        }
                    }
                    else -> {}
                }
                getPhotoAndName()
            }, {
                Timber.e(it)
                getPhotoAndName()
            })
    }

    /**
     * zip waits for both calls, which run in parallel on IO, and writes the photo and name keys
     * before connecting.
     */
    private fun getPhotoAndName() {

        val photoUrlRx = Observable.fromCallable {
            userRepo.getPhotosById(userId)
        }.subscribeOn(AppSchedulers.IO)

        val nameRx = Observable.fromCallable {
            userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)

        Observable.zip(
            photoUrlRx,
            nameRx,
            { photoUrlResponse, nameResponse ->
                when (photoUrlResponse) {
                    is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success -> {
                        // Takes the first photo; if the list is empty, url is null and null is
                        // stored for the photo key.
                        val url = photoUrlResponse.data.firstOrNull()
                        pref.edit {
                            // Prefers the smallest size and falls back to the best URL when no
                            // smallest one exists.
                            putString("get_stream_photo_url", url?.getSmallestUrl() ?: url?.getBestUrl())
                        }
                    }
                    else -> {}
                }
                when (nameResponse) {
                    is com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success -> {
                        val name = nameResponse.data.firstName
                        pref.edit {
                            putString("get_stream_name", name)
                        }
                    }
                    else -> {}
                }
                // The first callback does nothing; only the second one leads on to
                // onNewUserFlowFinish.
                connectGetStreamUser(userId, pref, {

                }, {
                    onNewUserFlowFinish()
                })
            }).observeOn(AppSchedulers.UI).subscribe { }
    }

    /**
     * Only the size of the returned prompt list is used, as the prompt count for profile progress.
     */
    private fun makeAboutMeRequest() {
        getAboutYouRx = promptRepo.getUserPromptsRx(userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response ->
                when (response) {
                    is Response.Success -> {
                        val data = response.data
                        setPromptCount(data.size)
                    }
                    else -> {}
                }
            }
        disposables.add(getAboutYouRx)
    }

    fun setPromptCount(count: Int) {
        percentHandler.promptCount = count
    }

    /**
     * Subscribes from a main-thread coroutine; the tag count feeds the handler the same way the
     * prompt count does.
     */
    private fun makeTagCall() {
        GlobalScope.launch(Dispatchers.Main) {
            getTagsRx = tagRepo.getInterestsForUserRX(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            val data = response.data
                            setInterestsCount(data.size)
                        }
                        else -> {}
                    }
                })
            disposables.add(getTagsRx)
        }
    }

    fun setInterestsCount(count: Int) {
        percentHandler.selectedInterestCount = count
    }

    /**
     * Null notification flags from settings count as disabled.
     */
    fun getSettings(id: String) {
        Single.fromCallable {
            settingsRepo.getSettings(id)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        val data = response.data
                        state = state.copy(
                            emailPushEnabled = data.notifEmail ?: false,
                            announcementsPushEnabled = data.notifAnnouncements ?: false,
                            promotionsPushEnabled = data.notifPromotions ?: false
                        )
                    }
                    else -> {}
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Copies only acctStatusId; all other fields stay at the User defaults.
     */
    private fun com.prilaren.dataobjects.User.toPresenterUser() = User(acctStatus = acctStatusId)

    /**
     * Changes the given object in place and returns that same object; acctStatusId is overwritten
     * only when acctStatus is non-null, so a null status keeps the loaded value.
     */
    private fun User.toRepoUser(u: com.prilaren.dataobjects.User) = u.apply {
        this@toRepoUser.acctStatus?.let {
            acctStatusId = it
        }
    }

    /**
     * Pushes the current state again so a restarted view shows the latest values.
     */
    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    /**
     * Cancels only the subscriptions in disposables, then releases the percent handler.
     */
    fun onDestroy() {
        disposables.dispose()
        percentHandler.onDestroy()
    }

    /**
     * Returns false when the key has never been written.
     */
    fun is30OrOver() = pref.getBoolean("is_30_or_over", false)

    /**
     * Any progress report also hides the loader.
     */
    override fun onProgressChanged(progress: Int) {
        state = state.copy(loaderVisibility = android.view.View.GONE, progress = progress)
    }

    /**
     * Asks the handler for the current bar value, using the age flag read from preferences.
     */
    fun requestProgress() {
        state = state.copy(progress = percentHandler.getProgressBarNumber(is30OrOver()))
    }

    fun checkGetStream() {
        getGetStreamToken()
    }

    /**
     * Sends a full snapshot of the user to crash reporting and analytics, then leaves onboarding.
     */
    fun onNewUserFlowFinish() {
        val repoUser = user.toRepoUser(this.repoUser)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlyticsUserDetailsUpdation(repoUser, crashlytics)
        NewOnBoarding.logOnboardingFinished(percentHandler.calculateProfileCompletePercent())

        // Treated as a fresh user when the key is missing.
        val freshUser = pref.getBoolean("is_fresh_user", true)

        // This local userId shadows the constructor's and comes from the loaded user record.
        val userId = repoUser.id

        val firebaseUserId = auth.currentUser
        val email = repoUser.email ?: ""

        val birthday = repoUser.birthdate
        val profileStatus = repoUser.profileStatus ?: ""
        // Account Status
        val account = AccountStatusEnum.getByValue(
            repoUser.acctStatusId ?: AccountStatusEnum.ACTIVE.num
        )
        // A null acctStatusId counts as ACTIVE; if getByValue finds no match, the result is an
        // empty string. For example, ACTIVE becomes "active".
        val accountStatus = account?.name?.lowercase() ?: ""

        // Profile Specific
        val height = repoUser.heightIn?.value ?: 0
        // Empty when there is no signed-in Firebase user or it has no phone number.
        val phone = firebaseUserId?.phoneNumber ?: ""
        val language = getOSLanguageString(getOSLanguage())
        // Uses the handler's interest and prompt counts. This is computed separately from the
        // percent logged above through percentHandler.
        val profileCompletePercent = calculateProfileCompletePercent(
            repoUser,
            percentHandler.selectedInterestCount,
            percentHandler.promptCount
        )

        val firstName = repoUser.firstName ?: ""

        Analytics.sendUserAttributesToCleverTap(
            userId,
            freshUser,
            firstName,
            repoUser.lastName ?: "",
            repoUser.gender ?: "",
            repoUser.photos.minByOrNull { it.order }?.getSmallestUrl() ?: "",
            accountStatus,
            profileStatus,
            birthday,
            phone,
            language,
            email,
            height,
            percentHandler.selectedInterestCount,
            profileCompletePercent,
            isPremium(),
            view.notificationsEnabled,
            state.emailPushEnabled,
            state.announcementsPushEnabled,
            state.promotionsPushEnabled
        ) {
            // Runs as the completion callback of the attribute upload.
            markUserLoggedInForCleverTap(pref)
        }

        // Non-premium users, including those whose premium request has not yet succeeded, go to
        // the promotion screen.
        if (!isPremium()) {
            view.navToMutualUpPromotion()
        } else {
            view.navToMain()
        }
    }

    fun isPremium(): Boolean {
        return premiumBalanceModel?.enabled == true
    }

    /**
     * Caches the balance and mirrors it into preferences; a failed request leaves the earlier
     * values unchanged.
     */
    fun getPremium() {

        Single.fromCallable {
            premiumRepo.getPremium(userId, false)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                when (response) {
                    is Response.Success -> {
                        premiumBalanceModel = response.data
                        pref.edit {
                            // Each key is written only when its field is non-null, so a missing
                            // boost or note balance keeps the stored value.
                            premiumBalanceModel?.enabled?.let {
                                putBoolean("swlm_premium", it)
                            }
                            premiumBalanceModel?.boostCount?.balance?.let {
                                putInt("boost_count", it)
                            }
                            premiumBalanceModel?.connection_note?.balance?.let {
                                putInt("note_count", it)
                            }
                        }
                    }
                    else -> {}
                }
            }, {
            }
            )
    }

    /**
     * The dismiss callback clears the dialog through the state setter, so the view stops showing
     * it on the next update.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
            dialog =
                view.getSupportModal(
                    messageId = messageId,
                    dismissCallback = {
                        state = state.copy(dialog = null)
                    },
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
        )
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /**
     * Implemented by the screen; the presenter drives it only through these calls.
     */
    interface View {
        fun updateState(state: State)
        /**
         * Read only once, when analytics attributes are sent.
         */
        val notificationsEnabled: Boolean
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog


        fun hideBackNav()

        fun navToMain()
        fun setUserDataToViewModels(date: Date?, age: Int?, heightIn: FilterableInt?)
        fun setVerifyRequestSent()
        fun navToMutualUpPromotion()

        fun pushNotificationPermissionGranted(): Boolean

        fun handleGetPromptsSuccess(promptList: List<Prompt>)

    }


}
