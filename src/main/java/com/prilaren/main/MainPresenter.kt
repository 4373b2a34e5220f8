/*
 * Presenter for the main swipe screen: it loads the signed-in user, checks version requirements
 * and feature flags, fetches the last swipe for undo, builds the out-of-profiles suggestion tiles,
 * runs the ward hop location change and distance update, handles date options and shows account
 * and subscription dialogs. Each repository call is wrapped in Single.fromCallable, runs on
 * AppSchedulers.IO and delivers its result on AppSchedulers.UI. Results go into fields,
 * SharedPreferences flags or the immutable State snapshot. State and most view calls reach the
 * View only while `started` is true, which onStart and onStop toggle. Construction fires several
 * requests, so their callbacks can arrive before onStart, and onStart replays whatever they left
 * behind.
 */
package com.prilaren.main

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.DistanceOffModel
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.dataobjects.User as User2
import com.prilaren.dataobjects.Version
import com.prilaren.dataobjects.WardHopModel
import com.prilaren.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.user.UserRepository
import com.prilaren.util.FileLoggingTree
import com.prilaren.util.ResourceProvider
import com.prilaren.getLocationModel
import com.prilaren.dates.datessdk.resetDateOptions
import com.prilaren.saveLongLivedAccessToken
import com.prilaren.hasExpiredIGLongLivedAccessToken
import com.prilaren.hasLatLng
import com.prilaren.getLatLng
import com.prilaren.getUploadLogsBody
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The injected userId is sent as a Long to some repository calls and as its string form to others
 * (suggestions, resurrect, refresh, Instagram token).
 */
