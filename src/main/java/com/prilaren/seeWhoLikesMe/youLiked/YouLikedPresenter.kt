/*
 * Holds the state of the list of profiles the signed-in user liked and pushes each new version to
 * the view. The list is fetched from the user repository on the IO scheduler and turned into list
 * items on the UI scheduler. Every change goes through the `state` setter, which forwards it to
 * the view only between onStart and onStop; changes made while stopped are kept and sent on the
 * next onStart. A second flow fetches the last swipe for a double take, guarded by
 * `gettingLastSwipe` so that only one request runs at a time. Both flows report failures through a
 * dialog stored in the state.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.SharedPreferences
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.Tag
import com.prilaren.seeWhoLikesMe.AdmirerItem
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * `pref` is read only while the fields below are set up, so later changes to those preferences
 * have no effect on this instance.
 */
class YouLikedPresenter @Inject constructor(
    private val view: YouLikedPresenter.View,
    private val res: ResourceProvider,
    pref: SharedPreferences,
    @Named("user__id") val userId: String,
    private val userRepo: UserRepository
) {
    /**
     * Copied from each successful last-swipe response.
     */
    private var hasMoreUndosAvailable = false
    /**
     * Keyed by the connection's matchUserId; a later last-swipe response for the same user
     * overwrites the earlier entry.
     */
    private var connectionMap =
            HashMap<String, ConnectionModel>()
    /**
     * Set before a last-swipe request starts and cleared on failure or when no match comes back;
     * after a match is found it stays true, so later calls to getLastSwipeAndDoubleTake do
     * nothing.
     */
    var gettingLastSwipe = false
    var lastMatch: PotentialMatch? = null
    private val remoteConfigOnlineStatusEnabled: Boolean = DynamicConfig.getBoolean("is_swlm_online_status_displayed")
    private val baselineEnabled: Boolean = pref.getBoolean("enable_online_status_baseline", false)
    private val variantEnabled: Boolean = pref.getBoolean("enable_online_status_variant", false)
    /**
     * The baseline flag wins over both other sources. For example, baseline true with variant true
     * gives false, while baseline false, remote config false and variant true gives true.
     */
    private val onlineStatusEnabled: Boolean = if (baselineEnabled) { false } else { remoteConfigOnlineStatusEnabled || variantEnabled }

    var bottomItem: ExplanationItem? = null

    /**
     * The bottom card's click goes straight to view.giveFeedback.
     */
    init {
        val item = TitleSubtitleItem(
                onClickPresent = true,
                titleId = R.string.you_liked_showing_most_recent,
                subtitleId = R.string.you_liked_want_to_see_more
        )
        bottomItem = ExplanationItem(item) { view.giveFeedback() }
    }

    //region Lifecycle

    fun onStop() {
        // Once this is false, the state setter only stores new values and no longer pushes them to
        // the view.
        started = false
    }
    var started = false

    /**
     * `started` has to be set before anything else, because the state setter pushes to the view
     * only while it is true. The current state is sent first, then updateOnClicks rebuilds the
     * click handlers and pushes again.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        updateOnClicks()
    }

    //endregion Lifecycle

    //region State

    private fun updateOnClicks() {
        // Only the first ExplanationItem is swapped for the current bottomItem. If the list has no
        // such item, nothing is added.
        val bottomItem = bottomItem
        if (bottomItem != null) {
            state.swlmListStateList.firstOrNull {
                it is ExplanationItem
            }?.let {
                val index = state.swlmListStateList.indexOf(it)
                val list = state.swlmListStateList.toArrayList()
                list[index] = bottomItem
                state = state.copy(swlmListStateList = list.toList())
            }
        }

        // An item whose admirer is null gets a click handler that does nothing.
        fun expand(admirer: FullAdmirerItem) {
            admirer.admirer?.let { expandProfile(it) }
        }

        val list = state.swlmListStateList.toArrayList()
        // Items are replaced with set, which keeps the list's size the same, so the forEach goes
        // on over the same list.
        list.forEach {
            if (it is FullAdmirerItem) {
                list[list.indexOf(it)] = it.copy(
                        onClick = { expand(it) }
                )
            }
        }
        state = state.copy(
                swlmListStateList = list.toList()
        )
    }

    /**
     * Replaced as a whole through copy. copy is shallow, so the map in tagsAndSharedTraitsCache is
     * the same instance in every copy.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val lastSwipeMatchUserId: String? = null,
        val youLikedCount: Int = 0,
        val signedInUserTags: List<Tag> = listOf(),
        val swlmListStateList: List<SWLMListState> = listOf(),
        val outOfProfilesIsVisible: Boolean = false,
        val fullListOfNotesAndBoosts: List<Comment> = listOf(),
        val errorIsVisible: Boolean = false,
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Tag>, ArrayList<Tag>>, Int>> = hashMapOf(),
        var shouldResetToTop: Boolean = false,
        val canUndo: Boolean = false
    )

    var state: State = State()
        set(value) {
            field = value
            /**
             * Both the view and the view model get each new state, but only while the screen is
             * started.
             */
            if (started) {
                view.updateState(value)
                view.setStateToViewModel(value)
            }
        }


    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    fun removeAdmirer(admirer: PotentialMatch) {
        // Only the first FullAdmirerItem with a matching id is removed. If none matches, the state
        // is not reassigned and nothing is pushed.
        state.swlmListStateList.firstOrNull { (it is FullAdmirerItem && it.admirer?.id == admirer.id) }?.let {
            val index = state.swlmListStateList.indexOf(it)
            val list = state.swlmListStateList.toArrayList()
            list?.removeAt(index)
            state = state.copy(
                    swlmListStateList = list.toList()
            )
        }
    }

    /**
     * The new item goes to index 0 without a check for duplicates or the tag cache, so it has no
     * tags or shared-traits count.
     */
    fun addAdmirer(admirer: PotentialMatch) {
        val list = state.swlmListStateList.toArrayList()
        list?.add(0, FullAdmirerItem(
                onClick = {
                    expandProfile(admirer)
                },
                admirer = admirer,
                isPopulated = false
        ))
        state = state.copy(
                swlmListStateList = list.toList()
        )
    }

    /**
     * The flag is written onto the admirer objects in place, so the given items change even when
     * shouldSetState is false. Items that are not AdmirerItem are skipped.
     */
    fun setOnlineStatusEnabled(list: List<SWLMListState>, shouldSetState: Boolean) {
        for (listItem in list) {
            if (listItem !is AdmirerItem) {
                continue
            }
            listItem.admirer?.onlineStatusEnabled = onlineStatusEnabled
        }
        if (shouldSetState) {
            state = state.copy(swlmListStateList = list)
        }
    }

    //endregion State

    //region network calls

    fun getYouLikedList(shouldResetListToBeginning: Boolean = false) {
        // The blocking repository call runs on the IO scheduler, and the result is handled on the
        // UI scheduler, where the state is changed.
        Single.fromCallable {
            userRepo.getYouLikedList(userId, false)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ youLikedResponse ->
                    if (youLikedResponse is Response.Success) {
                        state = state.copy(errorIsVisible = false)
                        val youLikedList = ArrayList<SWLMListState>()
                        val listOfYouLikeds = youLikedResponse.data.toArrayList()

                        if (listOfYouLikeds.isEmpty()) {
                            // An empty response leaves the old list and shouldResetToTop as they
                            // were, and only shows the out-of-profiles view.
                            showSeeWhoLikesMeOutOfProfiles()
                        } else {
                            state = state.copy(youLikedCount = listOfYouLikeds.size)
                            Timber.i("blueCow both api calls succeeded. List Size: ${listOfYouLikeds.size}")
                            // This also replaces fullListOfNotesAndBoosts in the state as a side
                            // effect.
                            addAdmirers(listOfYouLikeds, youLikedList)

                            // The response replaces the entries already in state, and the bottom
                            // card goes after them. For example, 3 admirers give 4 entries.
                            val arrayList = ArrayList<SWLMListState>()
                            arrayList.addAll(youLikedList)
                            // State is not set here because the next lines add the bottom card and
                            // then set the whole list once.
                            setOnlineStatusEnabled(arrayList, shouldSetState = false)
                            addBottomCard(arrayList)
                            state = state.copy(swlmListStateList = arrayList)
                            resetListToStartPosition(shouldResetListToBeginning)
                        }
                    } else {
                        state = state.copy(errorIsVisible = true)
                        resetListToStartPosition(shouldResetListToBeginning)
                    }
                    // The loader is hidden on every success path, empty or not, and also in the
                    // error handler below.
                    hideLoader()
                }, {
                    Timber.e(it)
                    state = state.copy(errorIsVisible = true)
                    resetListToStartPosition(shouldResetListToBeginning)
                    hideLoader()
                }
                )
    }

    private fun addFullAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {
        // A cached entry gives the item its tags and shared-traits count. Without one, the item is
        // built without them.
        val cachedValues = state.tagsAndSharedTraitsCache[admirer.id]
        if (cachedValues != null) {
            val sharedTraitsCount = cachedValues.second
            val tags = cachedValues.first
            listToAddTo.add(
                    FullAdmirerItem(
                            onClick = {
                                expandProfile(admirer)
                            },
                            admirer = admirer,
                            sharedTraitsCount = sharedTraitsCount,
                            isPopulated = false,
                            tags = tags
                    )
            )
        } else {
            listToAddTo.add(
                    FullAdmirerItem(
                            onClick = {
                                expandProfile(admirer)
                            },
                            admirer = admirer,
                            isPopulated = false
                    )
            )
        }
    }

    /**
     * Admirers are deduplicated by id, but comments are collected for every entry. For example,
     * [A, B, A] gives the items A and B, while A's first comment is collected twice.
     */
    private fun addAdmirers(listOfAdmirers: ArrayList<PotentialMatch>, listToAddTo: ArrayList<SWLMListState>) {
        val fullListOfNotesAndBoosts = ArrayList<Comment>()

        fun addAdmirer(admirer: PotentialMatch) {
            fun admirerIsAlreadyInList(): Boolean {
                val fullAdmirer = listToAddTo.firstOrNull { it is FullAdmirerItem && it.admirer?.id == admirer.id }
                return fullAdmirer != null
            }
            if (!admirerIsAlreadyInList()) {
                addFullAdmirer(listToAddTo, admirer)
            }
        }

        // Only the first comment of each admirer is collected
        fun addNoteOrBoostIfNeeded(admirer: PotentialMatch) {
            // The null-or-empty check comes first, so first() is never called on an empty list.
            if (admirer.comments.isNotNullOrEmpty()) {
                admirer.comments?.first()?.let { comment ->
                    fullListOfNotesAndBoosts.add(comment)
                }
            }
        }
        for (admirer in listOfAdmirers) {
            addAdmirer(admirer)
            addNoteOrBoostIfNeeded(admirer)
        }
        // The whole notes list is replaced, not merged with the earlier one.
        state = state.copy(
                fullListOfNotesAndBoosts = fullListOfNotesAndBoosts
        )
    }

    /**
     * The event is tracked even when the admirer is no longer in the list; in that case the view
     * is not asked to expand anything. Tags and the traits count come from the item now in state,
     * not from the admirer that was passed in.
     */
    private fun expandProfile(admirer: PotentialMatch) {
        Analytics.track("did_tap_you_liked_profile", AnalyticsTrackerSelector.FIREBASE)
        val item = state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == admirer.id } as? FullAdmirerItem
        if (item != null) {
            view.expandProfile(admirer, item.tags, item.sharedTraitsCount)
        }
    }

    private fun addBottomCard(listToAddTo: ArrayList<SWLMListState>) {
        val bottomItem = bottomItem
        if (bottomItem != null) {
            listToAddTo.add(bottomItem)
        }
    }

    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    /**
     * The flag stays in the state until turnOffShouldResetToTop clears it.
     */
    private fun resetListToStartPosition(shouldResetListToBeginning: Boolean) {
        state = state.copy(shouldResetToTop = shouldResetListToBeginning)
    }

    fun getProfileSwipeItem(match: PotentialMatch, signedInUserHasLiked: Boolean?, hasLiked: Boolean): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Any response other than Response.Success, and any thrown error, leads to
     * handlePostConnectionFail with the same arguments.
     */
    fun postConnection(model: ConnectionModel, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        Single.fromCallable {
            userRepo.postConnection(model)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        view.handlePostConnectionSuccess(liked, swipeItem, psi)
                    } else if (it is Response.Error.OtherError) {
                        view.handlePostConnectionFail(liked, swipeItem, psi)
                    } else {
                        view.handlePostConnectionFail(liked, swipeItem, psi)
                    }
                }, {
                    view.handlePostConnectionFail(liked, swipeItem, psi)
                    Timber.e(it)
                })
    }

    /**
     * The parameter hides the `userId` property. The entry is removed from the map that the
     * current state already holds, and the copy afterwards only pushes the same map again.
     */
    fun removeSharedTraitsAndTagsFromCache(userId: String) {
        val tagsAndSharedTraitsCache = state.tagsAndSharedTraitsCache
        if (tagsAndSharedTraitsCache.containsKey(userId)) {
            tagsAndSharedTraitsCache.remove(userId)
        }
        state = state.copy(
                tagsAndSharedTraitsCache = tagsAndSharedTraitsCache
        )
    }

    //endregion network calls

    //region Last Swipe

    fun getLastSwipeAndDoubleTake() {
        // Calls made while a request is running, or after a match was found, are ignored.
        if (gettingLastSwipe.not()) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", state.lastSwipeMatchUserId)

            showLoader()
            Single.fromCallable {
                // Asked with a null matchUserId.
                userRepo.getLastSwipeNormal(
                        matchUserId = null
                )
            }.subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        if (it is Response.Success) {
                            lastMatch = it.data.potentialMatch
                            hasMoreUndosAvailable = it.data.moreUndosAvailable
                            // A connection in the response is recorded whether or not a potential
                            // match came with it.
                            it.data.connection?.let { connection ->
                                connectionMap[connection.matchUserId] = connection
                                state = state.copy(lastSwipeMatchUserId = connection.matchUserId)
                            }
                            // With a match, the loader is hidden and the double-take event is sent
                            // only if the screen is started. `gettingLastSwipe` stays set.
                            if (lastMatch != null) {
                                hideLoader()
                                if (started) {
                                    view.sendDoubleTakeEvent()
                                }
                            } else {
                                gettingLastSwipe = false
                                hideLoader()
                                onNoLastSwipeLeft()
                            }
                        } else {
                            // The flag is cleared before the dialog is shown, so its retry button
                            // can start a new request.
                            gettingLastSwipe = false
                            hideLoader()
                            onGetLastSwipeFail()
                        }
                    }, {
                        gettingLastSwipe = false
                        hideLoader()
                        Timber.e(it)
                        onGetLastSwipeFail()
                    })
        }
    }

    fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    fun setCanUndo(canUndo: Boolean) {
        state = state.copy(canUndo = canUndo)
    }

    fun turnOffShouldResetToTop() {
        state = state.copy(shouldResetToTop = false)
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback given to the view clears the dialog from the state again.
        val dialog = view.getSupportModal(messageId, {
            state = state.copy(dialog = null)
        }, errorCode, errorMessage)
                state = state.copy(
                        dialog = dialog
                )
    }

    private fun onNoLastSwipeLeft() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.no_more_double_takes_left_title),
                        message = res.getString(R.string.no_more_double_takes_left_message),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                        },
                        dismissCallback = {
                            state = state.copy(dialog = null)
                        }
                )
        )
    }

    private fun onGetLastSwipeFail() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.notes_purchase_error_oops),
                        message = res.getString(R.string.get_last_swipe_error_message),
                        positiveText = res.getString(R.string.actions_retry),
                        positiveCallback = {
                            getLastSwipeAndDoubleTake()
                        },
                        negativeText = res.getString(R.string.actions_cancel),
                        negativeCallback = {
                            state = state.copy(dialog = null)
                        },
                        dismissCallback = {
                            state = state.copy(dialog = null)
                        }
                )
        )
    }

    //endregion last swipe

    interface View {
        /**
         * `tags` is null when the admirer's item was built without a cache entry. The traits count
         * is whatever the FullAdmirerItem holds.
         */
        fun expandProfile(admirer: PotentialMatch, tags: Pair<ArrayList<Tag>, ArrayList<Tag>>?, sharedTraitsCount: Int)
        fun sendDoubleTakeEvent()
        fun setStateToViewModel(state: State)
        fun updateState(state: State)
        fun giveFeedback()
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
        fun handlePostConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem)
        fun handlePostConnectionFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem)
    }
}
