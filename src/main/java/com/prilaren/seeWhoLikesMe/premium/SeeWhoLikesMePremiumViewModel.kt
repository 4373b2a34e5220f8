/*
 * Drives the premium admirer grid. It loads the people who liked the signed-in user and merges
 * note senders and admirers into one ordered list. It also handles like, dislike, undo and reset
 * through the user, chat, tag and filter repositories. Every change goes through the state
 * property, whose setter republishes the whole State to gridState and pushes each changed field to
 * its own LiveData, so callers only ever replace state with a copy. Network calls run on
 * AppSchedulers.IO and results are applied on AppSchedulers.UI; getLikedMeCountAndAdmirerPreview
 * fetches notes and counts, then getLikedMeListV2 appends admirers behind them. Swipes remove the
 * item at once and post the connection; counts drop on post success or failure, and a dislike
 * keeps lastMatch so undo can reinsert it.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.getSortOption
import com.prilaren.api.FiltersRepository
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.BackToSwiping
import com.prilaren.dataobjects.ExpandProfile
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.LastSwipeModel
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.OpenChat
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.di.Injection
import com.prilaren.helper.getAdmirerFiltersAbTestEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.LikedMeModel
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.dataobjects.getCount
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber

/**
 * Dependencies are field-injected by Injection.inject in the first init block, not passed to the
 * constructor, so no property initializer declared above that block may touch the lateinit
 * repositories.
 */
class SeeWhoLikesMePremiumViewModel : ViewModel() {    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var chatRepo: ChatRepository
    @Inject
    lateinit var tagRepo: TagRepository
    @Inject
    lateinit var res: ResourceProvider
    @Inject
    lateinit var filtersRepo: FiltersRepository
    @Inject
    lateinit var pref: SharedPreferences

    private var hasMoreUndosAvailable = false
    /**
     * Filled asynchronously by subscribeToUser and read only for log messages. It stays null until
     * that load succeeds, and swipe logging then falls back to placeholder names.
     */
    var user: User? = null
    /**
     * Connections returned with a last swipe, keyed by the matched user's id; a later response for
     * the same user replaces the entry.
     */
    private val connectionMap = HashMap<String, ConnectionModel>()

    val saveMap = mutableMapOf<String, ScrollPosition>()

    /**
     * True from onBringEveryoneBack until the reload finishes or fails. While it is set, the state
     * setter skips its automatic loader hide, so the spinner stays up across the reset and the
     * reload that follows it.
     */
    private var isBringingEveryoneBack = false

    /**
     * Swipe count for this ViewModel instance, used only to fire the first-swipe and tenth-swipe
     * analytics events.
     */
    private var countSwipes = 0

    /**
     * The single source of truth for the screen; replace it with a copy rather than mutating it,
     * because the setter only runs on assignment. The setter reads the LiveData holders declared
     * further down, so state must not be assigned before those fields are initialized.
     */
    var state: State = State()
        set(value) {
            field = value
            // gridState gets every assignment. The per-field holders below are posted only when
            // their value differs from what they currently hold, so unchanged fields do not wake
            // their observers. Before a holder's first post lands, its value is null, which counts
            // as different.
            addGridState(item = value)
            if (loaderIsVisible.value?.value != value.loaderIsVisible) addLoaderIsVisible(item = value.loaderIsVisible)
            if (outOfProfilesIsVisible.value?.value != value.outOfProfilesIsVisible) addOutOfProfilesIsVisible(item = value.outOfProfilesIsVisible)
            if (outOfFilteredProfilesIsVisible.value?.value != value.outOfFilteredAdmirers) addOutOfFilteredProfilesIsVisible(item = value.outOfFilteredAdmirers)
            if (errorIsVisible.value?.value != value.errorIsVisible) addErrorIsVisible(item = value.errorIsVisible)
            if (shouldResetToTop.value?.value != value.shouldResetToTop) addShouldResetToTop(item = value.shouldResetToTop)
            if (swlmList.value?.value != value.swlmListStateList) addList(value.swlmListStateList)

            // An empty state that arrives while the loader is still showing clears the loader, so
            // callers that only set outOfProfilesIsVisible do not leave a spinner on screen.
            // hideLoader reassigns state with loaderIsVisible false, so this branch does not fire
            // a second time.
            if (value.outOfProfilesIsVisible && value.loaderIsVisible && !isBringingEveryoneBack) {
                hideLoader()
            }
        }

    /**
     * Called once per profile swipe in either direction. Events fire only on the first and the
     * tenth call; calls 2 to 9 and 11 onward only increment the counter.
     */
    private fun trackSwipes() {
        countSwipes++
        if (countSwipes == 1) {
            Analytics.track("swlm_first_swipe")
        } else if (countSwipes == 10) {
            Analytics.track("swlm_tenth_swipe")
        }
    }

    var userId = ""
    /**
     * Runs in declaration order with the property initializers: after the fields above, and before
     * the ones below such as refreshItem and the LiveData holders. userId falls back to an empty
     * string when the preference is missing, and every repository call below uses it as is.
     */
    init {
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
        subscribeToUser()
    }

