/*
 * Runs the home swipe screen: it loads the signed-in user's account flags and search filters,
 * fetches candidates, undo (double take) data, out-of-profiles suggestions, shared profiles,
 * prompts and date options, and turns each result into a View callback or a new State. Most
 * requests wrap a blocking repository call in Single.fromCallable, run it on AppSchedulers.IO and
 * handle the result on AppSchedulers.UI, so presenter fields change on the UI side; updateFilters
 * does the same with a coroutine. State reaches the view through the state setter only while
 * started is true. onStart pushes the latest state and replays deferred undo-button changes, so
 * the host must call onStart and onStop. Filter edits are sent as a diff against the originalUser
 * baseline that getFilters records.
 */
package com.prilaren.home

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.prilaren.api.FiltersRepository
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.FilterSuggestion
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.SuggestionType
import com.prilaren.dataobjects.Version
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.dataobjects.getCount
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DateOptions
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.getLatLng
import com.prilaren.hasLatLng
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addBoolean
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.PauseAccountModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.models.Prompt
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.user.PromptRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Presenter for the home screen, built by injection with its view, preferences, the signed-in user
 * id and one repository per backend area. Construction starts two requests at once (filters and
 * the user), and they may finish in either order. Each applies its result with copy() on the
 * fields it owns, so neither overwrites the other's data.
 */