class MainPresenter @Inject constructor(
        private val view: View,
        private val res: ResourceProvider,
        @param:Named("user_id") val userId: Long,
        private val pref: SharedPreferences,
        private val userRepo: UserRepository,
        internal val experiencesRepo: ExperiencesRepository
) {
    /**
     * Set by onStart and cleared by onStop; the State setter and most View calls check it, so
     * results that arrive while stopped are kept but not shown.
     */
    var started = false
    /**
     * When true, getProfileSwipeItem marks every match as having liked, and
     * getLastSwipeAndDoubleTake queries the admirers endpoint instead of the normal one.
     */
    var enableSeeWhoLikesMeMode = false
    /**
     * Records a disableUndoButtons call made while stopped; onStart applies it and then clears it.
     */
    var shouldDisableUndoOnStart = false
    /**
     * Counterpart of shouldDisableUndoOnStart; onStart checks the disable flag first and this one
     * second, so if both were set the buttons end up enabled.
     */
    var shouldEnableUndoOnStart = false
    /**
     * Re-entry guard for both last-swipe methods: a second call while it is true does nothing.
     * Every empty, failed or error result resets it to false, but the path that finds a match
     * leaves it set.
     */
    var gettingLastSwipe = false
    /**
     * Mirrors the showDatesAndroid feature flag, and is forced to true when flags cannot be
     * loaded; getDateOptions does nothing while it is false.
     */
    var showDatesToggle = false
    /**
     * Becomes true only after a successful token response, so a failed request lets a later
     * setUser call try again.
     */
    private var hasRequestedInstagramAccessTokenOnce = false
    var hasMoreUndosAvailable = false

    /**
     * Match user id passed to the last-swipe queries; it advances to the connection returned by
     * each last-swipe response and to the connection passed to addToConnectionMap.
     */
    var lastSwipeMatchUserId: String? = null
    /**
     * Potential match from the most recent last-swipe response; null when the server had none
     * left, which hasLastMatch reports.
     */
    var lastMatch: PotentialMatch? = null

    /**
     * Reduced copy of the repository user holding only the fields this presenter reads;
     * toPresenterUser builds it.
     */
    data class User(
            val paused: Boolean = false,
            val isSuspended: Boolean = false,
            val isIgConnected: Boolean = false,
            val accountStatus: String = ""
    )
    /**
     * Replaced only by a successful setUser; until then the defaults (not paused, not suspended,
     * no Instagram link, empty status) apply.
     */
    private var user: User = User()
        private set
    /**
     * Single immutable snapshot handed to View.updateState; every change goes through copy() so
     * fields not named keep their current values. loaderVisibility holds android.view.View
     * constants, and shouldChangeLoaderVisibility tells the view whether to apply it.
     */
    data class State(
            val loaderVisibility: Int = android.view.View.GONE,
            val isPaused: Boolean = false,
            val isSuspended: Boolean = false,
            val accountStatus: String = "",
            val shouldChangeLoaderVisibility: Boolean = false,
            val dialog: Dialog? = null,
            val showDatesIntro: Boolean = false,
            val resurrect100TileShouldShow: Boolean = false
    )

    /**
     * Each assignment stores the new snapshot. While stopped, several copies collapse into one,
     * and onStart pushes only the latest.
     */
    var state: State = State()
        set(model) {
            field = model
            if (started) {
                view.updateState(model)
            }
        }

    /**
     * Callbacks the screen implements. The presenter calls them from the UI scheduler, mostly
     * guarded by `started`.
     */
    interface View {
        fun disableUndoButton(enableSeeWhoLikesMe: Boolean)
        fun enableUndoButton(enableSeeWhoLikesMe: Boolean)
        fun forceUpdate()
        fun suggestUpdate()
        fun handleNullVersion(version: Version)
        fun invalidatePremium()
        fun sendDoubleTakeEvent()
        fun showReconnectInstagramDialog()
        fun updateDatesInDrawer(pref: SharedPreferences)
        fun reloadDrawer()
        fun updateState(state: State)
        fun handleWardhopSuccess(user: User2, distance: Int)
        fun handleWardhopFail()
        fun showRewardedAd()
        fun hideFreeDoubleTakeLoader()
        fun handleDistanceOffUpdate()
        fun openUrlString(urlString: String)
        fun handleRewardReceived()
        fun showHamburgerNewIndicator()
        /**
         * The presenter treats a return of 0 as no string resource for the given name.
         */
        fun getStringId(stringId: String): Int
        fun handleResetConnectionsSuccess()
        fun handleOopSuggestionList(list: ArrayList<FilterSuggestion>)
    }

    /**
     * Connections keyed by match user id, filled from last-swipe responses and addToConnectionMap.
     * clearConnectionMap assigns a new map, so anyone holding the old reference keeps the old
     * entries.
     */
    var connectionMap: HashMap<Long, ConnectionModel> = HashMap()

    /**
     * Resurrect tile appended to the suggestion list when the oopResurrect100TileVisible flag is
     * on. It differs from resurrectAllSuggestion only in the fifth constructor argument, 100
     * versus -1.
     */
    private val resurrect100Suggestion = FilterSuggestion(
        SuggestionType.RESURRECT, 0, 0, 0, 100, 0.0f, 0.0f, null, null, null, null, null
    )

    private val resurrectAllSuggestion = FilterSuggestion(
        SuggestionType.RESURRECT, 0, 0, 0, -1, 0.0f, 0.0f, null, null, null, null, null
    )

    /**
     * Starts three independent requests at construction: the user load, feature flags and the
     * boosted-date view flush. Their callbacks may run before or after onStart.
     */
    init {
        Single.fromCallable {
            userRepo.getUser(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { response -> setUser(response) }

        // Feature flags decide debug menu, log upload, dates and which resurrect tile is used.
        // Until they arrive, resurrect100TileShouldShow stays false, so an earlier suggestion
        // request uses the resurrect-all tile.
        getFeatureFlags()
        commitBoostedDateViewsCacheToServer()
    }

    /**
     * Applies a loaded user. On success it copies paused, suspended and status into State (also
     * hiding the loader), decides the undo buttons and may fetch the Instagram token. Any
     * non-success response just enables the undo buttons.
     */
    fun setUser(userResponse: Response<User2>) {
        when (userResponse) {
            is Response.Success -> {
                user = userResponse.data.toPresenterUser()
                // These two reads only feed the log line below; nothing else in this method uses
                // them.
                val currentBirthDate = userResponse.data.birthdate.toString()
                val origBirthDate = pref.getString("original_birthdate", "")
                Timber.i("Original Birth Date: %s Current Birth Date: %s", origBirthDate, currentBirthDate)
                this.state = this.state.copy(
                        loaderVisibility = android.view.View.GONE,
                        isPaused = user.paused,
                        isSuspended = user.isSuspended,
                        accountStatus = user.accountStatus)
                // && binds tighter than ||, so this reads (pending and never swiped) or suspended
                // or paused. Example: status "active" with paused true disables the buttons;
                // status "pending" after the first swipe, not paused, enables them.
                if (state.accountStatus == "pending" && !pref.getBoolean("user_has_swiped_once", false)
                        || state.isSuspended
                        || state.isPaused) {
                    disableUndoButtons()
                } else {
                    enableUndoButtons()
                }
                // The token is requested at most until one request succeeds, however often setUser
                // runs.
                if (user.isIgConnected && !hasRequestedInstagramAccessTokenOnce) {
                    getIGLongLivedAccessToken()
                }
            }
            else -> {
                // Failure to load the user still leaves undo usable rather than blocking it.
                enableUndoButtons()
            }
        }
    }

    /**
     * A null paused or igIsConnected becomes false and a null status becomes "". Only the exact
     * status "suspended" counts as suspended.
     */
    private fun User2.toPresenterUser() : User {
        return User(
            paused ?: false,
            acctStatus == "suspended",
            igIsConnected ?: false,
            acctStatus ?: ""
        )
    }

    /**
     * Returns a swipe item for the match, with the liked state overridden when see-who-likes-me
     * mode is on.
     */
    fun getProfileSwipeItem(
        match: PotentialMatch,
        signedInUserHasLiked: Boolean?
    ): ProfileSwipeItem {
        // In see-who-likes-me mode every shown match has liked the user, so the server value is
        // ignored.
        val hasLiked = if (enableSeeWhoLikesMeMode) {
            true
        } else {
            match.hasLiked
        }
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Compares this build against the server's minimum and latest versions. Forced update takes
     * priority over the update suggestion. Non-success responses are ignored and errors are only
     * logged.
     */
    fun checkVersionRequirements() {
        Single.fromCallable {
            userRepo.getVersion()
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    when (it) {
                        is Response.Success -> {
                            if (it.data != null) {
                                // Both fields missing is passed to the view as its own case
                                // instead of being treated as up to date.
                                if (it.data!!.oldestValidVersion == null && it.data!!.version == null) {
                                    if (started) {
                                        view.handleNullVersion(it.data!!)
                                    }
                                } else {
                                    // Dots are removed and the rest is parsed as a number, e.g.
                                    // "2.10.3" becomes "2103" and then 2103. A string holding
                                    // anything but digits and dots makes toLong throw.
                                    val versionCutoff = it.data!!.oldestValidVersion?.replace(".", "")?.toLong()
                                    val latestVersion = it.data!!.version?.replace(".", "")?.toLong()
                                    // version code of this build
                                    val thisVersion = 1320603L
                                    // The cutoff is checked first. The latest version is compared
                                    // only when no forced update applies, so at most one of the
                                    // two view calls happens.
                                    if (versionCutoff != null && thisVersion < versionCutoff) {
                                        if (started) {
                                            view.forceUpdate()
                                        }
                                    } else if (latestVersion != null && thisVersion < latestVersion) {
                                        if (started) {
                                            view.suggestUpdate()
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Fetches the most recent swipe so it can be undone. It shows the State loader and, when a
     * match comes back, asks the view to send the double-take event. Failures open a retry dialog
     * that calls this method again.
     */
    fun getLastSwipeAndDoubleTake() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", lastSwipeMatchUserId)
            showLoader()
            Single.fromCallable {
                // The endpoint follows the mode at the time the request runs, and the same
                // lastSwipeMatchUserId goes to either endpoint.
                if (enableSeeWhoLikesMeMode) {
                    userRepo.getLastSwipeAdmirers(lastSwipeMatchUserId)
                } else {
                    userRepo.getLastSwipeNormal(lastSwipeMatchUserId)
                }
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ lastSwipeResponse ->
                        when (lastSwipeResponse) {
                            is Response.Success -> {
                                if (lastSwipeResponse.data != null) {
                                    lastMatch = lastSwipeResponse.data!!.potentialMatch
                                    hasMoreUndosAvailable = lastSwipeResponse.data!!.moreUndosAvailable
                                    // Storing the returned connection and moving
                                    // lastSwipeMatchUserId to it means the next request starts
                                    // from this swipe rather than repeating it.
                                    if (lastSwipeResponse.data!!.connection != null) {
                                        connectionMap[lastSwipeResponse.data!!.connection!!.matchUserId.toLong()] =
                                            lastSwipeResponse.data!!.connection!!
                                        lastSwipeMatchUserId =
                                                lastSwipeResponse.data!!.connection!!.matchUserId.toString()
                                    }
                                    // The loader is hidden in every branch. Only this one leaves
                                    // gettingLastSwipe true.
                                    if (lastMatch != null) {
                                        hideLoader()
                                        if (started) {
                                            view.sendDoubleTakeEvent()
                                        }
                                    } else {
                                        // A successful response without a match means nothing is
                                        // left to undo, so the "no more" dialog appears instead of
                                        // the retry dialog.
                                        gettingLastSwipe = false
                                        hideLoader()
                                        onNoLastSwipeLeft()
                                    }
                                } else {
                                    // true marks this as the premium path, so the dialog's retry
                                    // calls getLastSwipeAndDoubleTake.
                                    gettingLastSwipe = false
                                    hideLoader()
                                    onGetLastSwipeFail(true)
                                }
                            }
                            else -> {
                                gettingLastSwipe = false
                                hideLoader()
                                onGetLastSwipeFail(true)
                            }
                        }
                    }, {
                        gettingLastSwipe = false
                        hideLoader()
                        Timber.e(it)
                        onGetLastSwipeFail(true)
                    })
        }
    }

    /**
     * Same flow as getLastSwipeAndDoubleTake but always on the normal endpoint and without the
     * State loader. A found match leads to a rewarded ad, and every other outcome hides the view's
     * own free double-take loader. Retries come back here.
     */
    fun getLastSwipeAndShowAd() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", lastSwipeMatchUserId)
            Single.fromCallable {
                userRepo.getLastSwipeNormal(lastSwipeMatchUserId)
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ lastSwipeResponse ->
                        when (lastSwipeResponse) {
                            is Response.Success -> {
                                if (lastSwipeResponse.data != null) {
                                    lastMatch = lastSwipeResponse.data!!.potentialMatch
                                    hasMoreUndosAvailable = lastSwipeResponse.data!!.moreUndosAvailable
                                    if (lastSwipeResponse.data!!.connection != null) {
                                        connectionMap[lastSwipeResponse.data!!.connection!!.matchUserId.toLong()] =
                                            lastSwipeResponse.data!!.connection!!
                                        lastSwipeMatchUserId =
                                                lastSwipeResponse.data!!.connection!!.matchUserId.toString()
                                    }
                                    // The ad is requested only when a match exists;
                                    // gettingLastSwipe stays true on this path.
                                    if (lastMatch != null) {
                                        if (started) {
                                            view.showRewardedAd()
                                        }
                                    } else {
                                        // Each failure branch resets the guard before opening its
                                        // dialog, so the dialog's retry is not swallowed by the
                                        // guard.
                                        gettingLastSwipe = false
                                        onNoLastSwipeLeft()
                                        // This loader call is not guarded by `started`, unlike the
                                        // ad call above.
                                        view.hideFreeDoubleTakeLoader()
                                    }
                                } else {
                                    gettingLastSwipe = false
                                    onGetLastSwipeFail(false)
                                    view.hideFreeDoubleTakeLoader()
                                }
                            }
                            else -> {
                                gettingLastSwipe = false
                                onGetLastSwipeFail(false)
                                view.hideFreeDoubleTakeLoader()
                            }
                        }
                    }, {
                        gettingLastSwipe = false
                        Timber.e(it)
                        onGetLastSwipeFail(false)
                        view.hideFreeDoubleTakeLoader()
                    })
        }
    }

    /**
     * Calls the view once per mode (true and false), so the undo buttons of both modes change
     * together. While stopped it only records the request for onStart.
     */
    fun disableUndoButtons() {
        if (this.started) {
            view.disableUndoButton(true)
            view.disableUndoButton(false)
        } else {
            shouldDisableUndoOnStart = true
        }
    }

    /**
     * Mirror of disableUndoButtons; while stopped it records shouldEnableUndoOnStart instead.
     */
    fun enableUndoButtons() {
        if (this.started) {
            view.enableUndoButton(true)
            view.enableUndoButton(false)
        } else {
            shouldEnableUndoOnStart = true
        }
    }

    /**
     * Runs only on the first swipe: it saves the flag and enables undo, lifting the pending-status
     * block set in setUser. Later calls find the flag and do nothing.
     */
    fun setSwipedOncePref() {
        if (!pref.getBoolean("user_has_swiped_once", false)) {
            pref.edit {
                putBoolean("user_has_swiped_once", true)
            }
            enableUndoButtons()
        }
    }

    /**
     * Builds the out-of-profiles tile list: the server's suggestions plus one resurrect tile,
     * minus invalid ones. A missing body, failed response or error falls back to a list holding
     * only the resurrect tile.
     */
    fun getFilterSuggestionsList() {
        Single.fromCallable {
            userRepo.getOutOfProfilesSuggestions(userId.toString())
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            if (response.data != null) {
                                val suggestions = ArrayList<FilterSuggestion>()
                                val invalidSuggestions = ArrayList<FilterSuggestion>()
                                suggestions.addAll(response.data!!)

                                // Exactly one resurrect tile is appended, chosen by the flag
                                // stored from getFeatureFlags.
                                if (state.resurrect100TileShouldShow) {
                                    suggestions.add(resurrect100Suggestion)
                                } else {
                                    suggestions.add(resurrectAllSuggestion)
                                }
                                // drop ward hop tiles without a known string resource and unknown tiles
                                for (s in suggestions) {
                                    when (s.type) {
                                        // A ward hop tile is kept only if it has a string name
                                        // that the view resolves to a non-zero resource.
                                        SuggestionType.WARD_HOP -> {
                                            val stringId = s.stringId
                                            if (stringId != null) {
                                                val stringRes = view.getStringId(stringId)
                                                if (stringRes == 0) {
                                                    invalidSuggestions.add(s)
                                                }
                                            } else {
                                                invalidSuggestions.add(s)
                                            }
                                        }
                                        SuggestionType.UNKNOWN -> invalidSuggestions.add(s)
                                        else -> {
                                        }
                                    }
                                }
                                // Removal waits until after the loop because removing from an
                                // ArrayList while a for-in loop iterates it throws
                                // ConcurrentModificationException. removeAll matches by equals.
                                suggestions.removeAll(invalidSuggestions)

                                if (started) {
                                    view.handleOopSuggestionList(suggestions)
                                }
                            } else {
                                // A success with no body is handled the same as a failed request.
                                handleGetFilterSuggestionFail()
                            }
                        }
                        else -> {
                            handleGetFilterSuggestionFail()
                        }
                    }
                }, {
                    handleGetFilterSuggestionFail()
                    Timber.e(it)
                })
    }

    /**
     * Asks the server to resurrect profiles through resurrect100. Only a success with a body
     * reaches the view, with an analytics event when triggered from the tile. Other outcomes are
     * dropped, and errors are only logged.
     */
    fun onResurrect100(fromOOP: Boolean) {
        Single.fromCallable {
            userRepo.resurrect100(userId.toString())
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        if (response.data != null) {
                            if (fromOOP) {
                                Analytics.track("oop_ressurect")
                            }
                            view.handleResetConnectionsSuccess()
                        }
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Same handling as onResurrect100 but uses refreshAccount, and it tracks the same analytics
     * event name.
     */
    fun onResurrectAll(fromOOP: Boolean) {
        Single.fromCallable {
            userRepo.refreshAccount(userId.toString())
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        if (response.data != null) {
                            if (fromOOP) {
                                Analytics.track("oop_ressurect")
                            }
                            view.handleResetConnectionsSuccess()
                        }
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Chooses the fallback tile the same way getFilterSuggestionsList does, so the tile shown does
     * not depend on whether the request succeeded.
     */
    private fun handleGetFilterSuggestionFail() {
        if (state.resurrect100TileShouldShow) {
            surfaceResurrectList(resurrect100Suggestion)
        } else {
            surfaceResurrectList(resurrectAllSuggestion)
        }
    }

    /**
     * Sends a one-item list so the view still has a tile to show after a failure.
     */
    private fun surfaceResurrectList(suggestion: FilterSuggestion) {
        val suggestions = ArrayList<FilterSuggestion>()
        suggestions.add(suggestion)
        if (started) {
            view.handleOopSuggestionList(suggestions)
        }
    }

    /**
     * First step of a three-request chain: updateUser, then updatePWardHop, then wardhop. Each
     * step starts only after the previous one succeeds. Any non-success or error calls
     * handleWardhopFail, and later steps do not run.
     */
    fun wardhopFromOOPTile(user: User2, model: ChangeLocationModel, distance: Int) {
        Single.fromCallable {
            userRepo.updateUser(user)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            updatePWardHop(user, model, distance)
                        }
                        else -> {
                            if (started) {
                                view.handleWardhopFail()
                            }
                        }
                    }
                }, {
                    if (started) {
                        view.handleWardhopFail()
                    }
                    Timber.e(it)
                })
    }

    /**
     * Sends WardHopModel(true) for this user. A success without a body counts as failure and stops
     * the chain before the location change.
     */
    fun updatePWardHop(user: User2, model: ChangeLocationModel, distance: Int) {
        Single.fromCallable {
            userRepo.updatePWardhop(userId, WardHopModel(true))
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ r ->
                    when (r) {
                        is Response.Success -> {
                            if (r.data != null) {
                                wardhop(user, model, distance)
                            } else {
                                if (started) {
                                    view.handleWardhopFail()
                                }
                            }
                        }
                        else -> {
                            if (started) {
                                view.handleWardhopFail()
                            }
                        }
                    }
                }, {
                    if (started) {
                        view.handleWardhopFail()
                    }
                    Timber.e(it)
                })
    }

    /**
     * Final step: changes the location, saves the ward hop location locally, resets the dates data
     * and reports the passed distance to the view.
     */
    fun wardhop(user: User2, model: ChangeLocationModel, distance: Int) {
        Single.fromCallable {
            userRepo.changeLocation(user, model)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ changeLocationResponse ->
                    when (changeLocationResponse) {
                        is Response.Success -> {
                            // This runs in the subscribe callback, so the model conversion and
                            // local save happen on the UI scheduler.
                            val wardhopLocationModel = getLocationModel(model)
                            userRepo.saveWardhopLocation(wardhopLocationModel)
                            // Without a stored area_id the dates are fully reset; with one, only
                            // the date options are refreshed.
                            if (pref.getString("area_id", null) == null) {
                                resetDates()
                            } else {
                                resetDateOptions(experiencesRepo)
                            }
                            if (started) view.handleWardhopSuccess(user, distance)
                        }
                        else -> if (started) view.handleWardhopFail()
                    }
                }, {
                    if (started) {
                        view.handleWardhopFail()
                    }
                    Timber.e(it)
                })
    }

    /**
     * Sends the distance setting. A success with a body notifies the view. A missing body, failed
     * response or error opens the generic error dialog through onError.
     */
    fun updateDistanceOff(model: DistanceOffModel) {
        Single.fromCallable {
            userRepo.updateDistanceOff(userId, model)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ changeLocationResponse ->
                    when (changeLocationResponse) {
                        is Response.Success -> {
                            if (changeLocationResponse.data != null) {
                                if (started) view.handleDistanceOffUpdate()
                            } else {
                                onError()
                            }
                        }
                        else -> {
                            onError()
                        }
                    }
                }, {
                    onError()
                    Timber.e(it)
                })
    }

    /**
     * Applies server feature flags: log upload, debug menu, dates and the resurrect tile choice. A
     * null body, failed response or error falls back to handleGetFeaturedFlagsFail, which keeps
     * dates on.
     */
    fun getFeatureFlags() {
        Single.fromCallable {
            userRepo.getFeatureFlags()
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
                .subscribe({ featureFlags ->
                    when (featureFlags) {
                        is Response.Success -> {
                            // The elvis branch runs only when the body is null, because the let
                            // block itself yields Unit, never null.
                            featureFlags.data?.let { ff ->
                                if (ff.logPuller) {
                                    uploadLogs()
                                }
                                if (ff.debugMenu) {
                                    turnOnDebugMenu()
                                } else {
                                    turnOffDebugMenu()
                                }
                                // With dates off, the stored date flags are cleared so the drawer
                                // hides dates; with dates on, getDateOptions reloads them.
                                showDatesToggle = ff.showDatesAndroid
                                if (!showDatesToggle) {
                                    pref.edit {
                                        putBoolean("show_dates", false)
                                        putBoolean("has_nearby_dates", false)
                                    }
                                    if (started) {
                                        view.updateDatesInDrawer(pref)
                                    }
                                } else {
                                    getDateOptions()
                                }
                                // Updated after the other flags, so a suggestion request made
                                // before this point still uses the resurrect-all tile.
                                state = state.copy(resurrect100TileShouldShow = ff.oopResurrect100TileVisible)
                            } ?: handleGetFeaturedFlagsFail()
                        }
                        else -> {
                            handleGetFeaturedFlagsFail()
                        }
                    }
                }, {
                    Timber.e(it)
                    handleGetFeaturedFlagsFail()
                })
    }

    /**
     * When flags are unknown, dates default to on and the resurrect tile setting is left
     * unchanged.
     */
    private fun handleGetFeaturedFlagsFail() {
        showDatesToggle = true
        getDateOptions()
    }

    /**
     * The debug menu flag is saved before reloadDrawer so the reload reads the new value. Neither
     * drawer call here checks `started`.
     */
    private fun turnOnDebugMenu() {
        pref.edit {
            putBoolean("debug_menu_on", true)
        }
        view.reloadDrawer()
    }

    private fun turnOffDebugMenu() {
        pref.edit {
            putBoolean("debug_menu_on", false)
        }
        view.reloadDrawer()
    }

    /**
     * Uploads local logs only when the log directory exists and holds at least one file. The body
     * is built on the IO scheduler inside the callable, and the result is not observed.
     */
    fun uploadLogs() {
        val dir = File(FileLoggingTree.logDir)
        if (dir.exists()) {
            if (dir.listFiles().isNotEmpty()) {
                Single.fromCallable {
                    val body = getUploadLogsBody()
                    userRepo.uploadLogs(body, false)
                }.subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI)
                        .subscribe()
            }
        }
    }

    /**
     * Fetches and saves the long-lived Instagram token. It then shows the reconnect dialog only if
     * the saved token has expired and the dialog has not been marked seen; non-success responses
     * are ignored.
     */
    private fun getIGLongLivedAccessToken() {
        Single.fromCallable {
            userRepo.getIGLongLivedAccessToken(userId.toString())
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ igLongLivedAccessTokenResponse ->
                    when (igLongLivedAccessTokenResponse) {
                        is Response.Success -> {
                            // Set before saving so that setUser will not request again, whatever
                            // the token check below finds.
                            hasRequestedInstagramAccessTokenOnce = true
                            saveLongLivedAccessToken(igLongLivedAccessTokenResponse.data, pref)
                            val hasExpiredIgToken = hasExpiredIGLongLivedAccessToken(pref)
                            val hasSeen = pref.getBoolean("has_seen_reconnect_instagram_dialog_in_main", false)
                            // The dialog call is not guarded by `started`.
                            if (hasExpiredIgToken && !hasSeen) {
                                view.showReconnectInstagramDialog()
                            }
                        }
                        else -> {}
                    }
                }, {
                    Timber.e(it)
                })
    }

    /**
     * Suppresses future reconnect dialogs from getIGLongLivedAccessToken;
     * markReconnectInstagramDialogNotSeen below re-enables them.
     */
    fun markReconnectInstagramDialogSeen() {
        pref.edit {
            putBoolean("has_seen_reconnect_instagram_dialog_in_main", true)
        }
    }

    fun markReconnectInstagramDialogNotSeen() {
        com.prilaren.markReconnectInstagramDialogNotSeen(pref)
    }

    fun resetDates() {
        com.prilaren.dates.datessdk.resetDates(experiencesRepo)
    }

    /**
     * Loads date options for the stored location only when dates are enabled and a location is
     * saved. lat/lng is read on the calling thread before the request is scheduled. Failures leave
     * the stored flags unchanged.
     */
    fun getDateOptions() {
        if (showDatesToggle && hasLatLng(userRepo)) {
            // Both date flags are written before the drawer update below, so updateDatesInDrawer
            // reads the new values from pref.
            val latLng = getLatLng(userRepo)
            Single.fromCallable {
                experiencesRepo.getDateOptions(latLng)
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ dateOptionsResponse ->
                        when (dateOptionsResponse) {
                            is Response.Success -> {
                                // The hamburger indicator appears only when dates are offered and
                                // the user has not yet visited dates from the breadcrumbs.
                                pref.edit {
                                    putBoolean("show_dates", dateOptionsResponse.data.showDates)
                                    putBoolean("has_nearby_dates", dateOptionsResponse.data.nearbyDates)
                                }
                                if (dateOptionsResponse.data.showDates
                                        && !pref.getBoolean("has_visited_dates_from_bread_crumbs", false)
                                        && started) {
                                    view.showHamburgerNewIndicator()
                                }
                                if (started) {
                                    view.updateDatesInDrawer(pref)
                                }
                                if (dateOptionsResponse.data.showDates) {
                                    showDatesIntro()
                                }
                            }
                            else -> {}
                        }
                    }, {
                        Timber.e(it)
                    })
        }
    }

    /**
     * Reports a click on a boosted date; the result is not observed.
     */
    fun boostDateClick(boostOrderId: String, source: String, position: Int) {
        Single.fromCallable {
            experiencesRepo.boostDateClick(boostOrderId, source, position)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe()
    }

    /**
     * Sends boosted-date views cached in prefs as a JSON list. The cache key is removed only after
     * a success, so a failed or errored send keeps the cache for the next presenter construction.
     * Parsing happens synchronously before the request.
     */
    private fun commitBoostedDateViewsCacheToServer() {
        val cacheJson = pref.getString("boosted_date_view_cache", null)
        if (cacheJson != null) {
            Timber.i("boost date cache: $cacheJson")
            // The anonymous TypeToken subclass keeps the List<BoostDateViewBody> type, which
            // erasure would otherwise lose, so Gson builds BoostDateViewBody elements.
            val cache = GsonBuilder().create().fromJson<List<BoostDateViewBody>>(cacheJson, object : TypeToken<List<BoostDateViewBody>>() {

            }.type)
            Single.fromCallable {
                experiencesRepo.boostDateViews(cache)
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ r ->
                        when (r) {
                            is Response.Success -> {
                                // Removing the key rather than writing an empty list means the
                                // next construction skips the request entirely.
                                pref.edit {
                                    remove("boosted_date_view_cache")
                                }
                            }
                            else -> {}
                        }
                    }, {
                        Timber.e(it)
                    })
        }
    }

    /**
     * Raises the intro flag only if it was never dismissed; turnOffShowMutualDatesHowToUseDialog
     * is what sets that preference.
     */
    private fun showDatesIntro() {
        if (!pref.getBoolean("has_seen_mutual_dates_intro_once", false)) {
            state = state.copy(showDatesIntro = true)
        }
    }

    /**
     * Persists the dismissal first, so later date loads through showDatesIntro no longer raise the
     * flag.
     */
    fun turnOffShowMutualDatesHowToUseDialog() {
        pref.edit {
            putBoolean("has_seen_mutual_dates_intro_once", true)
        }
        state = state.copy(showDatesIntro = false)
    }

    /**
     * Dialogs travel through State.dialog. Here the positive button invalidates premium and opens
     * the subscription management page but leaves the dialog in State. The neutral button and
     * dismiss both clear it.
     */
    fun showAccountHoldMessage() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.account_hold_title),
                message = res.getString(R.string.account_hold_message),
                positiveText = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    if (started) {
                        view.invalidatePremium()
                        view.openUrlString("https://play.google.com/store/account/subscriptions")
                    }
                },
                neutralText = res.getString(R.string.ok),
                neutralCallback = {
                    if (started) view.invalidatePremium()
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * A single OK button invalidates premium and clears the dialog; dismiss also clears it.
     */
    fun showAccountRestoreMessage() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.account_restore_title),
                message = res.getString(R.string.account_restore_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) view.invalidatePremium()
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Same button behavior as showAccountHoldMessage, with the subscription-lost texts.
     */
    fun showSubscriptionLostMessage() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.subscription_lost_title),
                message = res.getString(R.string.subscription_lost_message),
                positiveText = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    if (started) {
                        view.invalidatePremium()
                        view.openUrlString("https://play.google.com/store/account/subscriptions")
                    }
                },
                neutralText = res.getString(R.string.ok),
                neutralCallback = {
                    if (started) view.invalidatePremium()
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Same button behavior as showAccountHoldMessage, with the subscription-renewed texts.
     */
    fun showSubscriptionRenewedMessage() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.subscription_renewed_title),
                message = res.getString(R.string.subscription_renewed_message),
                positiveText = res.getString(R.string.manage_subscriptions),
                positiveCallback = {
                    if (started) {
                        view.invalidatePremium()
                        view.openUrlString("https://play.google.com/store/account/subscriptions")
                    }
                },
                neutralText = res.getString(R.string.ok),
                neutralCallback = {
                    if (started) view.invalidatePremium()
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Informational dialog; both the button and dismiss only clear State.dialog.
     */
    fun onIGReconnectFail() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.reconnect_instagram_failed_title),
                message = res.getString(R.string.reconnect_instagram_failed_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    fun onIGAuthenticateFail() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.failed_to_authorize_on_reconnect),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Generic error dialog used by updateDistanceOff, with the same clearing behavior as the
     * Instagram failure dialogs.
     */
    fun onError() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.notes_purchase_error),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Even though the ad failed, OK calls handleRewardReceived; it does not clear State.dialog,
     * and only dismiss does. onAdFailedToShow below behaves the same way.
     */
    fun onAdFailedToLoad() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.ad_failed_to_load_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) view.handleRewardReceived()
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    fun onAdFailedToShow() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.ad_failed_to_show_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    if (started) view.handleRewardReceived()
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * Shown when a last-swipe request succeeds but returns no match.
     */
    private fun onNoLastSwipeLeft() {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.no_more_double_takes_left_title),
                message = res.getString(R.string.no_more_double_takes_left_message),
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    /**
     * isPremium chooses which last-swipe method the retry runs: true for
     * getLastSwipeAndDoubleTake, false for getLastSwipeAndShowAd. The retry leaves the dialog in
     * State, and a new failure replaces it.
     */
    private fun onGetLastSwipeFail(isPremium: Boolean) {
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.get_last_swipe_error_message),
                positiveText = res.getString(R.string.retry),
                positiveCallback = {
                    if (isPremium) getLastSwipeAndDoubleTake() else getLastSwipeAndShowAd()
                },
                neutralText = res.getString(R.string.cancel),
                neutralCallback = {
                    this.state = this.state.copy(dialog = null)
                },
                dismissCallback = {
                    this.state = this.state.copy(dialog = null)
                }))
    }

    fun hasLastMatch() = lastMatch != null

    /**
     * Setting shouldChangeLoaderVisibility marks this snapshot as carrying a loader change.
     * turnOfShouldChangeLoaderVisibility clears it so later snapshots do not reapply it.
     */
    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE, shouldChangeLoaderVisibility = true)
    }

    private fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE, shouldChangeLoaderVisibility = true)
    }

    /**
     * Only resets the flag; loaderVisibility keeps its last value.
     */
    fun turnOfShouldChangeLoaderVisibility() {
        state = state.copy(shouldChangeLoaderVisibility = false)
    }

    /**
     * Stores the connection under the given key, but moves lastSwipeMatchUserId to the
     * connection's matchUserId, not to the key.
     */
    fun addToConnectionMap(userId: Long, connectionModel: ConnectionModel) {
        connectionMap[userId] = connectionModel
        lastSwipeMatchUserId = connectionModel.matchUserId.toString()
    }

    /**
     * Replaces the map rather than clearing it, so references obtained earlier keep their entries.
     */
    fun clearConnectionMap() {
            connectionMap = HashMap()
        }

    /**
     * True until markUndoButtonClicked saves the flag, so it stays true across launches until the
     * first click.
     */
    fun isUndoButtonNew() = !pref.getBoolean("undo_button_clicked", false)

    fun markUndoButtonClicked() {
        pref.edit {
            putBoolean("undo_button_clicked", true)
        }
    }

    /**
     * `started` is set before anything else so the state push and the deferred undo calls reach
     * the view instead of being deferred again. The current State is always replayed, even if
     * nothing changed.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        // Each deferred flag is cleared after it is applied, so a later onStart does not repeat
        // it.
        if (shouldDisableUndoOnStart) {
            disableUndoButtons()
            shouldDisableUndoOnStart = false
        }
        if (shouldEnableUndoOnStart) {
            enableUndoButtons()
            shouldEnableUndoOnStart = false
        }
    }

    /**
     * Only stops pushes. Pending requests still complete and update fields, prefs and State, which
     * the next onStart shows.
     */
    fun onStop() {
        started = false
    }
}