    fun subscribeToUser() {
        // Fire-and-forget load of the signed-in user; a non-success response leaves user unchanged
        // and shows nothing.
        Single.fromCallable {
            val response = userRepo.getUserV2(userId)
            if (response is Response.Success) {
                this.user = response.data
            }
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private var refreshItem: ExplanationItem? = null
    /**
     * Built once per ViewModel. Its click handler posts a ReloadSWLM event, and addRefreshItem
     * appends this same instance after the admirers when the total count exceeds 50.
     */
    init {
        val item = TitleSubtitleItem(true, R.string.admirers_limit_title, subtitleId = R.string.admirers_limit_description)
        refreshItem = ExplanationItem(titleSubtitleItem = item) { addReloadSWLM(ReloadSWLM()) }
    }

    /**
     * Guards getLastSwipeAndDoubleTake against overlapping fetches. Every failure path resets it,
     * and a successful restore resets it in onDoubleTakeEvent.
     */
    var gettingLastSwipe = false

    /**
     * Merges the signed-in user's interests into state without duplicates, keeping existing
     * entries first. take(2) caps the subscription at two emissions, and the first non-empty
     * emission disposes it after merging, so an empty first emission still leaves room for one
     * more.
     */
    fun getSignedInUserTags() {
        var disposable: Disposable? = null
        disposable =
            tagRepo.getInterestsForUserRX(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .take(2)
                .subscribe { response ->
                    val tags = response.data
                    if (!tags.isNullOrEmpty()) {
                        val signedInUserTags = state.signedInUserTags.toMutableList()
                        // Adds only the tags not already present; for example, existing [a, b]
                        // with incoming [b, c] gives [a, b, c].
                        tags.filterNot { tag ->
                            signedInUserTags.contains(tag)
                        }.forEach { tag ->
                            signedInUserTags.add(tag)
                        }
                        // No dedicated holder exists for the tags, so they reach observers only
                        // through gridState.
                        state = state.copy(signedInUserTags = signedInUserTags)
                        disposable?.dispose()
                    }
                }
    }

    /**
     * Calls filtersRepo.getAdmirerFilters and treats a count of zero as filters cleared. Only then
     * does it hide the out-of-filtered state, pass the count to the shared view model, tell that
     * model to clear its filters and invoke completion. A non-zero count, a failed response or a
     * thrown error reports error_issue_persists through the shared view model instead.
     */
    fun clearFilters(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel, completion: () -> Unit) {
        showLoader()
        Single.fromCallable {
            return@fromCallable filtersRepo.getAdmirerFilters(userId, false)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // The loader is cleared before the result is inspected, so it goes away on both
                // success and failure.
                state = state.copy(loaderIsVisible = false)
                if (it is Response.Success) {
                    // When data is null the call is skipped and neither branch below runs.
                    it.data?.getCount { count ->
                        if (count == 0) {
                            hideOutOfFilteredAdmirers()
                            seeWhoLikesMeViewModel.addFilterCount(count)
                            seeWhoLikesMeViewModel.setShouldClearFilters(true)
                            completion.invoke()
                        } else {
                            seeWhoLikesMeViewModel.onError(null, R.string.error_issue_persists, null, null)
                            Timber.i("MiaStone failed to reset filters")
                        }
                    }
                } else {
                    seeWhoLikesMeViewModel.onError(null, R.string.error_issue_persists, null, null)
                    Timber.i("MiaStone failed to reset filters")
                }
            }, {
                hideLoader()
                seeWhoLikesMeViewModel.onError(null, R.string.error_issue_persists, null, "failed to clear admirer filters ${it.message}")
                Timber.e(it)
            })
    }

    /**
     * Removes the first grid item whose admirer id matches; if none matches, state is left as it
     * is. The list is copied so that the new State holds a fresh list and the setter sees a
     * change.
     */
    fun removeAdmirer(admirer: PotentialMatch) {
        state.swlmListStateList.firstOrNull { o -> o is FullAdmirerItem && (o.admirer?.id == admirer.id) }?.let {
            val index = state.swlmListStateList.indexOf(it)
            val workingShareableListStateList = ArrayList(state.swlmListStateList)
            workingShareableListStateList.removeAt(index)
            state = state.copy(swlmListStateList = workingShareableListStateList.toList())
        }
    }

    /**
     * Used after a swipe: lowers both counts by one, then pushes the new totals to the shared view
     * model on the UI thread.
     */
    fun decreaseLikesMeCount(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        decreaseSeeWhoLikesMeCount() // decrement the seeWhoLikesMeCount
        updateLikeCount(context, seeWhoLikesMeViewModel)
    }

    /**
     * Mirror of decreaseLikesMeCount, used when an undo puts an admirer back.
     */
    private fun increaseLikesMeCount(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        increaseSeeWhoLikesMeCount() // increment the seeWhoLikesMeCount
        updateLikeCount(context, seeWhoLikesMeViewModel)
    }

    /**
     * Runs on the main thread through runOnUiThread. The filtered-of-total text is produced only
     * when the shared view model reports at least one active filter; for example, filtered 3 and
     * total 10 are passed as the two format arguments. The total is then sent either way, followed
     * by a badge refresh event.
     */
    private fun updateLikeCount(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        context.runOnUiThread {
            val filteredAdmirerCount = state.filteredAdmirerCount
            val seeWhoLikesMeCount = state.seeWhoLikesMeCount

            if ((seeWhoLikesMeViewModel.filtersCount.value?.value ?: 0) > 0) {
                val string = getString(R.string.admirer_filters_display_number_of_admirers, filteredAdmirerCount, seeWhoLikesMeCount)
                seeWhoLikesMeViewModel.addFilteredAdmirerCountString(string)
            }

            seeWhoLikesMeViewModel.setAdmirerCount(count = seeWhoLikesMeCount)
            Timber.e("MiaStone admirer count in locked fragment $seeWhoLikesMeCount")

            addPersistentSWLMBadgeCount(PersistentSWLMBadgeCount())
        }
    }

    /**
     * Both counts move together, and the filtered count is also written to filtersRepo. With the
     * filters experiment on, the out-of-filtered state appears once the filtered count reaches
     * zero or below; for example, filtered 1 becomes 0 and the state shows.
     */
    private fun decreaseSeeWhoLikesMeCount() {
        val decreasedSwlmCount = state.seeWhoLikesMeCount - 1
        val decreasedFilteredCount = state.filteredAdmirerCount - 1

        state = state.copy(seeWhoLikesMeCount = decreasedSwlmCount, filteredAdmirerCount = decreasedFilteredCount)
        filtersRepo.updateFilteredAdmirerCount(decreasedFilteredCount)

        if (decreasedFilteredCount <= 0 && getAdmirerFiltersAbTestEnabled(pref)) {
            showOutOfFilteredAdmirers()
        }
    }

    /**
     * Inverse of decreaseSeeWhoLikesMeCount: the out-of-filtered state is hidden as soon as the
     * filtered count is at least one, for example when 0 becomes 1.
     */
    fun increaseSeeWhoLikesMeCount() {
        val increasedSwlmCount = state.seeWhoLikesMeCount + 1
        val increasedFilteredCount = state.filteredAdmirerCount + 1

        state = state.copy(seeWhoLikesMeCount = increasedSwlmCount, filteredAdmirerCount = increasedFilteredCount)
        filtersRepo.updateFilteredAdmirerCount(count = increasedFilteredCount)

        if (increasedFilteredCount >= 1 && getAdmirerFiltersAbTestEnabled(pref)) {
            hideOutOfFilteredAdmirers()
        }
    }

    /**
     * Entry point for loading the grid. With the admirer filters experiment on, it also fetches
     * the filtered count; otherwise it loads only the notes and the total.
     * bringEveryOneBackCompletion and fromCache are forwarded only on the experiment path.
     */
    fun getLikedMeCountAndAdmirerPreview(
        shouldResetListToBeginning: Boolean = false,
        fromCache: Boolean,
        bringEveryOneBackCompletion: (() -> Unit)?,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        if (getAdmirerFiltersAbTestEnabled(pref)) {
            getAbTestList(shouldResetListToBeginning, fromCache, bringEveryOneBackCompletion, context, seeWhoLikesMeViewModel)
        } else {
            getList(shouldResetListToBeginning, context, seeWhoLikesMeViewModel)
        }
    }

    /**
     * Fetches the active notes and the total admirer count in parallel;
     * handleLikedCountAndPreviewResponse builds the list once both have arrived.
     */
    private fun getList(
        shouldResetListToBeginning: Boolean = false,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    ) {
        Timber.i("blueCow refreshList entered")
        showLoader()

        val likeMePreviewObservable: Observable<Response<List<NoteProfile>>> =
            Observable.fromCallable {
                chatRepo.getActiveNotes(userId.toString())
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)

        val likeMeCountOverview: Observable<Response<LikedMeModel>> =
            Observable.fromCallable {
                userRepo.getLikedMeCount(userId, false)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)

        // zip waits for one emission from each source. Each source delivers on the UI thread, so
        // the combiner runs there too.
        Observable.zip(likeMePreviewObservable, likeMeCountOverview,
            BiFunction { likedMePreviewResponse: Response<List<NoteProfile>>,
                likedMeCountResponse: Response<LikedMeModel> ->
                handleLikedCountAndPreviewResponse(
                    likedMePreviewResponse, null, likedMeCountResponse,
                    shouldResetListToBeginning, context, seeWhoLikesMeViewModel
                )
            }
        )
            .observeOn(AppSchedulers.UI).subscribe {}
    }

    /**
     * Same as getList plus a third source, the filtered admirer count, which the zip also waits
     * for. fromCache is handed to filtersRepo.getFilteredAdmirerCount.
     */
    private fun getAbTestList(
        shouldResetListToBeginning: Boolean = false,
        fromCache: Boolean,
        bringEveryOneBackCompletion: (() -> Unit)?,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        Timber.i("blueCow refreshList entered")
        showLoader()

        val likeMePreviewObservable: Observable<Response<List<NoteProfile>>> =
            Observable.fromCallable {
                chatRepo.getActiveNotes(userId)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)

        val likeMeCountOverview: Observable<Response<LikedMeModel>> =
            Observable.fromCallable {
                userRepo.getLikedMeCount(userId, false)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)

        val filteredLikedCount = Observable.fromCallable {
            filtersRepo.getFilteredAdmirerCount(userId, fromCache)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)

        Observable.zip(likeMePreviewObservable, likeMeCountOverview, filteredLikedCount,
            Function3 { likedMePreviewResponse: Response<List<NoteProfile>>,
                        likedMeCountResponse: Response<LikedMeModel>,
                        filteredLikedCountResponse: Response<LikedMeModel> ->
                if (likedMeCountResponse is Response.Success && filteredLikedCountResponse is Response.Success) {
                    val admirerCount = likedMeCountResponse.data as LikedMeModel
                    val filteredCount = filteredLikedCountResponse.data as LikedMeModel
                    state = state.copy(filteredAdmirerCount = filteredCount.count)
                    if (state.filteredAdmirerCount == 0 && admirerCount.count > 0) {
                        showOutOfFilteredAdmirers()
                        hideLoader()
                    } else {
                        hideOutOfFilteredAdmirers()
                        handleLikedCountAndPreviewResponse(
                            likedMePreviewResponse, bringEveryOneBackCompletion, likedMeCountResponse,
                            shouldResetListToBeginning, context, seeWhoLikesMeViewModel
                        )
                    }
                } else {
                    hideOutOfFilteredAdmirers()
                    handleLikedCountAndPreviewResponse(
                        likedMePreviewResponse, bringEveryOneBackCompletion, likedMeCountResponse,
                        shouldResetListToBeginning, context, seeWhoLikesMeViewModel
                    )
                }
            }
        )
            .observeOn(AppSchedulers.UI).subscribe {}
    }

    /**
     * Rebuilds the grid from a fresh list: note senders come first, and getLikedMeListV2 appends
     * admirers behind them. If the notes response fails, the previous list stays in place until a
     * later step replaces it.
     */
    private fun handleLikedCountAndPreviewResponse(
        likedMePreviewResponse: Response<List<NoteProfile>>,
        bringEveryOneBackCompletion: (() -> Unit)?,
        likedMeCountResponse: Response<LikedMeModel>,
        shouldResetListToBeginning: Boolean = false,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        val tempListStateArray: ArrayList<SWLMListState> = arrayListOf()

        if (likedMePreviewResponse is Response.Success) {
            addNotes(tempListStateArray, likedMePreviewResponse)
            // Assigning here replaces the whole old list, so admirers from the previous load are
            // dropped before getLikedMeListV2 adds the current ones; addAdmirers then skips anyone
            // already shown as a note sender.
            state = state.copy(swlmListStateList = tempListStateArray.toList())
        }

        if (likedMeCountResponse is Response.Success) {
            Timber.i("blueCow refreshList success")
            val likeMeCount = likedMeCountResponse.data as LikedMeModel
            Timber.i("blueCow refreshList success. Count: ${likeMeCount.count}")
            // Success clears any earlier error and publishes the total before the completion runs,
            // so a completion that reads the counts sees the new value.
            state = state.copy(seeWhoLikesMeCount = likeMeCount.count, errorIsVisible = false)
            updateLikedMeCountOnViewModel(context, seeWhoLikesMeViewModel)
            bringEveryOneBackCompletion?.invoke()

            // A positive total triggers the admirer fetch, which keeps the loader up until it
            // finishes. With a total of zero, note senders alone keep the empty state away, and
            // outOfProfilesIsVisible turns on only when there are no notes either.
            if (likeMeCount.count > 0) {
                hideSeeWhoLikesMeOutOfProfiles()
                Timber.i("blueCow get liked me list about to be called")
                getLikedMeListV2(shouldResetListToBeginning)
            } else {
                if (tempListStateArray.isNotEmpty()) {
                    hideSeeWhoLikesMeOutOfProfiles()
                    hideLoader()
                } else {
                    // With the loader still visible, this assignment makes the setter hide it
                    // unless bring-everyone-back is running; the hideLoader call below covers that
                    // case.
                    state = state.copy(outOfProfilesIsVisible = true)
                    hideLoader()
                }
            }
        } else {
            // A failed total count ends any bring-everyone-back in progress, shows the error,
            // hides the loader and empties the list, even if notes loaded above.
            isBringingEveryoneBack = false
            Timber.i("blueCow get liked me count failed")
            state = state.copy(errorIsVisible = true)
            hideLoader()
            state = state.copy(
                swlmListStateList = emptyList()
            )
        }
    }

    /**
     * Same count publishing as updateLikeCount but without the badge event; used after a full load
     * rather than after a single swipe.
     */
    private fun updateLikedMeCountOnViewModel(
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        context.runOnUiThread {
            val filteredAdmirerCount = state.filteredAdmirerCount
            val seeWhoLikesMeCount = state.seeWhoLikesMeCount

            if ((seeWhoLikesMeViewModel.filtersCount.value?.value ?: 0) > 0) {
                val string = getString(R.string.admirer_filters_display_number_of_admirers, filteredAdmirerCount, seeWhoLikesMeCount)
                seeWhoLikesMeViewModel.addFilteredAdmirerCountString(string)
            }

            seeWhoLikesMeViewModel.setAdmirerCount(
                count = seeWhoLikesMeCount
            )
            Timber.e("MiaStone admirer count in locked fragment $seeWhoLikesMeCount")
        }
    }

    /**
     * Fetches admirers in the sort order stored in preferences and appends them to the current
     * list, which by then holds the note senders. Every outcome sets the reset-to-top flag from
     * the argument, hides the loader and ends any bring-everyone-back.
     */
    fun getLikedMeListV2(shouldResetListToBeginning: Boolean = false) {
        val desiredSortType = getSortOption(pref)

        Single.fromCallable {
            return@fromCallable userRepo.getAdmirersV2(userId, desiredSortType, false)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val finalShareableListStateArray: ArrayList<SWLMListState> = arrayListOf()
                    val listOfAdmirers = arrayListOf<LikedMePotentialMatch>()

                    // Copied into a mutable list because addAdmirers removes duplicates from it in
                    // place.
                    listOfAdmirers.addAll(response.data as List<LikedMePotentialMatch>)
                    Timber.i("blueCow both api calls succeeded. List Size: ${listOfAdmirers.size}")
                    addAdmirers(listOfAdmirers, finalShareableListStateArray)
                    // The refresh item goes after the admirers, so with more than 50 admirers the
                    // list ends with it.
                    addRefreshItem(finalShareableListStateArray)
                    val workingShareableListStateList = ArrayList(state.swlmListStateList)

                    workingShareableListStateList.addAll(finalShareableListStateArray)

                    state = state.copy(swlmListStateList = workingShareableListStateList.toList())
                    resetListToStartPosition(shouldResetListToBeginning)
                } else {
                    state = state.copy(errorIsVisible = true)
                    resetListToStartPosition(shouldResetListToBeginning)
                }
                hideLoader()
                isBringingEveryoneBack = false
            }, {
                Timber.e(it)
                state = state.copy(errorIsVisible = true)
                resetListToStartPosition(shouldResetListToBeginning)
                hideLoader()
                isBringingEveryoneBack = false
            },)
    }

