/*
 * Drives the premium grid that lists the people who liked the user. The grid is held in one
 * immutable State snapshot, and every change goes through the state setter, which forwards the
 * snapshot to the view only between onStart and onStop. A refresh runs on background schedulers
 * and is handled on the UI scheduler: it fetches active notes and the liked-me count in parallel,
 * turns the notes into list items, and, when the count is above zero, fetches the admirer list and
 * appends it after the notes (the sorted V2 endpoint is used when sorting is enabled). The other
 * methods post likes, open chats, reset the admirer list, fetch the last swipe for a double take,
 * and keep per-admirer tags and shared-trait counts in sync with the list items.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.chat.network.ChatRepository
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.getSortOption
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.LikedMeModel
import com.prilaren.models.Tag
import com.prilaren.seeWhoLikesMe.AdmirerItem
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Built by injection with its view already bound; userId is the id sent to most repository calls
 * here.
 */
class SeeWhoLikesMePremiumGridPresenter @Inject constructor(
    private val view: View,
    private val res: ResourceProvider,
    private val pref: SharedPreferences,
    @Named("user__id") val userId: String,
    private val tagsRepo: TagRepository,
    private val userRepo: UserRepository,
    private val chatRepo: ChatRepository
    ) {

    /**
     * Holds the connection from each last-swipe response, keyed by its matchUserId.
     */
    private val connectionMap: HashMap<String, ConnectionModel> = HashMap()
    /**
     * Gates the state setter: while false, assignments to state are stored but not pushed to the
     * view.
     */
    var started = false
    /**
     * Taken from each successful last-swipe response.
     */
    private var hasMoreUndosAvailable: Boolean = false
    private val remoteConfigOnlineStatusEnabled = DynamicConfig.getBoolean("is_swlm_online_status_displayed")
    private val baselineEnabled = pref.getBoolean("enable_online_status_baseline", false)
    private val variantEnabled = pref.getBoolean("enable_online_status_variant", false)
    /**
     * The baseline preference wins: if it is true, the flag is false. Otherwise, either the remote
     * flag or the variant preference turns it on. For example, baseline false, remote false and
     * variant true gives true.
     */
    private val onlineStatusEnabled = !baselineEnabled && (remoteConfigOnlineStatusEnabled || variantEnabled)

    private val remoteConfigShowSort = DynamicConfig.getBoolean("is_admirer_sort_enabled")
    private val sortBaselineEnabled = pref.getBoolean("enable_swlm_sort_baseline", false)
    private val sortVariantEnabled = pref.getBoolean("enable_swlm_sort_variant", false)
    /**
     * Uses the same override rule as onlineStatusEnabled. When true, admirers are loaded through
     * getLikedMeListV2 with the stored sort option instead of getLikedMeList.
     */
    private val sortEnabled = !sortBaselineEnabled && (remoteConfigShowSort || sortVariantEnabled)

    /**
     * Paywall-style row whose action asks the view to refresh the list. addRefreshItem appends it
     * after a loaded batch only when the count is above 50, and updateOnClicks swaps it into the
     * list on start.
     */
    var refreshItem: ExplanationItem? = ExplanationItem(
        TitleSubtitleItem(true, R.string.admirers_limit_title, subtitleId = R.string.admirers_limit_description),
        { view.refreshList() }
    )

    /**
     * Kotlin runs initializers in declaration order, so this runs before state (declared near the
     * end) is initialized. The fetched tags reach state only later, through the subscription
     * callback on the UI scheduler.
     */
    init {

        // Get signed in user's tags
        getSignedInUserTags()
    }

    /**
     * Set from the last-swipe response and may become null again when no last swipe is left.
     */
    var lastMatch: PotentialMatch? = null
    /**
     * Cleared when a list load finishes, when the count request fails, or when a reset fails.
     * Nothing in this class sets it to true.
     */
    var isBringingEveryoneBack: Boolean = false

    /**
     * Guards getLastSwipeAndDoubleTake against overlapping requests. It is reset on failure or
     * when there is no last match, but stays true after a match is found.
     */
    var gettingLastSwipe = false

    /**
     * After this, state changes keep accumulating silently until onStart pushes the latest
     * snapshot.
     */
    fun onStop() {
        started = false
    }

    /**
     * Pushes the stored snapshot first. updateOnClicks then reassigns state, which triggers a
     * second push now that started is true.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        updateOnClicks()
    }

    /**
     * Rebuilds the click handlers held inside list items so that they point at this presenter. It
     * puts the current refreshItem in place of the explanation row and gives each FullAdmirerItem
     * an onClick that calls expandProfile.
     */
    private fun updateOnClicks() {

        val paywallItem = refreshItem
        if (paywallItem != null) {
            // Only the first ExplanationItem in the list is replaced; if there is none, nothing is
            // inserted.
            val existingPaywallItem = state.swlmListStateList.find { it is ExplanationItem }

            if (existingPaywallItem != null) {
                val paywallItemIndex = state.swlmListStateList.indexOf(existingPaywallItem)
                val swlmListStateList = state.swlmListStateList.toArrayList()
                swlmListStateList[paywallItemIndex] = paywallItem
                state = state.copy(swlmListStateList = swlmListStateList.toList())
            }
        }

        val interimList = state.swlmListStateList.toArrayList()

        // Replacing elements by index while iterating is allowed here, because ArrayList.set does
        // not change the list's modification count, so forEach does not throw.
        interimList.forEach {
            if (it is FullAdmirerItem) {
                // The new handler does nothing for an item whose admirer is null.
                interimList[interimList.indexOf(it)] = it.copy(onClick = {
                    it.admirer?.let { admirer -> expandProfile(admirer) }
                })
            }
        }

        state = state.copy(swlmListStateList = interimList.toList())
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    /**
     * Removes only the first FullAdmirerItem whose admirer id matches. If no item matches, the
     * state is left unassigned.
     */
    fun removeAdmirer(admirer: PotentialMatch) {
        val admirerListItem = state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == admirer.id }

        admirerListItem?.let { listItem ->
            val admirerListItemIndex = state.swlmListStateList.indexOf(listItem)
            val swlmListStateList = state.swlmListStateList.toArrayList()
            swlmListStateList.removeAt(admirerListItemIndex)
            state = state.copy(swlmListStateList = swlmListStateList.toList())
        }
    }
    /**
     * Inserts at the top without looking up tagsAndSharedTraitsCache, unlike addFullAdmirer, so
     * the new item starts with its default tags and count.
     */
    fun addAdmirer(admirer: PotentialMatch) {
        val swlmListStateList = state.swlmListStateList.toArrayList()
        swlmListStateList.add(0, FullAdmirerItem({ expandProfile(admirer) }, admirer))
        state = state.copy(swlmListStateList = swlmListStateList.toList())
    }

    /**
     * Shows the loader and starts both requests on the IO scheduler. The loader stays visible
     * until the count is handled or, when the count is above zero, until the list fetch finishes.
     * shouldResetListToBeginning is passed through to the list fetch.
     */
    fun getLikedMeCountAndAdmirerPreview(shouldResetListToBeginning: Boolean = false) {

        Timber.i("blueCow refreshList entered")

        showLoader()

        // Active notes supply the first items of the rebuilt list.
        val chatListResponseObservable = Observable.fromCallable {
            chatRepo.getActiveNotes(userId.toString())
        }.subscribeOn(AppSchedulers.IO)

        // The cache is allowed here, so the count may come from stored data.
        val likedMeObservable = Observable.fromCallable {
            userRepo.getLikedMeCount(userId, ignoreCache = false)
        }
            .subscribeOn(AppSchedulers.IO)

        // zip waits for one emission from each source and pairs them, so the handler always sees
        // both responses together on the UI scheduler.
        Observable.zip(
            chatListResponseObservable, likedMeObservable, BiFunction<Response<List<NoteProfile>>, Response<LikedMeModel>, Pair<Response<List<NoteProfile>>, Response<LikedMeModel>>> { notesResponse, countResponse ->

                Pair(notesResponse, countResponse)

            }).observeOn(AppSchedulers.UI).subscribe { responses ->
                handleLikedCountAndPreviewResponse(responses.first, responses.second, shouldResetListToBeginning)
        }
    }

    /**
     * The list is rebuilt from notes only when the notes request succeeds. If it fails, the
     * previous list stays and the admirer fetch appends to it, skipping admirers already shown.
     */
    private fun handleLikedCountAndPreviewResponse(firstResponse: Response<List<NoteProfile>>, secondResponse: Response<LikedMeModel>, shouldResetListToBeginning: Boolean = false) {

        val swlmListStateList = ArrayList<SWLMListState>()

        // The notes replace the whole list, so admirers loaded later are appended after the notes.
        if (firstResponse is Response.Success) {
            addNotes(swlmListStateList, firstResponse)
            state = state.copy(swlmListStateList = swlmListStateList)
        }

        // The count response decides the next step. A count above zero triggers the list fetch,
        // zero shows either the notes or the out-of-profiles view, and a failure shows the error.
        if (secondResponse is Response.Success) {
            Timber.i("blueCow refreshList success")

            val count = secondResponse.data.count
            Timber.i("blueCow refreshList success. Count: $count")

            // Update ViewModel state
            state = state.copy(seeWhoLikesMeCount =  count, errorIsVisible = false)

            // Called after the new count has been written into state.
            view.updateLikedMeCountOnViewModel()

            // Update SWLM state
            if (count > 0) {
                // The loader is left on because the list fetch that follows hides it.
                hideSeeWhoLikesMeOutOfProfiles()

                Timber.i("blueCow get liked me list about to be called")
                // Both branches append to the list built above and then hide the loader.
                if (sortEnabled) {
                    getLikedMeListV2(shouldResetListToBeginning)
                } else {
                    getLikedMeList(shouldResetListToBeginning)
                }
            } else {
                // This checks the local notes list, which is also empty when the notes request
                // failed. For example, a count of 0 with 2 notes shows those 2 items with
                // out-of-profiles hidden.
                if (swlmListStateList.isNotEmpty()){
                    hideSeeWhoLikesMeOutOfProfiles()
                    hideLoader()
                } else {
                    // View refresh items
                    state = state.copy(outOfProfilesIsVisible = true)
                    hideLoader()
                }
            }
        } else {
            // A failed count clears the list even if the notes succeeded. Each of the assignments
            // below pushes separately while started.
            isBringingEveryoneBack = false
            Timber.i("blueCow get liked me count failed")

            state = state.copy(errorIsVisible = true)
            hideLoader()
            state = state.copy(swlmListStateList = emptyList())
        }
    }

    /**
     * The predicate returns false for every element, so find walks the whole list and only serves
     * to write the flag into each AdmirerItem's admirer object in place. State is assigned only
     * when shouldSetState is true.
     */
    fun setOnlineStatusEnabled(list: List<SWLMListState>, shouldSetState: Boolean) {
        list.find {
            if (it is AdmirerItem) {
                it.admirer?.onlineStatusEnabled = onlineStatusEnabled
            }
            return@find false
        }

        // Callers that assign state right afterwards pass false, which avoids an extra push to the
        // view.
        if (shouldSetState) {
            state = state.copy(swlmListStateList = list)
        }
    }

    /**
     * Fetches admirers from the repository on IO and handles them on UI. Because subscribeOn
     * applies to the source wherever it appears in the chain, the call runs on IO while the
     * results arrive on UI. Success appends new admirers after the current items, and any outcome
     * hides the loader.
     */
    fun getLikedMeList(shouldResetListToBeginning: Boolean = false) {

        Single.fromCallable { userRepo.getLikedMeList(userId, ignoreCache = false) }
            .observeOn(AppSchedulers.UI)
            .subscribeOn(AppSchedulers.IO)
            .subscribe({ likedMeResponse ->
                if (likedMeResponse is Response.Success) {

                    val swlmListStateList = ArrayList<SWLMListState>()

                    // The list is copied into an ArrayList because addAdmirers removes
                    // already-shown entries from it.
                    val likedMeList = likedMeResponse.data.toArrayList()

                    Timber.i("blueCow both api calls succeeded. List Size: ${likedMeList.size}")

                    addAdmirers(likedMeList, swlmListStateList)

                    // The refresh row goes after this batch's admirers, so it ends up last in the
                    // list.
                    addRefreshItem(swlmListStateList)

                    // Starts from the current list (usually the notes), so the loaded admirers
                    // follow it instead of replacing it.
                    val swlmListStateListToMutate = state.swlmListStateList.toArrayList()

                    swlmListStateListToMutate.addAll(swlmListStateList)

                    // The flag is written into the admirer objects, and the state assignment on
                    // the next line carries them.
                    setOnlineStatusEnabled(swlmListStateListToMutate, shouldSetState = false)

                    state = state.copy(swlmListStateList = swlmListStateListToMutate)

                    // Also applied on failure, so the scroll-reset request is recorded either way.
                    resetListToStartPosition(shouldResetListToBeginning)
                } else {
                    state = state.copy(errorIsVisible = true)
                    resetListToStartPosition(shouldResetListToBeginning)
                }

                hideLoader()
                isBringingEveryoneBack = false

            }, { likedMeError ->
                Timber.e(likedMeError)

                // An error thrown by the repository call ends the same way as an unsuccessful
                // response.
                state = state.copy(errorIsVisible = true)

                resetListToStartPosition(shouldResetListToBeginning)

                hideLoader()
                isBringingEveryoneBack = false
            })
    }

    /**
     * Matches getLikedMeList step for step. The only difference is the source: the V2 admirers
     * call, given the stored sort option and reading from the cache.
     */
    fun getLikedMeListV2(shouldResetListToBeginning: Boolean = false) {

        // Read on every call, so a changed sort preference takes effect on the next load.
        val sortOption = pref.getSortOption()

        Single.fromCallable { userRepo.getAdmirersV2(userId, sortOption, fromCache = true) }
            .observeOn(AppSchedulers.UI)
            .subscribeOn(AppSchedulers.IO)
            .subscribe({ likedMeResponse ->
                if (likedMeResponse is Response.Success) {

                    val swlmListStateList = ArrayList<SWLMListState>()

                    val likedMeList = likedMeResponse.data.toArrayList()

                    Timber.i("blueCow both api calls succeeded. List Size: ${likedMeList.size}")

                    addAdmirers(likedMeList, swlmListStateList)

                    addRefreshItem(swlmListStateList)

                    // Appends after the current items, the same way getLikedMeList does.
                    val swlmListStateListToMutate = state.swlmListStateList.toArrayList()

                    swlmListStateListToMutate.addAll(swlmListStateList)

                    setOnlineStatusEnabled(swlmListStateListToMutate, shouldSetState = false)

                    state = state.copy(swlmListStateList = swlmListStateListToMutate)

                    resetListToStartPosition(shouldResetListToBeginning)
                } else {
                    state = state.copy(errorIsVisible = true)
                    resetListToStartPosition(shouldResetListToBeginning)
                }

                hideLoader()
                isBringingEveryoneBack = false

            }, { likedMeError ->
                Timber.e(likedMeError)

                state = state.copy(errorIsVisible = true)

                resetListToStartPosition(shouldResetListToBeginning)

                hideLoader()
                isBringingEveryoneBack = false
            })
    }

    /**
     * Uses cached tags and shared-trait counts when this admirer's id has an entry. The cache
     * value is Pair(tags, count), so first holds the tags and second holds the count.
     */
    private fun addFullAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {

        val sharedTraitsAndTags = state.tagsAndSharedTraitsCache[admirer.id]
        if (sharedTraitsAndTags != null) {
            val sharedTraitsCount = sharedTraitsAndTags.second
            val tags = sharedTraitsAndTags.first

            // The item's click handler expands this admirer's profile.
            listToAddTo.add(FullAdmirerItem(onClick = { expandProfile(admirer) }, admirer = admirer, sharedTraitsCount = sharedTraitsCount, tags = tags))
        } else {
            listToAddTo.add(FullAdmirerItem(onClick = { expandProfile(admirer) }, admirer = admirer))
        }
    }

    /**
     * A failed or empty notes response adds nothing because of the safe call on data.
     */
    private fun addNotes(listToAddTo: ArrayList<SWLMListState>, response: Response<List<NoteProfile>>) {

        // Each note profile is wrapped in a PotentialMatch before it becomes a list item.
        response.data?.forEach { match ->
            addFullAdmirer(listToAddTo, PotentialMatch(match, null))
        }
    }

    /**
     * Adds admirers in three passes: it drops those already shown as FullAdmirerItems, then adds
     * admirers with comments, then adds the rest. For example, with incoming [A, B with comments,
     * C] and C already shown, the result is [B, A].
     */
    private fun addAdmirers(listOfAdmirers: ArrayList<LikedMePotentialMatch>, listToAddTo: ArrayList<SWLMListState>) {

        val admirersThatHaveAlreadyBeenAdded: ArrayList<LikedMePotentialMatch> = ArrayList()

        // Matching is by id against the list currently in state, not against listToAddTo.
        for (admirer in listOfAdmirers) {
            val currentItemThatMatchesLikedMeItem = state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == admirer.id }

            if (currentItemThatMatchesLikedMeItem != null) {
                admirersThatHaveAlreadyBeenAdded.add(admirer)
            }
        }

        // This mutates the caller's list, so the later passes only see admirers that are not on
        // screen.
        listOfAdmirers.removeAll(admirersThatHaveAlreadyBeenAdded)

        listOfAdmirers.forEach { admirer ->

            if (admirer.id.isNullOrEmpty()) {
                // A missing or empty id becomes "0" before it is used in the id checks below.
                admirer.id = "0"
            }

            // Admirers with comments are added first and are not checked for duplicates in this
            // pass.
            if (admirer.comments?.isNotEmpty() == true) {
                addFullAdmirer(listToAddTo, admirer)
            }
        }

        // Skips any admirer whose id already appears in this batch, including the commented ones
        // added above and repeated "0" ids.
        listOfAdmirers.forEach { admirer ->

            val potentialAdmirerToAddAlreadyExists = listToAddTo.find { it is FullAdmirerItem && it.admirer?.id == admirer.id }

            if (potentialAdmirerToAddAlreadyExists == null) {
                addFullAdmirer(listToAddTo, admirer)
            }
        }
    }

    /**
     * Looks up the list item so the view gets that item's tags and shared-trait count. If the
     * admirer is no longer in the list, nothing happens.
     */
    internal fun expandProfile(admirer: PotentialMatch) {

        val expandedProfileItemListItem = state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == admirer.id } as? FullAdmirerItem

        expandedProfileItemListItem?.let { item ->
            view.expandProfile(admirer = admirer, tags = item.tags, sharedTraitsCount = item.sharedTraitsCount)
        }
    }

    /**
     * The threshold is strict. For example, a count of 51 appends the row, but 50 does not. A null
     * refreshItem appends nothing.
     */
    private fun addRefreshItem(listToAddTo: ArrayList<SWLMListState>) {
        // Past 50 admirers, append the refresh item

        if (state.seeWhoLikesMeCount > 50) {
            refreshItem?.let { paywallItem ->
                listToAddTo.add(paywallItem)
            }
        }
    }

    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    /**
     * Changes the count by one, and addRefreshItem later compares that count with 50.
     */
    fun increaseSeeWhoLikesMeCount() {
        val seeWhoLikesMeCount =  state.seeWhoLikesMeCount + 1
        state = state.copy(seeWhoLikesMeCount =  seeWhoLikesMeCount)
    }

    fun decreaseSeeWhoLikesMeCount() {
        val seeWhoLikesMeCount =  state.seeWhoLikesMeCount - 1
        state = state.copy(seeWhoLikesMeCount =  seeWhoLikesMeCount)
    }

    /**
     * Passing false also clears a previously requested reset.
     */
    private fun resetListToStartPosition(shouldResetListToBeginning: Boolean) {
        state = state.copy(shouldResetToTop = shouldResetListToBeginning)
    }

    /**
     * Delegates to the top-level function of the same name.
     */
    fun getProfileSwipeItem(match: PotentialMatch, signedInUserHasLiked: Boolean?, hasLiked: Boolean): ProfileSwipeItem {
        // The fully qualified name is needed because an unqualified call would resolve to this
        // member and recurse.
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * Posts a like or pass on IO and reports to the view on UI. Only success can lead on to
     * opening a chat.
     */
    fun postConnection(model: ConnectionModel, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, shouldOpenChat: Boolean) {
        Single.fromCallable { userRepo.postConnection(model) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        // The view is told about the success before any chat lookup starts.
                        view.handlePostConnectionSuccess(liked, swipeItem, psi)

                        // A chat is opened only if the swipe item carries a potential match.
                        if (shouldOpenChat) {
                            psi.potentialMatch?.let {
                                getMatchId(it)
                            }
                        }
                    } else if (response is Response.Error.OtherError) {
                        // OtherError and any other non-success response both end in the same
                        // failure callback.
                        view.handlePostConnectionFail(liked, swipeItem, psi)
                    } else {
                        view.handlePostConnectionFail(liked, swipeItem, psi)

                    }
                },{ failure ->
                    view.handlePostConnectionFail(liked, swipeItem, psi)
                    Timber.e(failure)
                })
    }

    /**
     * Looks up the match record between the user and this admirer, then opens the chat. Any
     * failure shows the generic match-failure dialog without a code or message.
     */
    fun getMatchId(admirer: PotentialMatch) {
        // A null admirer id is sent as an empty string.
        Single.fromCallable { chatRepo.getMatchId(userId, admirer.id ?: "")}
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if(response is Response.Success){
                    // The match id is read from the "id" member of the response data.
                    val matchId = response.data["id"].asString

                    view.openChat(matchId, admirer)
                } else {
                    onGetMatchFailed(null, null)
                }

            },{ failure ->
                onGetMatchFailed(null, null)
                Timber.e(failure)
            })
    }

    private fun onGetMatchFailed(code: String?, message: String?) {
        onError(R.string.chat_failed_to_find_match, code, message)
    }

    /**
     * Asks the repository to reset the admirer list. Success reloads everything with reset-to-top
     * requested, while failure shows the reset-failed dialog.
     */
    fun bringEveryoneBack() {

        showLoader()

        Single.fromCallable { userRepo.resetLikedMeList(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ resettingResponse ->

                if (resettingResponse is Response.Success) {
                    // The loader stays visible because the reload below shows it again and hides
                    // it when it finishes.
                    view.onBringEveryoneBackSuccess()

                    Timber.i("blueCow bringEveryoneBack succeeded")

                    // Passing true makes the reloaded list scroll back to the top.
                    getLikedMeCountAndAdmirerPreview(true)
                } else {
                    // Only this branch and the error branch clear isBringingEveryoneBack here. On
                    // success it is cleared by the reload.
                    hideLoader()

                    Timber.i("blueCow bringEveryoneBack failed")

                    onBringEveryOneBackFailed(null, null)
                    isBringingEveryoneBack = false
                }

            }, { resetError ->
                hideLoader()
                Timber.i("blueCow bringEveryoneBack failed")
                // Only the thrown error carries a message into the dialog; a failed response
                // passes null.
                onBringEveryOneBackFailed(null, resetError.message)
                isBringingEveryoneBack = false
                Timber.e(resetError)
            })
    }

    /**
     * Stores the fetched tags in state. Since started is false during construction, they reach the
     * view at the next onStart.
     */
    private fun getSignedInUserTags() {
        // Fetch the signed-in user's tags, then dispose the subscription
        var disposable : Disposable? = null
        // take(2) ends the stream after at most two emissions, apart from the dispose call in the
        // callback.
        disposable = tagsRepo.getTagsForUserRX(userId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .take(2)
                .subscribe ({ response ->

                    if(response is Response.Success){
                        val tags = response.data
                        state = state.copy(signedInUserTags =  tags)
                    }
                    // Called after each delivered response, whether or not it succeeded.
                    disposable?.dispose()
                })
    }

    /**
     * The userId parameter shadows the userId property and identifies the admirer. The cache
     * stores Pair(tags, count) in the order that addFullAdmirer reads it.
     */
    fun addSharedTraitsAndTagsToCache(userId: String, count: Int, tags: Pair<ArrayList<Tag>, ArrayList<Tag>>) {
        // This is the same HashMap held by the current state, so the put below changes it in
        // place.
        val interimTagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Tag>, ArrayList<Tag>>, Int>> = state.tagsAndSharedTraitsCache
        // Cache the user's tags and shared traits count
        interimTagsAndSharedTraitsCache[userId] = Pair(tags, count)
        // Reassigning state after the in-place put is what makes the setter push the change.
        state = state.copy(tagsAndSharedTraitsCache =  interimTagsAndSharedTraitsCache)
    }

    /**
     * Removes the admirer's cached entry. State is reassigned, and so pushed, even when no entry
     * existed.
     */
    fun removeSharedTraitsAndTagsFromCache(userId: String){
        val interimTagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Tag>, ArrayList<Tag>>, Int>> = state.tagsAndSharedTraitsCache
        if (interimTagsAndSharedTraitsCache.containsKey(userId)) {
            interimTagsAndSharedTraitsCache.remove(userId)
        }
        state = state.copy(tagsAndSharedTraitsCache =  interimTagsAndSharedTraitsCache)
    }


    /**
     * Replaces the first matching FullAdmirerItem with a copy holding the new count. The cache is
     * not updated here, and nothing happens if the id is not in the list.
     */
    fun updateSharedTraits(count: Int, userId: String) {
        // Replace the shared traits count of the matching admirer item
        val currentItemThatMatchesPotentialMatchItem = state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem

        if (currentItemThatMatchesPotentialMatchItem != null) {
            val PotentialMatchItemIndex = state.swlmListStateList.indexOf(currentItemThatMatchesPotentialMatchItem)
            val swlmListStateList = state.swlmListStateList.toArrayList()
            swlmListStateList[PotentialMatchItemIndex] = currentItemThatMatchesPotentialMatchItem.copy(sharedTraitsCount = count)

            state = state.copy(swlmListStateList = swlmListStateList.toList())
        }
    }

    /**
     * Works the same way as updateSharedTraits but copies in the new tag pair instead of the
     * count.
     */
    fun updateTags(tags: Pair<ArrayList<Tag>, ArrayList<Tag>>, userId: String) {
        // Replace the tags of the matching admirer item
        val currentItemThatMatchesPotentialMatchItem = state.swlmListStateList.find { it is FullAdmirerItem && it.admirer?.id == userId } as? FullAdmirerItem

        if (currentItemThatMatchesPotentialMatchItem != null) {
            val PotentialMatchItemIndex = state.swlmListStateList.indexOf(currentItemThatMatchesPotentialMatchItem)
            val swlmListStateList = state.swlmListStateList.toArrayList()
            swlmListStateList[PotentialMatchItemIndex] = currentItemThatMatchesPotentialMatchItem.copy(tags = tags)

            state = state.copy(swlmListStateList = swlmListStateList.toList())
        }
    }

    /**
     * Fetches the last swiped admirer for a double take. Calls made while a fetch is in flight, or
     * after a match was found, return immediately because gettingLastSwipe is still true.
     */
    fun getLastSwipeAndDoubleTake() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            Timber.i("lastSwipeMatchUserId: %s", state.lastSwipeMatchUserId)
            showLoader()
            // The repository call is given null as its argument.
            Single.fromCallable {
                    userRepo.getLastSwipeAdmirers(null)
                    }.subscribeOn(AppSchedulers.IO)
                            .observeOn(AppSchedulers.UI)
                            .subscribe({response ->
                                if(response is Response.Success) {
                                    val lastSwipe = response.data

                                    // Overwritten on every success, including with null when no
                                    // last swipe is left.
                                    this.lastMatch = lastSwipe.potentialMatch
                                    hasMoreUndosAvailable = lastSwipe.moreUndosAvailable

                                    lastSwipe.connection?.let { connection ->
                                        this.connectionMap[connection.matchUserId] = connection

                                        // The stored id is the connection's matchUserId converted
                                        // to a string.
                                        state = state.copy(lastSwipeMatchUserId =  connection.matchUserId.toString())
                                    }



                                    // Once a match is found, gettingLastSwipe stays true, so
                                    // further calls do nothing until it is set false again.
                                    if (this.lastMatch != null) {
                                        hideLoader()

                                        // The double-take event is only sent while the presenter
                                        // is started.
                                        if (started) {
                                            view.sendDoubleTakeEvent()
                                        }
                                    } else {
                                        // Resetting the guard lets the user try again after the
                                        // dialog.
                                        gettingLastSwipe = false

                                        hideLoader()

                                        onNoLastSwipeLeft()
                                    }
                                } else {
                                    // An unsuccessful response and a thrown error both reset the
                                    // guard and show the retry dialog.
                                    gettingLastSwipe = false

                                    hideLoader()

                                    onGetLastSwipeFail()
                                }
                            },{ failure ->
                                gettingLastSwipe = false

                                hideLoader()

                                Timber.e(failure)

                                onGetLastSwipeFail()
                            })
        }
    }

    fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    fun setCanUndo(canUndo: Boolean) {
        state = state.copy(canUndo =  canUndo)
    }

    private fun onBringEveryOneBackFailed(code: String?, message: String?) {
        onError(R.string.swlm_reset_failed, code, message)
    }

    fun turnOffShouldResetToTop() {
        state = state.copy(shouldResetToTop =  false)
    }

    /**
     * The view builds the modal, and its dismiss callback clears the dialog from state.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state =  state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog =  null) }, errorCode, errorMessage))
    }

    /**
     * The OK action and the final lambda argument both clear the dialog.
     */
    private fun onNoLastSwipeLeft() {
        state =  state.copy(dialog = com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog(
                res.getString(R.string.no_more_double_takes_left_title),
                res.getString(R.string.no_more_double_takes_left_message),
                null,
                res.getString(R.string.ok),
                { state = state.copy(dialog = null) }
        ) { state = state.copy(dialog = null) })
    }

    /**
     * Retry calls getLastSwipeAndDoubleTake again, which works because every failure path has
     * reset the guard. Cancel and the final lambda clear the dialog.
     */
    private fun onGetLastSwipeFail() {
        state =  state.copy(dialog = com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog(
                res.getString(R.string.notes_purchase_error_oops),
                res.getString(R.string.get_last_swipe_error_message),
                null,
                res.getString(R.string.actions_retry),
                { getLastSwipeAndDoubleTake() },
                res.getString(R.string.actions_cancel),
                { state = state.copy(dialog = null) }
        ) { state = state.copy(dialog = null) })
    }

    /**
     * Every assignment goes through this setter, including the state.copy calls above.
     */
    var state: State = State() //initial state. Dispatch state to view
        set(value) { //assigning value
            field = value //"field" refers to the property being accessed &  provides the current value of the property within its accessors

            // While started, each assignment sends the same snapshot to both the view and its view
            // model.
            if (started){
                view.updateState(value)
                view.setStateToViewModel(state)
            }
        }

    /**
     * A snapshot of the whole screen. copy is shallow, so tagsAndSharedTraitsCache is the same
     * HashMap across snapshots, and shouldResetToTop is a var that can change without a copy.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: com.prilaren.helper.mutualcommonandnetworking.utils.Dialog? = null,
        val lastSwipeMatchUserId: String? = null,
        val seeWhoLikesMeCount: Int = 0,
        val signedInUserTags: List<Tag> = emptyList(),
        val swlmListStateList: List<SWLMListState> = emptyList(),
        val outOfProfilesIsVisible: Boolean = false,
        val errorIsVisible: Boolean = false,
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Tag>, ArrayList<Tag>>, Int>> = HashMap(),
        var shouldResetToTop: Boolean = false,
        val canUndo: Boolean = false,
    )

    /**
     * Implemented by the screen. Every call from this presenter happens on the UI scheduler or
     * during its synchronous methods.
     */
    interface View {

        fun expandProfile(admirer: PotentialMatch, tags: Pair<ArrayList<Tag>, ArrayList<Tag>>?, sharedTraitsCount: Int)

        fun refreshList()

        fun handlePostConnectionFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem)

        fun handlePostConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem)

        fun openChat(matchId: String, admirer: PotentialMatch)

        fun sendDoubleTakeEvent()

        fun updateState(state: State)

        /**
         * The returned dialog is stored in state.dialog until its dismiss callback clears it.
         */
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

        fun updateLikedMeCountOnViewModel()

        fun onBringEveryoneBackSuccess()

        fun setStateToViewModel(state: State)
    }
}