class HomePresenter @Inject constructor(
        internal val view: View,
        val res: ResourceProvider,
        @param:Named("user__id") val userId: String,
        internal val pref: SharedPreferences,
        internal val userRepo: UserRepository,
        private val chatRepo: ChatRepository,
        private val premiumRepo: PremiumRepository,
        private val filtersRepo: FiltersRepository,
        private val promptRepo: PromptRepository,
        internal val experiencesRepo: ExperiencesRepository) {

    /**
     * Callbacks the presenter drives. Some calls are guarded by started and others are made
     * unconditionally, so an implementation must tolerate calls while stopped.
     */
    interface View {
        /**
         * Returns a resource id for a server-supplied key. getFilterSuggestionsList treats 0 as
         * "no such resource" and drops the suggestion.
         */
        fun getStringId(stringId: String): Int
        fun onUserPrefChangeSuccess(event: UserPrefsChangedEvent)
        fun handleNullVersion(version: Version)
        fun forceUpdate()
        fun suggestUpdate()
        fun invalidatePremium()
        fun handleWardhopSuccess(changeLocationModel: ChangeLocationModel, distance: Int)
        fun handleWardhopFail()
        fun showDatesButton()
        fun disableUndoButton(enableSeeWhoLikesMe: Boolean)
        fun enableUndoButton(enableSeeWhoLikesMe: Boolean)
        fun openProfileIncompleteWarningBanner()
        fun openChat(matchId: String, admirer: PotentialMatch)
        fun sendDoubleTakeEvent()
        fun hideFreeDoubleTakeLoader()
        /**
         * Builds the dialog that onError stores in state.dialog. It may return null, and then
         * state.dialog is simply set to null. dismissCallback must clear the dialog again through
         * the presenter.
         */
        fun getSupportModal(messageId: Int, errorCode: String?, errorMessage: String?, dismissCallback: () -> Unit): AlertDialog?
        fun handleRewardReceived()
        fun handleGetPotentialMatchSuccess(body: List<PotentialMatch>)
        fun handleGetPotentialMatchFail(code: Int)
        fun loadSameGenderSharedProfileIntoViewProfile(userId: String, isOwnProfile: Boolean)
        fun handleResetConnectionsSuccess()
        fun triggerUserPrefChangedEvent(type: SuggestionType)
        fun handleOopSuggestionList(list: ArrayList<FilterSuggestion>)
        fun showRewardedAd()
        fun openUrlString(urlString: String)
        fun handleGetPromptsSuccess(promptList: List<Prompt>)
        fun handlePauseUnpauseAccountSuccess(pauseModel: PauseAccountModel)
        fun handlePauseUnpauseAccountFail(pauseModel: PauseAccountModel)
        /**
         * Receives the whole State. It is called from the state setter while started and once from
         * onStart.
         */
        fun updateState(state: State)
        fun handleGetMatchSuccess(user: com.prilaren.dataobjects.User, newMessage: Boolean)
        fun handleGetMatchFail()
        fun dislike()
        fun like()
    }

    /**
     * Presenter-side view of the signed-in user. Account fields come from setUser and filter
     * fields from getFilters and the screen's edits. It is always replaced through copy(), never
     * mutated.
     */
    var user: User = User()
    /**
     * Baseline snapshot of user at the last successful filter load or save. toJsonObject compares
     * user against it to decide which filter keys to send.
     */
    var originalUser: User = User()
    /**
     * Server filter objects. Each field stays null until getFilters succeeds. A null field is
     * never rebuilt by toFiltersObject and never sent by toJsonObject.
     */
    var filters: Filter = Filter()
    /**
     * Every assignment replaces the whole State. If the presenter is stopped, the view only gets
     * the newest value later from onStart, so intermediate states (for example a loader shown then
     * hidden) are skipped.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    /**
     * Match restored by the last successful double take. hasLastMatch reports whether one exists.
     */
    var lastMatch: PotentialMatch? = null
    /**
     * Holds a shared profile whose gender differs from the user's. shareProfile sets it and does
     * not call the view for this case.
     */
    var sharedProfile: PotentialMatch? = null
    /**
     * Connections keyed by user id. A second add for the same key overwrites the earlier entry.
     */
    var connectionMap: HashMap<String, ConnectionModel> = HashMap()
    /**
     * Match user id of the most recently added connection. It is passed to getLastSwipeNormal by
     * both last-swipe flows.
     */
    var lastSwipeMatchUserId: String? = null
    /**
     * Re-entry guard for the two last-swipe flows. It is cleared on every terminal path, either in
     * those flows or in getUserForDoubleTake, so a new request can start after each attempt.
     */
    var gettingLastSwipe = false
    /**
     * Re-entry guard for onLoadSharedProfile. It is cleared on both success and error.
     */
    var loadingSharedProfile = false
    /**
     * Set when disableUndoButtons runs before onStart. onStart replays the call and clears the
     * flag.
     */
    private var shouldDisableUndoOnStart = false
    /**
     * Set when enableUndoButtons runs before onStart. onStart replays it after any deferred
     * disable, so if both were requested the buttons end up enabled.
     */
    private var shouldEnableUndoOnStart = false
    /**
     * True between onStart and onStop. It gates most view calls and the state setter's push.
     */
    var started = false
    /**
     * Fixed resurrect tile shown when the show_resurrect_100_oop_tile pref is true. It differs
     * from resurrectAllSuggestion only in the fifth constructor argument (100 instead of -1).
     */
    private val resurrect100Suggestion = FilterSuggestion(SuggestionType.RESURRECT, 0, 0, 0, 100, 0.0f, 0.0f,
            null, null, null, null, null)
    /**
     * Resurrect tile used when that pref is false or missing. It is also the fallback when loading
     * suggestions fails.
     */
    private val resurrectAllSuggestion = FilterSuggestion(SuggestionType.RESURRECT, 0, 0, 0, -1, 0.0f, 0.0f,
            null, null, null, null, null)
    /**
     * Always placed first in the out-of-profiles list by getFilterSuggestionsList.
     */
    private val changeFiltersSuggestion = FilterSuggestion(SuggestionType.CHANGE_FILTERS, 0, 0, 0, -1, 0.0f, 0.0f,
            null, null, null, null, null)
    /**
     * Copied from each successful last-swipe response before the swiped user is fetched. It
     * therefore updates even if the follow-up fetch fails.
     */
    var hasMoreUndosAvailable = false
    /**
     * Raw user model from the last successful setUser.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null

    /**
     * Runs during construction, before onStart. Any state or undo-button change the results cause
     * is therefore held back until the view starts.
     */
    init {
        // Starts independently of the user fetch below. getFilters fills the age, distance and
        // country fields of user, while setUser fills the account fields.
        getFilters()
        Single.fromCallable {
            val userResponse: Response<com.prilaren.dataobjects.User> = userRepo.getUserV2(userId)
            //TODO: what is up with these hard coded values
            userRepo.getMockUser("1521854")
            // Only userResponse from the first call is returned and used by setUser.
            userRepo.getMockBadUser("1521854")

            // setUser runs after observeOn, so the state assignment in it happens on the UI thread.
            userResponse
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { userResponse -> setUser(userResponse) }
    }

    /**
     * Merges only the account fields of a successful response into user, so filter fields already
     * set by getFilters survive whichever request finishes first. On failure, user and state are
     * left as they were.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        if (userResponse is Response.Success<com.prilaren.dataobjects.User>) {
            val fetchedUser = toPresenterUser(userResponse.data)
            user = user.copy(paused = fetchedUser.paused,
                    isSuspended = fetchedUser.isSuspended,
                    isIgConnected = fetchedUser.isIgConnected,
                    gender = fetchedUser.gender,
                    photos = fetchedUser.photos,
                    accountStatus = fetchedUser.accountStatus)
            // Kept alongside the presenter copy, which drops most fields.
            repoUser = userResponse.data

            // A null birthdate is logged as an empty string.
            val userBirthdateString = userResponse.data.birthdate?.toString() ?: ""
            Timber.i("Original Birth Date: %s Current Birth Date: %s",
                    pref.getString("original_birthdate", ""),
                    userBirthdateString)

            // Hides the initial loader and mirrors the account flags into State. The view only
            // sees this update once started is true.
            state = state.copy(loaderVisibility = android.view.View.GONE,
                    isPaused = user.paused,
                    isSuspended = user.isSuspended,
                    accountStatus = user.accountStatus)
        }

        // Runs on success and failure alike. Before onStart it only sets the pending disable flag.
        disableUndoButtons()
    }

    /**
     * Converts the repository user, turning nulls into false or "". isSuspended is true only when
     * acctStatusId equals the SUSPENDED enum's num.
     */
    private fun toPresenterUser(source: com.prilaren.dataobjects.User): User {
        return User(
                paused = source.paused ?: false,
                gender = source.gender ?: "",
                isIgConnected = source.igIsConnected ?: false,
                isSuspended = source.acctStatusId == AccountStatusEnum.SUSPENDED.num,
                photos = source.photos,
                accountStatus = source.acctStatusId)
    }

    /**
     * Delegates to the package-level builder and passes the match's own hasLiked as the third
     * argument.
     */
    fun getProfileSwipeItem(match: PotentialMatch, signedInUserHasLiked: Boolean?): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, match.hasLiked)
    }

    fun addToYouLikedCache(potentialMatch: PotentialMatch) {
        userRepo.addToLocalYouLikedList(potentialMatch)
    }

    fun removeFromYouLikedCache(potentialMatch: PotentialMatch) {
        // A match without an id is silently not removed.
        potentialMatch.id
                ?.let {
                    userRepo.removeFromLocalYouLikedList(it)
                }
    }

    /**
     * Compares the server's oldest-valid and suggested versions with a built-in constant after
     * dropping the dots from each, so "12.3.4" becomes 1234. Force update wins over suggest
     * update, and nothing happens when the built-in constant is at or above both values.
     */
    fun checkVersionRequirements() {
        Single.fromCallable {
            userRepo.getVersion()
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ versionResponse ->
                    if (versionResponse is Response.Success<Version>) {
                        // The null-version handler runs when either field is null. Otherwise
                        // both are dereferenced with !!.
                        if (versionResponse.data.oldestValidVersion == null || versionResponse.data.version == null) {
                            // A null-version response is forwarded only while started and is
                            // dropped otherwise.
                            if (started) {
                                view.handleNullVersion(versionResponse.data)
                            }
                        } else {
                            // Both fields were checked above, so the !! cannot throw here. toLong
                            // still needs the strings to hold only digits and dots.
                            val oldestVersionLong: Long = versionResponse.data.oldestValidVersion!!
                                    .replace(".", "")
                                    .toLong()
                            val suggestedVersionLong: Long = versionResponse.data.version!!
                                    .replace(".", "")
                                    .toLong()
                            // installed version, digits without dots
                            if (1700408L < oldestVersionLong) {
                                if (started) {
                                    view.forceUpdate()
                                }
                            } else if (1700408L < suggestedVersionLong) {
                                if (started) {
                                    view.suggestUpdate()
                                }
                            }
                        }
                    }
                }, { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * Saves the given preference body for the signed-in user. Only a Success response triggers the
     * view callback; other responses do nothing and thrown errors are only logged.
     */
    fun onUserPrefChange(body: JsonObject, event: UserPrefsChangedEvent) {
        Timber.e("updateUserV2 HomePresenter onUserPrefChange")
        Single.fromCallable { userRepo.updateUserV2(userId, body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ updateResponse ->
                    if (updateResponse is Response.Success<*>) {
                        view.onUserPrefChangeSuccess(event)
                    }
                }, { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * Second step of both double-take flows. The userId parameter shadows the presenter's field
     * and names the swiped user. isFree picks which loader is hidden: the free loader for the ad
     * flow, or the main loader for the premium flow.
     */
    fun getUserForDoubleTake(isFree: Boolean, userId: String, lastSwipeModel: LastSwipeModel) {
        Single.fromCallable { userRepo.getUserV2(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ userResponse ->
                    gettingLastSwipe = false
                    // The loader is hidden before the result is checked, so it disappears on both
                    // success and failure.
                    if (isFree) {
                        view.hideFreeDoubleTakeLoader()
                    } else {
                        hideLoader()
                    }
                    // Only success is checked; the fetched user is not used. The match to restore
                    // comes from lastSwipeModel.
                    if (userResponse is Response.Success<*>) {
                        lastMatch = lastSwipeModel.potentialMatch
                        view.sendDoubleTakeEvent()
                    } else {
                        // The error dialog is built with isPremium false here for both isFree
                        // values.
                        onGetLastSwipeFail(false)
                    }
                },
                        { throwable ->
                            gettingLastSwipe = false
                            onGetLastSwipeFail(false)
                            if (isFree) {
                                view.hideFreeDoubleTakeLoader()
                            } else {
                                hideLoader()
                            }
                            Timber.e(throwable)
                        })
    }

    /**
     * Premium undo flow: it shows the main loader, asks for the last swipe, then hands off to
     * getUserForDoubleTake. A call while a request is in flight is ignored because of
     * gettingLastSwipe.
     */
    fun getLastSwipeAndDoubleTake() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", lastSwipeMatchUserId)
            // Set before the request, so the undo button animates even if the request fails.
            turnOnUndoButtonShouldAnimate()
            showLoader()
            Single.fromCallable {
                userRepo.getLastSwipeNormal(lastSwipeMatchUserId)
            }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ lastSwipeResponse ->
                        if (lastSwipeResponse is Response.Success<LastSwipeModel>) {
                            hasMoreUndosAvailable = lastSwipeResponse.data.moreUndosAvailable
                            lastSwipeResponse.data
                                    .potentialMatch
                                    ?.let {
                                        // A match without an id is looked up with an empty string.
                                        getUserForDoubleTake(false, it.id ?: "", lastSwipeResponse.data)
                                    } ?: run {
                                // A successful response with no match means there is nothing left
                                // to undo. The "no more double takes" dialog is shown instead of
                                // the error dialog.
                                gettingLastSwipe = false
                                hideLoader()
                                onNoLastSwipeLeft()
                            }
                        } else {
                            gettingLastSwipe = false
                            hideLoader()
                            // true makes the retry button call this method again instead of
                            // showing an ad.
                            onGetLastSwipeFail(true)
                        }
                    }, { throwable ->
                        gettingLastSwipe = false
                        hideLoader()
                        Timber.e(throwable)
                        onGetLastSwipeFail(true)
                    })
        }
    }

    /**
     * Free undo flow after a rewarded ad. It mirrors getLastSwipeAndDoubleTake but never touches
     * the main loader. Instead it hides the free loader on each path that does not go on to
     * getUserForDoubleTake.
     */
    fun getLastSwipeAndShowAd() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", lastSwipeMatchUserId)
            Single.fromCallable {
                userRepo.getLastSwipeNormal(lastSwipeMatchUserId)
            }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ lastSwipeResponse ->
                        if (lastSwipeResponse is Response.Success<LastSwipeModel>) {
                            hasMoreUndosAvailable = lastSwipeResponse.data.moreUndosAvailable
                            lastSwipeResponse.data
                                    .potentialMatch
                                    ?.let {
                                        getUserForDoubleTake(true, it.id ?: "", lastSwipeResponse.data)
                                    }
                                    ?: run {
                                        gettingLastSwipe = false
                                        onNoLastSwipeLeft()
                                        view.hideFreeDoubleTakeLoader()
                                    }
                        } else {
                            gettingLastSwipe = false
                            // false makes the retry button show another rewarded ad.
                            onGetLastSwipeFail(false)
                            view.hideFreeDoubleTakeLoader()
                        }
                    }, { throwable ->
                        gettingLastSwipe = false
                        Timber.e(throwable)
                        onGetLastSwipeFail(false)
                        view.hideFreeDoubleTakeLoader()
                    })
        }
    }

    /**
     * Calls the view once with each flag value. Before onStart it only records the request.
     */
    fun disableUndoButtons() {
        if (started) {
            view.disableUndoButton(true)
            view.disableUndoButton(false)
        } else {
            shouldDisableUndoOnStart = true
        }
    }

    fun enableUndoButtons() {
        if (started) {
            view.enableUndoButton(true)
            view.enableUndoButton(false)
        } else {
            shouldEnableUndoOnStart = true
        }
    }

    /**
     * Works only on the first swipe ever: it sets the pref and enables undo once, so later calls
     * find the flag already set and do nothing.
     */
    fun setSwipedOncePref() {
        if (!pref.getBoolean("user_has_swiped_once", false)) {
            val swipedOnceEditor = pref.edit()
            swipedOnceEditor.putBoolean("user_has_swiped_once", true)
            swipedOnceEditor.apply()
            enableUndoButtons()
        }
    }

    /**
     * Builds the out-of-profiles tile list in order: the change-filters tile, then the server's
     * suggestions, then one resurrect tile chosen by pref. Example: if the server returns
     * [WARD_HOP whose key resolves to 0, UNKNOWN, X], the view gets [CHANGE_FILTERS, X,
     * RESURRECT].
     */
    fun getFilterSuggestionsList() {
        Single.fromCallable {
            userRepo.getOutOfProfilesSuggestions(userId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ outOfProfilesSuggestionResponse ->
                    if (outOfProfilesSuggestionResponse is Response.Success<List<FilterSuggestion>>) {
                        val suggestions: ArrayList<FilterSuggestion> = ArrayList()
                        // Rejected items are gathered here and removed after the loop, because
                        // removing from suggestions inside forEach would break the iteration.
                        val removeSuggestions: ArrayList<FilterSuggestion> = ArrayList()
                        suggestions.add(changeFiltersSuggestion)
                        suggestions.addAll(outOfProfilesSuggestionResponse.data)
                        if (pref.getBoolean("show_resurrect_100_oop_tile", false)) {
                            suggestions.add(resurrect100Suggestion)
                        } else {
                            suggestions.add(resurrectAllSuggestion)
                        }
                        suggestions.forEach {
                            // A ward-hop tile needs a key the app can resolve to a string. A null
                            // key or an id of 0 removes the tile.
                            if (it.type == SuggestionType.WARD_HOP) {
                                if (it.stringId != null) {
                                    val stringId = it.stringId
                                    stringId?.let { nonNullStringId ->
                                        val id: Int = view.getStringId(nonNullStringId)
                                        if (id == 0) {
                                            removeSuggestions.add(it)
                                        }
                                    }
                                } else {
                                    removeSuggestions.add(it)
                                }
                            } else if (it.type == SuggestionType.UNKNOWN) {
                                removeSuggestions.add(it)
                            }
                        }
                        suggestions.removeAll(removeSuggestions)
                        if (started) {
                            view.handleOopSuggestionList(suggestions)
                        }
                    } else {
                        // On a non-success response, only the resurrect tile is shown.
                        handleGetFilterSuggestionFail()
                    }
                }, { throwable ->
                    handleGetFilterSuggestionFail()
                    Timber.e(throwable)
                })
    }

    /**
     * The userId parameter shadows the field. Success passes the list to the view. An OtherError
     * passes its own code, and any other response or a thrown error passes the fixed code 300.
     */
    fun getPotentialMatches(userId: String) {
        Single.fromCallable {
            userRepo.getPotentialMatches(userId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ potentialMatchesResponse ->
                    when (potentialMatchesResponse) {
                        is Response.Success<List<PotentialMatch>> -> {
                            view.handleGetPotentialMatchSuccess(potentialMatchesResponse.data)
                        }
                        is Response.Error.OtherError -> {
                            view.handleGetPotentialMatchFail(potentialMatchesResponse.code)
                        }
                        else -> {
                            view.handleGetPotentialMatchFail(300)
                        }
                    }
                }, { throwable ->
                    view.handleGetPotentialMatchFail(300)
                    Timber.e(throwable)
                })
    }

    /**
     * Asks the server to bring back profiles and reports success to the view. On failure it shows
     * a retry dialog that calls this method again with the same fromOOP.
     */
    fun onResurrect100(fromOOP: Boolean) {
        Single.fromCallable { userRepo.resurrect100(userId.toString()) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        { resurrectResponse ->
                            if (resurrectResponse is Response.Success<*>) {
                                view.handleResetConnectionsSuccess()
                            } else {
                                onResurrectFailed(true, fromOOP)
                            }
                        },
                        { throwable ->
                            onResurrectFailed(true, fromOOP)
                            Timber.e(throwable)
                        })
    }

    /**
     * Same flow as onResurrect100 but uses refreshAccount. Its retry dialog is built with is100
     * false, so retry comes back here.
     */
    fun onResurrectAll(fromOOP: Boolean) {
        Single.fromCallable {
            userRepo.refreshAccount(userId)
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ refreshResponse ->
                    if (refreshResponse is Response.Success<*>) {
                        view.handleResetConnectionsSuccess()
                    } else {
                        onResurrectFailed(false, fromOOP)
                    }
                },
                        { throwable ->
                            onResurrectFailed(false, fromOOP)
                            Timber.e(throwable)
                        })
    }

    /**
     * Fallback for a failed suggestion load: it shows just the resurrect tile the pref selects.
     */
    private fun handleGetFilterSuggestionFail() {
        if (pref.getBoolean("show_resurrect_100_oop_tile", false)) {
            surfaceResurrectList(resurrect100Suggestion)
        } else {
            surfaceResurrectList(resurrectAllSuggestion)
        }
    }

    /**
     * Wraps a single tile in a list and sends it only while started. When stopped, the list is
     * dropped rather than deferred.
     */
    private fun surfaceResurrectList(suggestion: FilterSuggestion) {
        val suggestions: ArrayList<FilterSuggestion> = ArrayList()
        suggestions.add(suggestion)
        if (started) {
            view.handleOopSuggestionList(suggestions)
        }
    }

    /**
     * Two-step location change from an out-of-profiles tile. It first records the ward-hop use
     * with updatePremium, and only a PremiumBalanceModel success goes on to wardhop. Failure at
     * either step reports handleWardhopFail while started.
     */
    fun wardhopFromOOPTile(user: com.prilaren.dataobjects.User, model: ChangeLocationModel, distance: Int) {
        Timber.e("UpdatePremium HomePresenter")
        val jsonObject = JsonObject()
        jsonObject.addBoolean("p_ward_hop", true)
        Single.fromCallable { premiumRepo.updatePremium(userId, jsonObject) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ updatePremiumResponse ->
                    if (updatePremiumResponse is Response.Success<PremiumBalanceModel>) {
                        wardhop(user, model, distance)
                    } else if (started) {
                        view.handleWardhopFail()
                    }
                }, { throwable ->
                    if (started) {
                        view.handleWardhopFail()
                    }
                    Timber.e(throwable)
                })
    }

    /**
     * Changes the user's location and reports the outcome with the model and distance it was
     * given. Both outcomes are dropped while stopped.
     */
    fun wardhop(user: com.prilaren.dataobjects.User, model: ChangeLocationModel, distance: Int) {
        Single.fromCallable { userRepo.changeLocation(user, model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ changeLocationResponse ->
                    if (changeLocationResponse is Response.Success<*>) {
                        if (started) {
                            view.handleWardhopSuccess(model, distance)
                        }
                    } else if (started) {
                        view.handleWardhopFail()
                    }
                },
                        { throwable ->
                            if (started) {
                                view.handleWardhopFail()
                            }
                            Timber.e(throwable)
                        })
    }

    fun resetDates() {
        com.prilaren.dates.datessdk.resetDates(experiencesRepo)
    }

    /**
     * Does nothing when userRepo has no stored location. On success it stores show_dates and
     * has_nearby_dates. It shows the dates button only when showDates is true and
     * speed_dating_enabled is false or unset.
     */
    fun getDateOptions() {
        if (hasLatLng(userRepo)) {
            val latLng = getLatLng(userRepo)
            Single.fromCallable { experiencesRepo.getDateOptions(latLng) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ dateOptionsResponse: Response<DateOptions> ->
                        if (dateOptionsResponse is Response.Success<DateOptions>) {
                            val dateOptionEditor = pref.edit()
                            dateOptionEditor.putBoolean("show_dates", dateOptionsResponse.data.showDates)
                            dateOptionEditor.putBoolean("has_nearby_dates", dateOptionsResponse.data.nearbyDates)
                            dateOptionEditor.apply()
                            if (!pref.getBoolean("speed_dating_enabled", false) && dateOptionsResponse.data.showDates) {
                                view.showDatesButton()
                            }
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                    })
        }
    }

    /**
     * Uploads queued boosted date views stored in prefs as a JSON list. The key is removed only
     * after a Success response, so a failed upload stays queued for a later call. A missing key
     * means nothing is sent.
     */
    fun commitBoostedDateViewsCacheToServer() {
        val boostedDateViewCache = pref.getString("boosted_date_view_cache", null)
        if (boostedDateViewCache != null) {
            Timber.i("boost date cache: $boostedDateViewCache")
            val gson = GsonBuilder().create()
            val type = object : TypeToken<List<BoostDateViewBody>>() {}.type
            val arrayList: List<BoostDateViewBody>? = gson.fromJson(boostedDateViewCache, type)
            Single.fromCallable {
                experiencesRepo.boostDateViews(arrayList!!)
            }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ experienceResponse ->
                        if (experienceResponse is Response.Success<out Any>) {
                            val editor = pref.edit()
                            editor.remove("boosted_date_view_cache")
                            editor.apply()
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                    })
        }
    }

    /**
     * Same pattern as the boosted cache, but the entries are TrackDateViewBody entries and go to
     * trackDateViews.
     */
    fun commitNormalDateViewsCacheToServer() {
        // The key is removed only on Success, so unsent entries stay in prefs for the next
        // attempt.
        val normalDateCache = pref.getString("normal_date_view_cache", null)
        if (normalDateCache != null) {
            Timber.i("normal date cache: $normalDateCache")
            val gson = GsonBuilder().create()
            val type = object : TypeToken<List<com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody>>() {}.type
            val arrayList: List<com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody>? = gson.fromJson(normalDateCache, type)
            Single.fromCallable { experiencesRepo.trackDateViews(arrayList!!) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        if (it is Response.Success<out Any>) {
                            val editor = pref.edit()
                            editor.remove("normal_date_view_cache")
                            editor.apply()
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                    })
        }
    }

    /**
     * A same-gender shared profile opens in the view-profile screen, marked as own when its id
     * equals the signed-in user's. A null id becomes "". Any other gender is only stored in
     * sharedProfile.
     */
    internal fun shareProfile(sharedUser: PotentialMatch) {
        // Only the same-gender branch talks to the view, and only while started.
        if (user.gender == sharedUser.gender) {
            if (userId == sharedUser.id) {
                if (started) {
                    view.loadSameGenderSharedProfileIntoViewProfile(userId, true)
                }
            } else {
                if (started) {
                    view.loadSameGenderSharedProfileIntoViewProfile(sharedUser.id
                            ?: "", false)
                }
            }
        } else {
            sharedProfile = sharedUser
        }
    }

    /**
     * Loads a shared-profile link behind the loadingSharedProfile guard. The parameters shadow the
     * field userId. A non-success response shows the private-or-expired dialog; a thrown error
     * shows the failed-to-load dialog with the exception message.
     */
    fun onLoadSharedProfile(userId: String, uuid: String?, expiresAt: String, sharedFromSelf: Boolean) {
        if (!loadingSharedProfile) {
            loadingSharedProfile = true
            showLoader()
            Single.fromCallable { loadSharedProfileResponse(userId, uuid, expiresAt) }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({ sharedUserResponse ->
                        loadingSharedProfile = false
                        hideLoader()
                        if (sharedUserResponse is Response.Success<PotentialMatch>) {
                            shareProfile(sharedUserResponse.data)
                        } else {
                            onProfileLinkPrivateExpiredOrNotFound(null)
                        }
                    },
                            { throwable: Throwable ->
                                loadingSharedProfile = false
                                hideLoader()
                                onProfileLinkFailedToLoad(null, throwable.message)
                                Timber.e(throwable)
                            })
        }
    }

    private fun loadSharedProfileResponse(userId: String, uuid: String?, expiresAt: String) =
            userRepo.getSharedUser(userId, uuid, expiresAt)

    /**
     * Loads the server filters. On success it updates the filter badge, stores the filter objects,
     * fills user's filter fields and takes the originalUser baseline. Any other response or a
     * thrown error shows the filters-failed dialog.
     */
    fun getFilters() {
        Single.fromCallable { filtersRepo.getFilters(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ filtersResponse: Response<Filters> ->
                    when (filtersResponse) {
                        is Response.Success<Filters> -> {
                            // The badge shows only for a positive count: 3 gives VISIBLE, 0 gives
                            // GONE.
                            filtersResponse.data.getCount { count: Int ->
                                state = state.copy(filtersCount = count,
                                        filtersCountVisibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE)
                            }
                            toPresenterFilters(filtersResponse.data)
                            // Resolves to the Filters overload, which updates user in place of
                            // returning a value.
                            toPresenterUser(filtersResponse.data)
                            // Taken after user is updated, so a later updateFilters sends only
                            // fields the user has changed since this load.
                            originalUser = this.user
                        }
                        else -> {
                            onGetFiltersError()
                        }
                    }
                }, { throwable ->
                    onGetFiltersError()
                    Timber.e(throwable)
                })
    }

    /**
     * Copies user's filter values into filters, then saves the changed ones from a coroutine on
     * Dispatchers.Main, with the request on Dispatchers.IO. On success it resets the baseline,
     * fires the pref-changed event when requested and a suggestionType is given, then runs
     * function.
     */
    fun updateFilters(shouldTriggerUserPrefChange: Boolean, suggestionType: SuggestionType?, function: (() -> Unit)? = null): Job {
        toFiltersObject(user)
        return GlobalScope.launch(Dispatchers.Main) {
            val updateFiltersResponse = withContext(Dispatchers.IO) { filtersRepo.updateFilters(userId, toJsonObject(filters)) }
            if (updateFiltersResponse is Response.Success<*>) {
                // After this, a repeat call with no further edits sends an empty body.
                originalUser = user
                if (shouldTriggerUserPrefChange) {
                    suggestionType
                            ?.let {
                                if (started) {
                                    view.triggerUserPrefChangedEvent(it)
                                }
                            }
                }
                function?.invoke()
            } else {
                onUpdateFiltersFailed()
            }
        }
    }

    /**
     * Adds a key only when user differs from originalUser on that field and the matching filter
     * object is non-null. Example: originalUser.ageLow 18 and user.ageLow 21 with prefAgeLow
     * loaded gives a body holding only pref_age_low with value 21.
     */
    private fun toJsonObject(filter: Filter): JsonObject {
        val json = JsonObject()
        if (originalUser.ageHigh != user.ageHigh) {
            filter.prefAgeHigh?.let { json.addPref("pref_age_high", it) }
        }
        if (originalUser.ageLow != user.ageLow) {
            filter.prefAgeLow?.let { json.addPref("pref_age_low", it) }
        }
        if (originalUser.searchByCountry != user.searchByCountry) {
            filter.searchByCountry?.let { json.addPref("search_by_country", it) }
        }
        if (originalUser.isDistanceOff != user.isDistanceOff) {
            filter.distanceOff?.let { json.addPref("distance_off", it) }
        }
        if (originalUser.searchRadiusMi != user.searchRadiusMi) {
            filter.prefSearchRadius?.let { json.addPref("pref_search_radius", it) }
        }

        return json
    }

    /**
     * Copies each editable value from user into its filter object. A filter that was never loaded
     * stays null, because the safe call skips the copy.
     */
    private fun toFiltersObject(user: User) {
        val ageLowFilter = filters.prefAgeLow?.copy(value = user.ageLow)
        val ageHighFilter = filters.prefAgeHigh?.copy(value = user.ageHigh)
        val countryFilter = filters.searchByCountry?.copy(value = user.searchByCountry)
        val distanceFilter = filters.distanceOff?.copy(value = user.isDistanceOff)
        val searchRadiusFilter = filters.prefSearchRadius?.copy(value = user.searchRadiusMi)

        filters = filters.copy(
                distanceOff = distanceFilter,
                prefAgeHigh = ageHighFilter,
                prefAgeLow = ageLowFilter,
                prefSearchRadius = searchRadiusFilter,
                searchByCountry = countryFilter
        )
    }

    /**
     * Replaces all five filter objects with the server's values, including nulls.
     */
    private fun toPresenterFilters(source: Filters) {
        filters = filters.copy(
                distanceOff = source.distanceOff,
                prefAgeHigh = source.prefAgeHigh,
                prefAgeLow = source.prefAgeLow,
                prefSearchRadius = source.prefSearchRadius,
                searchByCountry = source.searchByCountry
        )
    }

    /**
     * Missing server values fall back to radius 0, both flags false, and ages 65 and 18. These
     * defaults differ from User's own defaults of 0 for the ages.
     */
    private fun toPresenterUser(source: Filters) {
        val searchRadius: Int = source.prefSearchRadius?.value ?: 0
        val searchCountry: Boolean = source.searchByCountry?.value ?: false
        val distanceOff: Boolean = source.distanceOff?.value ?: false
        val ageHigh: Int = source.prefAgeHigh?.value ?: 65
        val ageLow: Int = source.prefAgeLow?.value ?: 18
        user = user.copy(isDistanceOff = distanceOff,
                ageHigh = ageHigh,
                ageLow = ageLow,
                searchRadiusMi = searchRadius,
                searchByCountry = searchCountry)
    }

    /**
     * Sends the pause or unpause request. On success it records the new paused value locally with
     * a fire-and-forget call and notifies the view without waiting for that write. On failure the
     * view gets back the model that was requested.
     */
    fun pauseUnPauseAccount(model: PauseAccountModel) {
        Single.fromCallable { userRepo.pauseAccount(userId, model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ pauseAccountResponse ->
                    if (pauseAccountResponse is Response.Success<PauseAccountModel>) {
                        val pauseAccountModel: PauseAccountModel = pauseAccountResponse.data
                        Observable.fromCallable { userRepo.setUserPaused(userId, pauseAccountModel.paused) }
                                .subscribeOn(Schedulers.io())
                                .subscribe()
                        view.handlePauseUnpauseAccountSuccess(pauseAccountModel)
                    } else {
                        view.handlePauseUnpauseAccountFail(model)
                    }
                }, { throwable ->
                    view.handlePauseUnpauseAccountFail(model)
                    Timber.e(throwable)
                })
    }

    /**
     * Non-success responses are ignored, and errors are only logged.
     */
    fun getPrompts() {
        Single.fromCallable { promptRepo.getPromptList() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ promptResponse ->
                    if (promptResponse is Response.Success<List<Prompt>>) {
                        view.handleGetPromptsSuccess(promptResponse.data)
                    }
                }, { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * Fetches another user by id (shadowing the field) and passes newMessage through unchanged to
     * the success callback.
     */
    fun getMatch(userId: String, newMessage: Boolean) {
        Single.fromCallable { userRepo.getUserV2(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ userResponse ->
                    if (userResponse is Response.Success<com.prilaren.dataobjects.User>) {
                        view.handleGetMatchSuccess(userResponse.data, newMessage)
                    } else {
                        view.handleGetMatchFail()
                    }
                }, { throwable ->
                    view.handleGetMatchFail()
                    Timber.e(throwable)
                })
    }

    /**
     * Asks the chat repository for the match id between the signed-in user and the admirer, using
     * "" if the admirer has no id. The id is read from the response's "id" member as a string and
     * the chat is then opened.
     */
    fun getMatchId(admirer: PotentialMatch) {
        Single.fromCallable {
            chatRepo.getMatchId(userId, admirer.id ?: "", "HomePresenter")
        }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ matchIdResponse ->
                    if (matchIdResponse is Response.Success<JsonObject>) {
                        val matchId: String = matchIdResponse
                                .data
                                .get("id")
                                .asString
                        view.openChat(matchId, admirer)
                    } else {
                        onGetMatchFailed(null, null)
                    }
                }, { throwable ->
                    onGetMatchFailed(null, null)
                    Timber.e(throwable)
                })
    }

    /**
     * Runs both fetches and pairs their results with zip. The combiner updates state for each
     * response that succeeded, even when the banner stays closed.
     */
    fun getPhotosAndPrompts() {
        Observable.zip(
                Observable
                        .fromCallable {
                            userRepo.getPhotosById(userId)
                        }
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI),
                Observable
                        .fromCallable {
                            promptRepo.getUserPrompts(userId)
                        }
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(AppSchedulers.UI), BiFunction { photoResponse: Response<List<Photo>>, promptResponse: Response<List<Prompt>> ->
            // the banner opens only when both photos and prompts loaded
            var shouldOpen = false
            if (photoResponse is Response.Success<List<Photo>>) {
                shouldOpen = true
                state = state.copy(photoList = photoResponse.data.toArrayList())
            }
            if (promptResponse is Response.Success<List<Prompt>>) {
                state = state.copy(promptList = promptResponse.data)
            } else {
                shouldOpen = false
            }
            if (shouldOpen) {
                view.openProfileIncompleteWarningBanner()
            }
            return@BiFunction
        })
                .observeOn(AppSchedulers.UI)
                .subscribe { }
    }

    /**
     * Each of these helpers routes a specific message id to onError, with code and message passed
     * through to the support modal.
     */
    private fun onGetMatchFailed(code: String?, message: String?) {
        onError(com.prilaren.R.string.chat_failed_to_find_match, code, message)
    }

    internal fun onProfileLinkPrivateExpiredOrNotFound(code: String?) {
        onError(com.prilaren.R.string.error_share_profile_not_allowed, code, "profile link marked private, or is expired, or is not found")
    }

    internal fun onProfileLinkFailedToLoad(code: String?, message: String?) {
        onError(com.prilaren.R.string.error_profile_link_failed, code, message)
    }

    /**
     * Retry dialog for both resurrect calls. is100 picks which call retry repeats, and every
     * button and dismiss path first clears state.dialog.
     */
    internal fun onResurrectFailed(is100: Boolean, fromOOP: Boolean) {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.R.string.failed_to_refresh_potential_matches),
                positiveText = res.getString(com.prilaren.R.string.actions_retry),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    if (is100) {
                        onResurrect100(fromOOP)
                    } else {
                        onResurrectAll(fromOOP)
                    }
                },
                negativeText = res.getString(com.prilaren.R.string.actions_cancel),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    /**
     * All the error dialogs below follow the same rule: the dialog lives in state.dialog, and
     * every callback sets it back to null, so the view sees one dialog at a time.
     */
    private fun onGetFiltersError() {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.R.string.filters_failed_to_load),
                positiveText = res.getString(com.prilaren.R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    private fun onUpdateFiltersFailed() {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.R.string.filters_failed_to_save),
                positiveText = res.getString(com.prilaren.R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    internal fun onNoLastSwipeLeft() {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.no_more_double_takes_left_title),
                message = res.getString(com.prilaren.R.string.no_more_double_takes_left_message),
                positiveText = res.getString(com.prilaren.R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    fun onMoreInfoDislikeTutorial() {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.not_interested_question),
                message = res.getString(com.prilaren.R.string.dislike_tutorial),
                positiveText = res.getString(com.prilaren.R.string.ok),
                positiveCallback = {
                    Analytics.track("dislike_from_more_info_tutorial")
                    view.dislike()
                    state = state.copy(dialog = null)
                },
                negativeText = res.getString(com.prilaren.R.string.actions_cancel),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    /**
     * isPremium picks the retry action: true repeats the premium undo request, false asks the view
     * for a rewarded ad.
     */
    internal fun onGetLastSwipeFail(isPremium: Boolean) {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.R.string.get_last_swipe_error_message),
                positiveText = res.getString(com.prilaren.R.string.actions_retry),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    if (isPremium) {
                        getLastSwipeAndDoubleTake()
                    } else {
                        view.showRewardedAd()
                    }
                },
                negativeText = res.getString(com.prilaren.R.string.actions_cancel),
                negativeCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    fun onSwipeDailyLimitReached() {
        val dialog = AlertDialog(
                title = res.getString(com.prilaren.R.string.notes_purchase_error_oops),
                message = res.getString(com.prilaren.R.string.out_of_daily_swipes_error),
                positiveText = res.getString(com.prilaren.R.string.ok),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                })
        state = state.copy(dialog = dialog)
    }

    /**
     * Lets the view build the support modal and stores whatever it returns. The modal's dismiss
     * callback clears state.dialog.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        val dialog = view.getSupportModal(messageId, errorCode, errorMessage) {
            state = state.copy(dialog = null)
        }
        state = state.copy(dialog = dialog)
    }

    fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    private fun showLoader() {
        // Both loader helpers set shouldChangeLoaderVisibility. turnOfShouldChangeLoaderVisibility
        // is the only call that resets it to false.
        state = state.copy(loaderVisibility = android.view.View.VISIBLE, shouldChangeLoaderVisibility = true)
    }

    internal fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE, shouldChangeLoaderVisibility = true)
    }

    fun turnOfShouldChangeLoaderVisibility() {
        state = state.copy(shouldChangeLoaderVisibility = false)
    }

    fun turnOffUndoButtonShouldAnimate() {
        state = state.copy(undoButtonShouldAnimate = false)
    }

    fun turnOnUndoButtonShouldAnimate() {
        state = state.copy(undoButtonShouldAnimate = true)
    }

    /**
     * Also updates lastSwipeMatchUserId, so the most recent add decides which swipe the next undo
     * request asks about.
     */
    fun addToConnectionMap(userId: String, connectionModel: ConnectionModel) {
        connectionMap[userId] = connectionModel
        lastSwipeMatchUserId = connectionModel.matchUserId
    }

    fun clearConnectionMap() {
        // Replaces the map instead of clearing it. Any reference taken earlier still holds the old
        // entries.
        connectionMap = HashMap()
    }

    fun isUndoButtonNew(): Boolean {
        // True until markUndoButtonClicked has written the key.
        return !this.pref.getBoolean("undo_button_clicked", false)
    }

    fun markUndoButtonClicked() {
        val undoButtonClickedEditor = pref.edit()
        undoButtonClickedEditor.putBoolean("undo_button_clicked", true)
        undoButtonClickedEditor.apply()
    }

    /**
     * Sets started before pushing, so state changes made from here on reach the view directly.
     * Deferred disable runs before deferred enable, and each flag is cleared after use.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        if (shouldDisableUndoOnStart) {
            disableUndoButtons()
            shouldDisableUndoOnStart = false
        }
        if (shouldEnableUndoOnStart) {
            enableUndoButtons()
            shouldEnableUndoOnStart = false
        }
    }

    fun onStop() {
        started = false
    }

    /**
     * Immutable snapshot of everything the view renders. Visibility fields hold android.view.View
     * constants, and dialog is null when no dialog is open.
     */
    data class State(
            val loaderVisibility: Int = android.view.View.GONE,
            val isPaused: Boolean = false,
            val isSuspended: Boolean = false,
            val accountStatus: Int? = null,
            val filtersCount: Int = 0,
            val photoList: List<Photo> = emptyList(),
            val promptList: List<Prompt> = emptyList(),
            val filtersCountVisibility: Int = android.view.View.GONE,
            val shouldChangeLoaderVisibility: Boolean = false,
            val undoButtonShouldAnimate: Boolean = false,
            val dialog: Dialog? = null)

    /**
     * Presenter copy of the signed-in user. The account fields and the filter fields are filled by
     * different requests.
     */
    data class User(val paused: Boolean = false,
                    val isSuspended: Boolean = false,
                    val isIgConnected: Boolean = false,
                    val gender: String = "",
                    val photos: ArrayList<Photo> = ArrayList(),
                    val accountStatus: Int? = null,
                    val isDistanceOff: Boolean = false,
                    val ageHigh: Int = 0,
                    val ageLow: Int = 0,
                    val searchRadiusMi: Int = 0,
                    val searchByCountry: Boolean = false)

    /**
     * Server filter objects edited by toFiltersObject and read by toJsonObject. Every field is
     * null until getFilters succeeds.
     */
    data class Filter(val distanceOff: FilterBool? = null,
                      val prefAgeHigh: FilterInt? = null,
                      val prefAgeLow: FilterInt? = null,
                      val prefSearchRadius: FilterInt? = null,
                      val searchByCountry: FilterBool? = null)

}