    fun reloadList(fromCache: Boolean, context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        getLikedMeCountAndAdmirerPreview(true, fromCache, null, context, seeWhoLikesMeViewModel)
    }

    /**
     * Only sets the flag; turnOffShouldResetToTop clears it again.
     */
    private fun resetListToStartPosition(shouldResetListToBeginning: Boolean) {
        state = state.copy(shouldResetToTop = shouldResetListToBeginning)
    }

    /**
     * Appended only when the total exceeds 50: a total of 50 adds nothing and 51 adds the item.
     * refreshItem is set in init, so the null check only satisfies the nullable type.
     */
    private fun addRefreshItem(listToAddTo: ArrayList<SWLMListState>) {
        if (state.seeWhoLikesMeCount > 50) {
            refreshItem?.let { listToAddTo.add(it) }
        }
    }

    /**
     * Builds items for new admirers in two passes so that those with comments come first. Admirers
     * already in the grid, matched by id, are first dropped from the input. The first pass adds
     * admirers with non-empty comments, and the second adds the rest not yet added. For example,
     * input A (no comments), B (comments), C (comments) with none shown gives B, C, A; with A
     * already shown it gives B, C.
     */
    private fun addAdmirers(listOfAdmirers: ArrayList<LikedMePotentialMatch>, listToAddTo: ArrayList<SWLMListState>) {
        val duplicateMatches = listOfAdmirers.filter { admirer -> state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == admirer.id } != null }
        listOfAdmirers.removeAll(duplicateMatches)

