/*
 * Drives the main screen. It fetches settings, feature flags, admirer counts, chat counts,
 * free-trial eligibility and Instagram token state on the IO scheduler, handles each result on the
 * UI scheduler, and hands UI work to the injected View. Building the presenter is enough to start
 * the flag, liked-me, settings and admirer-filter requests, so results can arrive before the
 * screen is visible. The started flag, set by onStart and cleared by onStop, gates most view calls
 * made from results; state, the liked-me count and the free-trial request are parked in fields
 * while stopped and replayed in onStart. Dialogs live as a value inside State and are cleared by
 * copying State with a null dialog.
 */
package com.prilaren.newMain

import android.content.SharedPreferences
import androidx.core.content.edit
import com.leanplum.Leanplum
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.FreeTrialEligibilityResponse
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.getAdmirerFiltersAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.util.FileLoggingTree
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.hasExpiredIGLongLivedAccessToken
import com.prilaren.markReconnectInstagramDialogNotSeen
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.getUploadLogsBody
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.PromptRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Timer
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * userId comes from the binding named user__id. userId and pref are public properties, while the
 * repositories stay private.
 */
class NewMainPresenter @Inject constructor(
        private val view         : View,
        private val res          : ResourceProvider,
        @Named("user__id") val userId       : String,
        val pref           : SharedPreferences,
        private val userRepo     : UserRepository,
        private val chatRepo     : ChatRepository,
        private val premiumRepo  : PremiumRepository,
        private val promptRepo   : PromptRepository,
        private val filtersRepo  : FiltersRepository,
        private val settingsRepo : SettingsRepository,
        private val experiencesRepo : ExperiencesRepository
) {
    /**
     * Callbacks the presenter drives. Most calls come from UI-scheduler result handlers or from
     * onStart, and most are made only while started is true.
     */
    interface View {
        fun showChatNewMessagesIndicator(count:Int, idsOfNewMessagesList: ArrayList<String>?)
        /**
         * Both call sites in this presenter pass true for the second flag.
         */
        fun showAdmirersCountIndicator(count:Int, shouldDisappearIn5Second: Boolean)
        fun subscribeToPremiumData()
        fun showReconnectInstagramDialog()
        fun updateState(state: State)
        /**
         * The view builds the modal, but onError stores it in state, so the presenter decides when
         * it is shown and clears it through dismissCallback.
         */
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
        fun cacheLikeMePreviewUserId(userId: String)
        fun openUrlString(url: String)
        /**
         * trialType receives the eligibility category, or 1month when the server sent none.
         */
        fun openFreeTrial(trialType: String)
        fun showDatesNewIndicator()
        fun openChatAndCancelNotifications()
        fun listenForNewMessages()
    }

    /**
     * Immutable snapshot handed to the view. Every change goes through copy and the state setter,
     * so the view always receives a whole new value. This presenter only ever changes dialog.
     */
    data class State(
            val isPaused              : Boolean                = false,
            val isSuspended           : Boolean                = false,
            val accountStatus         : String                 = "",
            val undoButtonShouldAnimate  : Boolean             = false,
            val dialog                : Dialog?                = null
    )

    data class User(
        val paused              : Boolean = false,
        val isSuspended         : Boolean = false,
        val isIgConnected       : Boolean = false,
        val gender              : String = "",
        val accountStatus       : String = ""
    )

    /**
     * Companion properties are process-wide and shared by every presenter instance, so their
     * values outlive any one screen.
     */
    companion object {
        var getStreamUser: io.getstream.chat.android.models.User? = null
        var isConnected = false
    }

    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Set when eligibility arrives while stopped; onStart consumes and clears it.
     */
    private var shouldShowFreeTrialOnStart            = false
    private var updateLikedMeCountOnStart             = false
    /**
     * Counts acknowledgeFreeTrial calls over the presenter's whole lifetime. It is never reset, so
     * the retry limit covers all calls together.
     */
    private var acknowledgeFreeTrialCallCount         = 0
    /**
     * Becomes true only after a successful token fetch. A failed fetch lets the next
     * checkReconnectInstagram try again, and a success blocks further fetches for this instance.
     */
    private var hasRequestedInstagramAccessTokenOnce  = false
    /**
     * Assigned only on a successful eligibility response. onStart reads it only when
     * shouldShowFreeTrialOnStart is true, and that flag is set after the assignment.
     */
    private lateinit var freeTrialEligibilityResponse : FreeTrialEligibilityResponse

    /**
     * Latest liked-me count, kept so onStart can replay it.
     */
    private var count     = 0
    private var showDates = false
    var started   = false
    /**
     * HashMap keys are matched with MatchProfile's equals and hashCode.
     */
    var mapOfTimers = HashMap<MatchProfile, Timer>()

    /**
     * Property initializers above run before this block, so state and the pending flags exist when
     * the requests start. The four requests are independent, race each other, and none waits for
     * another.
     */
    init {
        // When login already fetched the flags, only the stored prefs are acted on and no flag
        // request is made.
        if (pref.getBoolean("got_feature_flags_in_login", false).not()) {
            getFeatureFlags()
        } else {
            handleFeatureFlags()
        }

        getLikedMeCount()
        getSettings()
        getAdmirerFilters()

    }

    /**
     * Pending work is replayed in a fixed order: state, premium subscription, liked-me indicator,
     * then the free trial. Each pending flag is cleared before its view call, so every replay
     * happens once.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        view.subscribeToPremiumData()
        if (updateLikedMeCountOnStart) {
            updateLikedMeCountOnStart = false
            view.showAdmirersCountIndicator(count, true)
        }

        if (shouldShowFreeTrialOnStart) {
            shouldShowFreeTrialOnStart = false
            view.openFreeTrial(freeTrialEligibilityResponse.category ?: "1month")
        }
    }

    fun onStop() {
        started = false
    }

    /**
     * Only a successful response is used. Each notification preference becomes its own Leanplum
     * user attribute, with one call per key. Errors are only logged.
     */
    fun getSettings(){
        Single.fromCallable { settingsRepo.getSettings(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        response.data.apply {
                            Leanplum.setUserAttributes(mapOf("notif_announcements" to notifAnnouncements))
                            Leanplum.setUserAttributes(mapOf("notif_promotions" to notifPromotions))
                            Leanplum.setUserAttributes(mapOf("notif_dates_new" to notifDatesNew))
                            Leanplum.setUserAttributes(mapOf("notif_dates_reminder" to notifDatesReminders))
                            Leanplum.setUserAttributes(mapOf("notif_email" to notifEmail))
                            Leanplum.setUserAttributes(mapOf("notif_dates_email" to notifDatesEmail))
                        }

                    }
                }, { Timber.e(it) })
    }

    fun getAdmirerFilters(){
        // The A/B flag is read from prefs on the calling thread before the IO work starts.
        val isAbTestEnabled = getAdmirerFiltersAbTestEnabled(pref)
        // The returned value is ignored; only thrown errors are logged.
        Single.fromCallable { filtersRepo.getAdmirerFilters(userId, isAbTestEnabled) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ }, { Timber.e(it) })
    }

    /**
     * Copies server flags into preferences on success. A failed or non-success response leaves
     * every previously stored value untouched.
     */
    fun getFeatureFlags(){
        Single.fromCallable { userRepo.getFeatureFlags() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        response.data.apply {
                            // The edit extension applies changes asynchronously by default, using
                            // apply rather than commit.
                            pref.edit {
                                putBoolean("allow_video_chat", allowVideoChat)
                                putBoolean("new_prices_enabled", twentyTwentyTwoPricingEnabled)
                                putBoolean("swipe_daily_limits_enabled", swipeRateLimitEnabled)
                                putBoolean("advanced_filters_enabled", advancedFiltersEnabled)
                                putBoolean("some_college_enabled", someCollegeEnabled)
                                putBoolean("show_filter_warning", showFilterWarning)
                                putBoolean("speed_dating_enabled", speedDatingEnabled)
                                putBoolean("is_getstream_enabled", isGetstreamEnabledAndroid)
                                putBoolean("speed_dating_join_enabled", speedDatingButtonEnabled)
                            }

                            // Log upload and the debug menu act directly on the fetched values,
                            // not through the upload_logs and turn_on_debug_menu prefs that
                            // handleFeatureFlags reads.
                            if (logPuller) {
                                uploadLogs()
                            }

                            if (debugMenu) {
                                turnOnDebugMenu()
                            }
                            else {
                                turnOffDebugMenu()
                            }

                            // Only a false value clears show_dates and has_nearby_dates. A true
                            // value writes nothing, so whatever was stored before stays.
                            showDates = showDatesAndroid
                            if (showDates.not()) {
                                pref.edit {
                                    putBoolean("show_dates", false)
                                    putBoolean("has_nearby_dates", false)
                                }
                            }

                            pref.edit {
                                putBoolean("show_resurrect_100_oop_tile", oopResurrect100TileVisible)
                            }
                        }
                    }
                }, { Timber.e(it) })
    }

    /**
     * Path taken when login already stored flags: it reads saved prefs instead of calling the
     * server. A missing key counts as false, so debug_menu_on is then switched off.
     */
    private fun handleFeatureFlags() {
        if (pref.getBoolean("upload_logs", false)) {
            uploadLogs()
        }

        if (pref.getBoolean("turn_on_debug_menu", false)) {
            turnOnDebugMenu()
        }
        else {
            turnOffDebugMenu()
        }
    }
    private fun turnOnDebugMenu(){
        pref.edit { putBoolean("debug_menu_on", true) }
    }

    private fun turnOffDebugMenu() {
        pref.edit { putBoolean("debug_menu_on", false) }
    }

    /**
     * Uploads only when the log directory exists and holds at least one file. The request body is
     * built inside the IO callable, and the response is not inspected.
     */
    fun uploadLogs() {
        val file = File(FileLoggingTree.logDir)
        if (file.exists()) {
            val logs = file.listFiles()
            if (logs.isNotEmpty()) {
                Single.fromCallable { userRepo.uploadLogs(getUploadLogsBody(), false) }
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe()
            }
        }
    }

    /**
     * Shows the indicator only when at least one user id is present and the screen is started.
     * Unlike the liked-me count, a result that arrives while stopped is dropped, not replayed.
     */
    fun checkNewMessages() {
        Single.fromCallable { chatRepo.getChatCount() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        val chatCount = response.data
                        Timber.d("$response")

                        if (chatCount.userIds.isNotEmpty() && started) {
                            // The count is the number of user ids; for example, three ids show 3.
                            view.showChatNewMessagesIndicator(chatCount.userIds.size, chatCount.userIds.toArrayList())
                        }
                    }
                }, { Timber.e(it) })
    }

    fun getLikedMeCount() {
        Single.fromCallable { userRepo.getLikedMeCount(userId, false) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        val likedMeCount = response.data

                        Timber.e("SamRivera count liked me count ${likedMeCount.count}")
                        // count is stored before the started check, so if several responses arrive
                        // while stopped, the replay in onStart uses the newest value.
                        count = likedMeCount.count
                        if (started) {
                            view.showAdmirersCountIndicator(count, true)
                        } else {
                            updateLikedMeCountOnStart = true
                        }
                        // The preview user id is cached whether or not the screen is started, and
                        // only when the response has a photo with a user id.
                        likedMeCount.photo?.userId?.let { view.cacheLikeMePreviewUserId(it) }
                    }
                }, { Timber.e(it) })
    }

    /** Posts a swipe on a shared profile (the other main screen's shared-profile swipe). */
    fun postConnection(model: com.prilaren.dataobjects.ConnectionModel) {
        Single.fromCallable { userRepo.postConnection(model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ if (it !is Response.Success) Timber.e("postConnection failed $it") }, { Timber.e(it) })
    }

    fun markDatesVisited() {
        pref.edit {
            putBoolean("has_visited_dates_from_bread_crumbs", true)
        }
    }

    /**
     * completion runs exactly once per call, on the UI scheduler. It gets true only when the user
     * is eligible, and false when not eligible, on a non-success response or on a thrown error. It
     * reports true even when showing the trial is deferred to onStart.
     */
    fun checkFreeTrial(completion: (wasTriggered: Boolean) -> Unit) {
        Single.fromCallable { userRepo.getFreeTrialEligibility(userId = userId.toString()) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        freeTrialEligibilityResponse = response.data
                        if (freeTrialEligibilityResponse.isEligible) {
                            if (started) {
                                view.openFreeTrial(freeTrialEligibilityResponse.category ?: "1month")
                            } else {
                                shouldShowFreeTrialOnStart = true
                            }
                            completion(true)
                        } else {
                            completion(false)
                        }
                    } else {
                        completion(false)
                    }
                }, {
                    completion(false)
                    Timber.e(it)
                })
    }

    fun acknowledgeFreeTrial() {
        // Increments before the request, so a retry sees the updated count.
        acknowledgeFreeTrialCallCount ++
        Single.fromCallable { userRepo.acknowledgeFreeTrial(userId = userId.toString()) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Error) {
                        retryAcknowledgeFreeTrialIfAppropriate()
                    }
                }, {
                    Timber.e(it)
                    retryAcknowledgeFreeTrialIfAppropriate()
                })
    }

    private fun retryAcknowledgeFreeTrialIfAppropriate() {
        // First call: count 1, and a failure retries because 1 < 2. The retry makes count 2, and a
        // second failure stops because 2 is not below 2.
        if (acknowledgeFreeTrialCallCount < 2) { // will only retry once
            acknowledgeFreeTrial()
        }
    }

    fun checkReconnectInstagram(completion: (wasTriggered: Boolean) -> Unit) {
        // The user lookup runs inside fromCallable and the decision runs on the UI thread. Every
        // path except the token request calls completion directly from there.
        Single.fromCallable { userRepo.getUserV2(userId = userId) }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({ userResponse ->
            if (userResponse is Response.Success) {
                val user = userResponse.data
                // Requires igIsConnected to be exactly true, so null counts as not connected.
                if (user.igIsConnected == true) {
                    if (hasRequestedInstagramAccessTokenOnce.not()) {
                        getIGLongLivedAccessToken { wasTriggered -> completion(wasTriggered) }
                    } else {
                        completion(false)
                    }
                }
                else {
                    completion(false)
                }
            }
            else {
                completion(false)
            }
        }, {
            completion(false)
            Timber.e(it)
        })
    }

    /**
     * Reports true only when the fetch succeeds, the saved token counts as expired, and the
     * main-screen reconnect dialog is not yet marked seen. This method shows nothing itself; the
     * caller acts on the result.
     */
    private fun getIGLongLivedAccessToken(completion: (wasTriggered: Boolean) -> Unit) {
        Single.fromCallable { userRepo.getIGLongLivedAccessToken(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        // Marked on any success, so even an expired token counts as requested.
                        hasRequestedInstagramAccessTokenOnce = true
                        // The token is saved before the expiry check, because
                        // hasExpiredIGLongLivedAccessToken reads it back from pref.
                        saveLongLivedAccessToken(response.data, pref)
                        if (hasExpiredIGLongLivedAccessToken(pref)) {
                            if (pref.getBoolean("has_seen_reconnect_instagram_dialog_in_main", false).not()) {
                                completion(true)
                            }
                            else {
                                completion(false)
                            }
                        }
                        else {
                            completion(false)
                        }
                    }
                    else {
                        completion(false)
                    }
                }, {
                    completion(false)
                    Timber.e(it)
                })
    }

    fun removeFromYouLikedCache(potentialMatchId: String) {
        // Runs synchronously on the caller's thread, unlike the Rx-based calls.
        userRepo.removeFromLocalYouLikedList(potentialMatchId = potentialMatchId)
    }

    /**
     * Writes the key that getIGLongLivedAccessToken checks; once it is set, that method no longer
     * reports true.
     */
    fun markReconnectInstagramDialogSeen() {
        pref.edit {
            putBoolean("has_seen_reconnect_instagram_dialog_in_main", true)
        }
    }

    fun markReconnectInstagramDialogNotSeen() {
        // The package qualifier is needed because this member has the same name as the top-level
        // helper and would otherwise call itself.
        com.prilaren.markReconnectInstagramDialogNotSeen(pref)
    }

    /**
     * Both buttons invalidate the user's premium cache. Positive opens the subscriptions page only
     * while started and leaves the dialog in state, while negative and dismiss clear it.
     */
    fun showAccountHoldMessage() {
        state = state.copy(dialog = AlertDialog(
                title            = res.getString(R.string.account_hold_hold_title),
                message          = res.getString(R.string.account_hold_hold_message),
                positiveText     = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    if (started) view.openUrlString("https://play.google.com/store/account/subscriptions")
                },
                negativeText     = res.getString(R.string.ok),
                negativeCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    state = state.copy(dialog = null)
                },
                dismissCallback  = { state = state.copy(dialog = null) }
        ))
    }

    /**
     * Single-button variant: OK invalidates the premium cache and clears the dialog.
     */
    fun showAccountRestoreMessage() {
        state = state.copy(dialog = AlertDialog(
                title            = res.getString(R.string.account_restore_restore_title),
                message          = res.getString(R.string.account_restore_restore_message),
                positiveText     = res.getString(R.string.ok),
                positiveCallback = {
                   premiumRepo.invalidateCacheForUser(userId)
                    state = state.copy(dialog = null)
                },
                dismissCallback  = { state = state.copy(dialog = null) }
        ))
    }

    /**
     * Same button wiring as showAccountHoldMessage, with lost-subscription text.
     */
    fun showSubscriptionLostMessage() {
        state = state.copy(dialog = AlertDialog(
                title            = res.getString(R.string.sub_lost_title),
                message          = res.getString(R.string.sub_lost_message),
                positiveText     = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    if (started) view.openUrlString("https://play.google.com/store/account/subscriptions")
                },
                negativeText     = res.getString(R.string.ok),
                negativeCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    state = state.copy(dialog = null)
                },
                dismissCallback  = { state = state.copy(dialog = null) }
        ))
    }

    /**
     * Same button wiring as showAccountHoldMessage, with renewal text.
     */
    fun showSubscriptionRenewedMessage() {
        state = state.copy(dialog = AlertDialog(
                title            = res.getString(R.string.sub_renewed_title),
                message          = res.getString(R.string.sub_renewed_message),
                positiveText     = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    if (started) view.openUrlString("https://play.google.com/store/account/subscriptions")
                },
                negativeText     = res.getString(R.string.ok),
                negativeCallback = {
                    premiumRepo.invalidateCacheForUser(userId)
                    state = state.copy(dialog = null)
                },
                dismissCallback  = { state = state.copy(dialog = null) }
        ))
    }

    /**
     * Records the visit only while the speed_dating_join_enabled flag stored by getFeatureFlags is
     * true; otherwise nothing is written.
     */
    fun markSpeedDatingVisited() {
        if (pref.getBoolean("speed_dating_join_enabled", false)) {
            pref.edit {
                putBoolean("has_visited_speed_dating", true)
            }
        }
    }

    fun onProfileLinkExpiredOrNotFound() {
        // Passes no error code and a fixed description as errorMessage.
        onError(R.string.error_share_profile_not_allowed, null, "profile link marked private, or is expired, or is not found")
    }

    /**
     * A new error replaces any dialog currently in state. Dismissing the modal clears it.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog  = view.getSupportModal(
                        messageId        = messageId,
                        dismissCallback  = { state = state.copy(dialog = null) },
                        errorCode        = errorCode,
                        errorMessage     = errorMessage
                )
        )
    }

    fun onIGReconnectFail() {
        // No error code or detail is passed to the modal.
        onError(R.string.instagram_reconnect_failed, null, null)
    }

    fun onIGAuthenticateFail() {
        // Built locally rather than through the support modal; OK and dismiss both just clear the
        // dialog.
        state = state.copy(dialog = AlertDialog(
                title            = res.getString(R.string.notes_purchase_error_oops),
                message          = res.getString(R.string.failed_to_authorize_on_reconnect),
                positiveText     = res.getString(R.string.ok),
                positiveCallback = { state = state.copy(dialog = null) },
                dismissCallback  = { state = state.copy(dialog = null) }
        ))
    }
}