        listOfAdmirers.forEach { admirer ->
            if (admirer.id.isNullOrEmpty()) admirer.id = "0"
            if (admirer.comments != null && (admirer.comments?.isNotEmpty() == true)) {
                addFullAdmirer(listToAddTo, admirer)
            }
        }

        // Matches by id alone against the items added in the first pass.
        listOfAdmirers.forEach { potentialMatch ->
            val result = listToAddTo.firstOrNull {
                it is FullAdmirerItem &&
                    it.admirer?.id == potentialMatch.id
            }
            if (result == null) {
                addFullAdmirer(listToAddTo, admirer = potentialMatch)
            }
        }
    }

    /**
     * Looks the admirer up in the grid to pass along its cached tags and shared traits count; if
     * the item is no longer listed, nothing is posted.
     */
    private fun expandProfile(admirer: PotentialMatch) {
        (state.swlmListStateList.firstOrNull { o -> o is FullAdmirerItem && (o.admirer?.id == admirer.id) } as? FullAdmirerItem)?.let {
            addExpandProfile(ExpandProfile(admirer = admirer, isAdmirer = true, tags = it.tags, sharedTraitsCount = it.sharedTraitsCount))
        }
    }

    /**
     * Each note becomes an admirer item through PotentialMatch(note, null); null data adds
     * nothing.
     */
    private fun addNotes(listToAddTo: ArrayList<SWLMListState>, response: Response<List<NoteProfile>>) {
        response.data?.forEach { note ->
            addFullAdmirer(listToAddTo, PotentialMatch(note, null))
        }
    }

    /**
     * When the tags and shared-traits cache has an entry for the admirer id, the item takes those
     * values, so items rebuilt on reload keep what was fetched earlier; otherwise the item uses
     * its defaults. The click handler expands this admirer.
     */
    private fun addFullAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {
        val tagSharedTraitsPair = state.tagsAndSharedTraitsCache[admirer.id]
        if (tagSharedTraitsPair != null) {
            val sharedTraitsCount = tagSharedTraitsPair.second
            val userTags = tagSharedTraitsPair.first
            listToAddTo.add(FullAdmirerItem({ expandProfile(admirer) }, admirer = admirer, sharedTraitsCount = sharedTraitsCount, tags = userTags))
        } else {
            listToAddTo.add(FullAdmirerItem({ expandProfile(admirer) }, admirer = admirer))
        }
    }

    /**
     * The cache map is changed in place, and the same map object goes into the copy; reassigning
     * state is what republishes it. In each value, first is the tags pair and second is the shared
     * traits count.
     */
    fun addSharedTraitsAndTagsToCache(userId: String, count: Int, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>) {
        val cache = state.tagsAndSharedTraitsCache
        cache[userId] = Pair(tags, count)

        state = state.copy(tagsAndSharedTraitsCache = cache)
    }

    /**
     * Same in-place pattern as addSharedTraitsAndTagsToCache; removing a missing key leaves the
     * map unchanged.
     */
    fun removeSharedTraitsAndTagsFromCache(userId: String) {
        val cache = state.tagsAndSharedTraitsCache
        if (cache.containsKey(userId)) {
            cache.remove(userId)
        }

        state = state.copy(tagsAndSharedTraitsCache = cache)
    }

    /**
     * Replaces the first matching item with a copy carrying the new count, and does nothing if the
     * user is not in the grid. The cache is not touched here.
     */
    fun updateSharedTraits(count: Int, userId: String) {
        (state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem)?.let { fullAdmirerItem ->
            val shareableListStateIndex = state.swlmListStateList.indexOf(fullAdmirerItem)
            val workingListStateList = ArrayList(state.swlmListStateList)
            workingListStateList[shareableListStateIndex] = fullAdmirerItem.copy(sharedTraitsCount = count)
            state = state.copy(swlmListStateList = workingListStateList.toList())
        }
    }

    /**
     * Tag counterpart of updateSharedTraits, with the same first-match and do-nothing rules.
     */
    fun updateTags(tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, userId: String) {
        (state.swlmListStateList.firstOrNull { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem)?.let { fullAdmirerItem ->
            val fullAdmirerItemIndex = state.swlmListStateList.indexOf(fullAdmirerItem)
            val workingListStateList = ArrayList(state.swlmListStateList)
            workingListStateList[fullAdmirerItemIndex] = fullAdmirerItem.copy(tags = tags)
            state = state.copy(swlmListStateList = workingListStateList.toList())
        }
    }

    /**
     * Clears the flag set by resetListToStartPosition, so later publishes do not carry a pending
     * scroll to the top.
     */
    fun turnOffShouldResetToTop() {
        state = state.copy(shouldResetToTop = false)
    }

    /**
     * The fully qualified call reaches the top-level function in com.prilaren; an unqualified call
     * here would resolve to this member and recurse.
     */
    fun getProfileSwipeItem(match: PotentialMatch, signedInUserHasLiked: Boolean?, hasLiked: Boolean): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Sets only State.canUndo. The separate undoEnabled holder is set through
     * addPremiumUndoEnabled, so callers update both.
     */
    fun setCanUndo(canUndo: Boolean) {
        state = state.copy(canUndo = canUndo)
    }

    /**
     * Inserts at index 0 so that a restored admirer shows first; it does not check for an existing
     * item with the same id.
     */
    fun addAdmirer(admirer: PotentialMatch) {
        val admirerListWorking = state.swlmListStateList.toArrayList()
        admirerListWorking.add(0, FullAdmirerItem({ expandProfile(admirer) }, admirer = admirer))
        state = state.copy(swlmListStateList = admirerListWorking.toList())
    }

    /**
     * Resets the liked-me list on the server. On success it turns undo off and reloads with
     * reset-to-top and fromCache false, passing the completion through so it runs once the new
     * total is in. Failures hide the loader, report swlm_reset_failed with the error message when
     * there is one, and end the bring-everyone-back flag.
     */
    fun bringEveryoneBack(
        bringEveryOneBackCompletion: () -> Unit,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        showLoader()
        Single.fromCallable {
            return@fromCallable userRepo.resetLikedMeList(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    onBringEveryoneBackSuccess(context)
                    Timber.i("blueCow bringEveryoneBack succeeded")
                    // Refreshes the list of profiles and calls the completion
                    getLikedMeCountAndAdmirerPreview(true, false, bringEveryOneBackCompletion, context, seeWhoLikesMeViewModel)
                } else {
                    hideLoader()
                    Timber.i("blueCow bringEveryoneBack failed")
                    onBringEveryOneBackFailed(null, null, seeWhoLikesMeViewModel)
                    isBringingEveryoneBack = false
                }
            }, {
                hideLoader()
                Timber.i("blueCow bringEveryoneBack failed")
                onBringEveryOneBackFailed(null, it.message, seeWhoLikesMeViewModel)
                isBringingEveryoneBack = false
                Timber.e(it)
            })
    }

    /**
     * Disables undo in both State and the undoEnabled holder, on the main thread.
     */
    fun onBringEveryoneBackSuccess(context: Context) {
        context.runOnUiThread {
            setCanUndo(false)
            addPremiumUndoEnabled(false)
        }
    }

    /**
     * Sets the flag before bringEveryoneBack shows the loader. Set any later, it would let the
     * state setter hide the loader at once whenever the empty state is already showing.
     */
    fun onBringEveryoneBack(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel, completion: () -> Unit) {
        isBringingEveryoneBack = true
        bringEveryoneBack(completion, context, seeWhoLikesMeViewModel)
    }

    /**
     * A dislike in this session leaves lastMatch set, so that profile is restored locally;
     * otherwise the last swipe is fetched from the server first.
     */
    fun undoLastAction(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        if (hasLastMatch()) {
            sendDoubleTakeEvent(context, seeWhoLikesMeViewModel)
        } else {
            getLastSwipeAndDoubleTake(context, seeWhoLikesMeViewModel)
        }
    }

    /**
     * The guard drops taps while a fetch is pending. On success the response's match becomes
     * lastMatch and its connection is recorded; a present match is restored through
     * sendDoubleTakeEvent, and an absent one shows the no-more-double-takes dialog. A failed
     * response or thrown error shows a dialog whose retry calls this method again, which works
     * because the guard is cleared first.
     */
    fun getLastSwipeAndDoubleTake(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", state.lastSwipeMatchUserId)

            showLoader()
            Single.fromCallable {
                userRepo.getLastSwipeAdmirers(null)
            }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ likedMeModelResponse ->
                    if (likedMeModelResponse is Response.Success) {
                        val lastSwipeModel: LastSwipeModel = likedMeModelResponse.data as LastSwipeModel
                        lastMatch = lastSwipeModel.potentialMatch
                        hasMoreUndosAvailable = lastSwipeModel.moreUndosAvailable
                        lastSwipeModel.connection?.let {
                            // Recorded even when no match comes back.
                            connectionMap[it.matchUserId] = it
                            state = state.copy(lastSwipeMatchUserId = it.matchUserId.toString())
                        }
                        if (lastMatch != null) {
                            hideLoader()
                            sendDoubleTakeEvent(context, seeWhoLikesMeViewModel)
                        } else {
                            gettingLastSwipe = false
                            hideLoader()
                            this@SeeWhoLikesMePremiumViewModel.onNoLastSwipeLeft()
                        }
                    } else {
                        gettingLastSwipe = false
                        hideLoader()
                        this@SeeWhoLikesMePremiumViewModel.onGetLastSwipeFail(context, seeWhoLikesMeViewModel)
                    }
                },
                    {
                        gettingLastSwipe = false
                        hideLoader()
                        Timber.e(it)
                        this@SeeWhoLikesMePremiumViewModel.onGetLastSwipeFail(context, seeWhoLikesMeViewModel)
                    }
                )
        }
    }

    /**
     * Builds a SUCCESS DoubleTakeEvent locally, so onDoubleTakeEvent proceeds whenever lastMatch
     * is set.
     */
    private fun sendDoubleTakeEvent(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        onDoubleTakeEvent(DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS), context, seeWhoLikesMeViewModel)
    }

    /**
     * Puts lastMatch back at the top of the grid, raises both counts, adds it back to the
     * repository's liked-me list and then clears lastMatch, so one dislike can be undone only
     * once. Nothing happens if the status is not SUCCESS or lastMatch is null.
     */
    private fun onDoubleTakeEvent(
        event: DoubleTakeEvent,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
    ) {
        if (event.result == DoubleTakeEvent.STATUS.SUCCESS && hasLastMatch()) {
            setCanUndo(false)
            context.runOnUiThread {
                addPremiumUndoEnabled(false)
            }
            hideSeeWhoLikesMeOutOfProfiles()
            lastMatch?.let {
                addAdmirer(it)
                increaseLikesMeCount(context, seeWhoLikesMeViewModel)
                userRepo.addToLikedMeList(likedMePotentialMatch = LikedMePotentialMatch(match = it))
                if (hasLastMatch()) {
                    Timber.i("%s, user id %s, was just brought back", it.firstName, it.id)
                }
                // Cleared after restoring, so the next undo needs a new dislike or a server fetch.
                lastMatch = null
                Analytics.track("premium_double_take_digested")
                gettingLastSwipe = false
            }
        }
    }

    /**
     * Holds at most one profile: each dislike overwrites it and each restore clears it.
     */
    var lastMatch: PotentialMatch? = null
    fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    /**
     * Handles a dislike, and only PROFILE items take part. The connection is posted with liked
     * false, undo is enabled, and the match is kept as the undo target and removed from the grid
     * right away, before the network result arrives.
     */
    private fun swipeDownAction(
        swipeItem: SwipeItem,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        if (swipeItem.type == Type.PROFILE) {
            trackSwipes()
            Analytics.track("swipe_down")
            val psi = (swipeItem as ProfileSwipeItem)

            if (user != null) {
                Timber.i(
                    "%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                    user?.firstName ?: "no first name",
                    userId,
                    psi.name,
                    psi.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe down")
            }

            // post connection
            postConnection(
                psi.profileId,
                false,
                swipeItem,
                psi,
                false,
                context,
                seeWhoLikesMeViewModel,
                chatListViewModel
            )
            setCanUndo(true)
            addPremiumUndoEnabled(true)
            // Overwrites any earlier undo target, so only the latest dislike can be restored.
            psi.potentialMatch?.let { match ->
                // set lastMatch so that the user can undo the last swipe
                lastMatch = match
                removeAdmirer(match)
            }
        }
    }

    /**
     * Handles a like in the same way as a dislike, but without storing an undo target. When
     * shouldPostConnction is false, the post is skipped and the success path runs directly, so the
     * counts and the repository's liked-me list are updated without posting a connection.
     */
    private fun swipeUpAction(
        swipeItem: SwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnction: Boolean
    ) {
        if (swipeItem.type == Type.PROFILE) {
            trackSwipes()
            Analytics.track("swipe_up")
            val psi = (swipeItem as ProfileSwipeItem)
            if (user != null) {
                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                    user?.firstName ?: "no name found",
                    userId,
                    psi.name,
                    psi.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe up")
            }
            if (shouldPostConnction) {
                postConnection(
                    psi.profileId,
                    true,
                    swipeItem,
                    psi,
                    shouldOpenChat,
                    context,
                    seeWhoLikesMeViewModel,
                    chatListViewModel
                )
            } else {
                handlePostConnectionSuccess(
                    true,
                    swipeItem,
                    psi,
                    context,
                    seeWhoLikesMeViewModel,
                    chatListViewModel
                )
            }

            psi.potentialMatch?.let { potentialMatch ->
                removeAdmirer(potentialMatch)
            }
        }
    }

    /**
     * A failed post still runs handleSwipeOff, which lowers the count and removes the profile id
     * from the liked-me list, so the item stays out of the grid.
     */
    fun handlePostConnectionFail(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, false, context, seeWhoLikesMeViewModel, chatListViewModel)
        }
    }

    /**
     * On success, handleSwipeOff has the full match, so it can also flag the chat list and log the
     * match when liked.
     */
    fun handlePostConnectionSuccess(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, true, context, seeWhoLikesMeViewModel, chatListViewModel)
        }
    }

    /**
     * Builds the connection from the signed-in userId to profileId with the like flag.
     */
    private fun postConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        val connectionModel = ConnectionModel(
            userId,
            profileId,
            liked
        )
        postConnectionAPI(connectionModel, liked, swipeItem, psi, shouldOpenChat, context, seeWhoLikesMeViewModel, chatListViewModel)
    }

    /**
     * Both outcomes count as the swipe being done. Success with a match removes the user by match
     * and logs likes; success without a match does nothing; failure removes the user by profileId
     * only.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        context.runOnUiThread {
            // remove from liked me list, update see who likes me count
            if (postConnectionSuccess) {
                psi.potentialMatch?.let { match ->
                    this@SeeWhoLikesMePremiumViewModel.doPostSwipe(match, null, context, seeWhoLikesMeViewModel, chatListViewModel)
                    if (liked) {
                        this@SeeWhoLikesMePremiumViewModel.handleIfLiked(potentialMatch = match, swipeItem = swipeItem)
                    }
                }
            } else {
                this@SeeWhoLikesMePremiumViewModel.doPostSwipe(null, psi.profileId, context, seeWhoLikesMeViewModel, chatListViewModel)
            }
        }
    }

    /**
     * Lowers both counts, removes the user from the repository's liked-me list and drops their
     * cache entry. When the total reaches zero, for example when 1 becomes 0, the empty state is
     * shown.
     */
    private fun doPostSwipe(
        match: PotentialMatch?,
        matchId: String?,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        // remove user from liked me list
        decreaseLikesMeCount(context, seeWhoLikesMeViewModel)
        match?.let { m ->
            userRepo.removeFromLikedMeList(m.id ?: "")
            // When chatListViewModel's likeMePreviewUserId equals this user's id, that model is
            // flagged to reload its liked-me count.
            val currentId = chatListViewModel.likeMePreviewUserId.value
            if (currentId != null && currentId == m.id) {
                chatListViewModel.setShouldReloadLikedMeCount(true)
            }
        } ?: run {
            matchId?.let { id -> userRepo.removeFromLikedMeList(id) }
        }

        // Prefers the match's id, then matchId.
        val cacheId = match?.id ?: matchId ?: ""
        removeSharedTraitsAndTagsFromCache(cacheId)

        if (state.seeWhoLikesMeCount == 0) {
            showSeeWhoLikesMeOutOfProfiles()
        }
    }

    /**
     * Only logs. A swipe on a replied note is not logged, and the message leaves out the name when
     * toUser.firstName is null.
     */
    private fun handleIfLiked(potentialMatch: PotentialMatch, swipeItem: SwipeItem) {
        val toUser = potentialMatch.toMatchProfile()
        if (!swipeItem.repliedToNote) {
            toUser.firstName?.let {
                Timber.i(
                    "SWLM Premium: User %s, user_id %s, matched with user %s, user_id %s",
                    user?.firstName ?: "no first name",
                    userId,
                    toUser.firstName,
                    toUser.id
                )
            } ?: run {
                Timber.i(
                    "SWLM Premium: User %s, user_id %s, matched with user_id %s",
                    user?.firstName ?: "no first name",
                    userId,
                    toUser.id
                )
            }
        }
    }

    /**
     * Both like and dislike pass hasLiked true, since every profile here comes from the admirer
     * list; this one adds signedInUserHasLiked true.
     */
    fun like(
        admirer: PotentialMatch,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel,
        shouldPostConnection: Boolean
    ) {
        val swipeItem = getProfileSwipeItem(admirer, signedInUserHasLiked = true, hasLiked = true)
        swipeUpAction(swipeItem, shouldOpenChat, context, seeWhoLikesMeViewModel, chatListViewModel, shouldPostConnection)
    }

    /**
     * Same item with signedInUserHasLiked false, routed to the dislike path.
     */
    fun dislike(admirer: PotentialMatch, context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel, chatListViewModel: ChatListViewModel) {
        val swipeItem = getProfileSwipeItem(admirer, signedInUserHasLiked = false, hasLiked = true)
        swipeDownAction(swipeItem, context, seeWhoLikesMeViewModel, chatListViewModel)
    }

    /**
     * Posts the connection on IO. Success runs handlePostConnectionSuccess and, when
     * shouldOpenChat is set and the item has a match, fetches the match id to open the chat. Any
     * other response, or a thrown error, runs handlePostConnectionFail.
     */
    fun postConnectionAPI(
        model: ConnectionModel,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean,
        context: Context,
        seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
        chatListViewModel: ChatListViewModel
    ) {
        Single.fromCallable {
            userRepo.postConnection(model)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        handlePostConnectionSuccess(liked, swipeItem, psi, context, seeWhoLikesMeViewModel, chatListViewModel)
                        if (shouldOpenChat) {
                            val potentialMatch = psi.potentialMatch
                            if (potentialMatch != null) {
                                getMatchId(potentialMatch, seeWhoLikesMeViewModel)
                            }
                        }
                    } else if (response is Response.Error.OtherError) {
                        this@SeeWhoLikesMePremiumViewModel.handlePostConnectionFail(liked, swipeItem, psi, context, seeWhoLikesMeViewModel, chatListViewModel)
                    } else {
                        this@SeeWhoLikesMePremiumViewModel.handlePostConnectionFail(liked, swipeItem, psi, context, seeWhoLikesMeViewModel, chatListViewModel)
                    }
                },
                {
                    this@SeeWhoLikesMePremiumViewModel.handlePostConnectionFail(liked, swipeItem, psi, context, seeWhoLikesMeViewModel, chatListViewModel)
                    Timber.e(it)
                }
            )
    }

    /**
     * Reads the match id from the id field of the JSON body and posts an OpenChat event; a failed
     * response or an error reports chat_failed_to_find_match through the shared view model.
     */
    fun getMatchId(admirer: PotentialMatch, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        Single.fromCallable {
            chatRepo.getMatchId(userId, admirer.id ?: "", "swlmPremiumViewModel")
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    val body = response.data as JsonObject
                    openChat(matchId = body.get("id").asString, admirer = admirer)
                } else {
                    this@SeeWhoLikesMePremiumViewModel.onGetMatchFailed(seeWhoLikesMeViewModel)
                }
            },
                {
                    this@SeeWhoLikesMePremiumViewModel.onGetMatchFailed(seeWhoLikesMeViewModel)
                    Timber.e(it)
                }
            )
    }

    fun openChat(matchId: String, admirer: PotentialMatch) {
        addOpenChat(OpenChat(matchId, admirer))
    }

    /**
     * These show and hide helpers each flip one flag through the setter, so the matching holder is
     * posted only when the flag actually changes.
     */
    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    private fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    private fun showOutOfFilteredAdmirers() {
        state = state.copy(outOfFilteredAdmirers = true)
    }

    private fun hideOutOfFilteredAdmirers() {
        state = state.copy(outOfFilteredAdmirers = false)
    }

    /**
     * The setter undoes showLoader at once when the empty state is already visible, unless
     * bring-everyone-back is in progress.
     */
    private fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    /**
     * Both the button and dismissal reset State.dialog to null; the dialog itself is delivered
     * through the dialog holder.
     */
    private fun onNoLastSwipeLeft() {
        addDialog(AlertDialog(
            title = res.getString(R.string.no_more_double_takes_left_title),
            message = res.getString(R.string.no_more_double_takes_left_message),
            positiveText = res.getString(R.string.ok),
            positiveCallback = { state = state.copy(dialog = null) },
            dismissCallback = { state = state.copy(dialog = null) }
        ))
    }

    /**
     * Retry works because gettingLastSwipe was reset before this dialog was built, so
     * getLastSwipeAndDoubleTake can start again.
     */
    private fun onGetLastSwipeFail(context: Context, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        addDialog(AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.get_last_swipe_error_message),
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { getLastSwipeAndDoubleTake(context, seeWhoLikesMeViewModel) },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = { state = state.copy(dialog = null) },
            dismissCallback = { state = state.copy(dialog = null) }
        ))
    }

    private fun onGetMatchFailed(seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        seeWhoLikesMeViewModel.onError(null, R.string.chat_failed_to_find_match, null, "can't get match id for opening chat from swlm premium")
    }

    private fun onBringEveryOneBackFailed(code: String?, message: String?, seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) {
        seeWhoLikesMeViewModel.onError(null, R.string.swlm_reset_failed, code, message)
    }

    /**
     * Snapshot of the screen, replaced through copy. loaderIsVisible defaults to true, so a new
     * ViewModel starts with the spinner. Because copy is shallow, the mutable
     * tagsAndSharedTraitsCache map is shared between copies rather than duplicated.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val lastSwipeMatchUserId: String? = null,
        val seeWhoLikesMeCount: Int = 0,
        val signedInUserTags: List<Interest> = emptyList(),
        val swlmListStateList: List<SWLMListState> = emptyList(),
        val outOfProfilesIsVisible: Boolean = false,
        val filteredAdmirerCount: Int = 0,
        val errorIsVisible: Boolean = false,
        val outOfFilteredAdmirers: Boolean = false,
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Interest>, ArrayList<Interest>>, Int>> = hashMapOf(),
        var shouldResetToTop: Boolean = false,
        val canUndo: Boolean = false,
    )

    // Tracks back to swiping clicks
    private val backToSwipingItems = MutableLiveData<MutableState<BackToSwiping?>>()
    /**
     * Each event below pairs a LiveData with one Compose MutableState that is reused for every
     * post. add writes the new value into that state, then postValue hands the same object to
     * LiveData observers on the main thread. postValue may be called from any thread, and several
     * posts made before the main thread runs reach observers as a single delivery.
     */
    private val backToSwipingItemImpl = mutableStateOf<BackToSwiping?>(null)

    val backToSwiping: LiveData<MutableState<BackToSwiping?>>
        get() = backToSwipingItems

    fun addBackToSwiping(item: BackToSwiping?) {
        backToSwipingItemImpl.value = item
        backToSwipingItems.postValue(backToSwipingItemImpl)
    }

    // Persistent SWLM click
    private val persistentSWLMBadgeCountItems = MutableLiveData<MutableState<PersistentSWLMBadgeCount?>>()
    private val persistentSWLMBadgeCountItemImpl = mutableStateOf<PersistentSWLMBadgeCount?>(null)

    val persistentSWLMBadgeCount: LiveData<MutableState<PersistentSWLMBadgeCount?>>
        get() = persistentSWLMBadgeCountItems

    /**
     * Posted after each swipe-driven count update in updateLikeCount.
     */
    fun addPersistentSWLMBadgeCount(item: PersistentSWLMBadgeCount?) {
        persistentSWLMBadgeCountItemImpl.value = item
        persistentSWLMBadgeCountItems.postValue(persistentSWLMBadgeCountItemImpl)
    }

    // Open chat click
    private val openChatItems = MutableLiveData<MutableState<OpenChat?>>()
    private val openChatItemImpl = mutableStateOf<OpenChat?>(null)
    val openChat: LiveData<MutableState<OpenChat?>>
        get() = openChatItems

    /**
     * Posted by openChat once a match id is known.
     */
    fun addOpenChat(item: OpenChat?) {
        openChatItemImpl.value = item
        openChatItems.postValue(openChatItemImpl)
    }

    // Reload SWLM click
    private val reloadSWLMItems = MutableLiveData<MutableState<ReloadSWLM?>>()
    private val reloadSWLMItemImpl = mutableStateOf<ReloadSWLM?>(null)
    val reloadSWLM: LiveData<MutableState<ReloadSWLM?>>
        get() = reloadSWLMItems

    /**
     * Posted by the refresh item's click handler.
     */
    fun addReloadSWLM(item: ReloadSWLM?) {
        reloadSWLMItemImpl.value = item
        reloadSWLMItems.postValue(reloadSWLMItemImpl)
    }

    // Expand Profile click
    private val expandProfileItems = MutableLiveData<MutableState<ExpandProfile?>>()
    private val expandProfileItemImpl = mutableStateOf<ExpandProfile?>(null)
    val expandProfile: LiveData<MutableState<ExpandProfile?>>
        get() = expandProfileItems

    /**
     * Posted by expandProfile with the grid item's tags and shared traits count.
     */
    fun addExpandProfile(item: ExpandProfile?) {
        expandProfileItemImpl.value = item
        expandProfileItems.postValue(expandProfileItemImpl)
    }

    // dialog
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    /**
     * Used by the two last-swipe dialogs.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    // State
    private val gridItems = MutableLiveData<MutableState<State?>>()
    private val gridItemImpl = mutableStateOf<State?>(null)

    val gridState: LiveData<MutableState<State?>>
        get() = gridItems

    /**
     * Posted by the state setter on every assignment, whether or not anything changed.
     */
    fun addGridState(item: State) {
        gridItemImpl.value = item
        gridItems.postValue(gridItemImpl)
    }

    // LoaderVisible
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts true to match the default loaderIsVisible in State.
     */
    private val loaderIsVisibleItemImpl = mutableStateOf(true)

    val loaderIsVisible: LiveData<MutableState<Boolean>>
        get() = loaderIsVisibleItem

    /**
     * The setter posts this only when the value changes.
     */
    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    // OutOfFilteredProfilesIsVisible
    private val outOfFilteredProfilesIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val outOfFilteredProfilesIsVisibleItemImpl = mutableStateOf(false)

    val outOfFilteredProfilesIsVisible: LiveData<MutableState<Boolean>>
        get() = outOfFilteredProfilesIsVisibleItem

    fun addOutOfFilteredProfilesIsVisible(item: Boolean) {
        outOfFilteredProfilesIsVisibleItemImpl.value = item
        outOfFilteredProfilesIsVisibleItem.postValue(outOfFilteredProfilesIsVisibleItemImpl)
    }

    // OutOfProfilesIsVisible
    private val outOfProfilesIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val outOfProfilesIsVisibleItemImpl = mutableStateOf(false)

    val outOfProfilesIsVisible: LiveData<MutableState<Boolean>>
        get() = outOfProfilesIsVisibleItem

    fun addOutOfProfilesIsVisible(item: Boolean) {
        outOfProfilesIsVisibleItemImpl.value = item
        outOfProfilesIsVisibleItem.postValue(outOfProfilesIsVisibleItemImpl)
    }

    // ErrorIsVisible
    private val errorIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val errorIsVisibleItemImpl = mutableStateOf(false)

    val errorIsVisible: LiveData<MutableState<Boolean>>
        get() = errorIsVisibleItem

    fun addErrorIsVisible(item: Boolean) {
        errorIsVisibleItemImpl.value = item
        errorIsVisibleItem.postValue(errorIsVisibleItemImpl)
    }

    // ShouldResetToTop
    private val shouldResetToTopItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldResetToTopItemImpl = mutableStateOf(false)

    val shouldResetToTop: LiveData<MutableState<Boolean>>
        get() = shouldResetToTopItem

    fun addShouldResetToTop(item: Boolean) {
        shouldResetToTopItemImpl.value = item
        shouldResetToTopItem.postValue(shouldResetToTopItemImpl)
    }

    // ListState
    private val swlmListItem = MutableLiveData<MutableState<List<SWLMListState>>>()
    private val swlmListItemImpl = mutableStateOf(listOf<SWLMListState>())

    val swlmList: LiveData<MutableState<List<SWLMListState>>>
        get() = swlmListItem

    /**
     * The setter compares lists by equality before calling this.
     */
    fun addList(item: List<SWLMListState>) {
        swlmListItemImpl.value = item
        swlmListItem.postValue(swlmListItemImpl)
    }

    // Scroll position map
    private var _scrollPositionMap = MutableLiveData<Map<String, ScrollPosition>>()
    /**
     * Exposes the current map. setScrollMap reassigns it, so a held reference is current only
     * until a new map is set.
     */
    var scrollPositionMap: LiveData<Map<String, ScrollPosition>>

    /**
     * Starts with an empty map, so readers never see null before the first setScrollMap.
     */
    init {
        val temp = mutableMapOf<String, ScrollPosition>()
        _scrollPositionMap = MutableLiveData(temp)
        scrollPositionMap = _scrollPositionMap
    }

    /**
     * Replaces the LiveData object instead of setting its value, so observers of the previous
     * scrollPositionMap receive nothing; callers must read scrollPositionMap again after this.
     */
    fun setScrollMap(map: Map<String, ScrollPosition>) {
        _scrollPositionMap = MutableLiveData(map)
        scrollPositionMap = _scrollPositionMap
    }

    // Set by the other version's photo screen after photos were edited: the empty-state
    // suggestions are then stale.
    private var shouldRefetchEmptySuggestions = false
    fun setShouldRefetchEmptySuggestions(value: Boolean) { shouldRefetchEmptySuggestions = value }

    // UndoEnabled
    private val undoEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val undoEnabledItemImpl = mutableStateOf(false)

    val undoEnabled: LiveData<MutableState<Boolean>>
        get() = undoEnabledItem

    /**
     * Paired with setCanUndo: dislikes enable it, while restores and bring-everyone-back disable
     * it.
     */
    fun addPremiumUndoEnabled(enabled: Boolean) {
        undoEnabledItemImpl.value = enabled
        undoEnabledItem.postValue(undoEnabledItemImpl)
    }
}
