/*
 * Drives the You Liked grid: it loads the profiles the signed-in user liked and turns them into
 * list items with a closing explanation card. It lets the user like, dislike, undo a dislike,
 * expand a profile, or send a note or boost. All screen data lives in one immutable State
 * snapshot. Every reassignment of state runs a setter that republishes the whole snapshot and
 * pushes each changed piece to its own LiveData channel. Network calls run on the IO scheduler and
 * report back on the UI scheduler, where they copy new values into state. A swipe posts a
 * connection first, and only a successful post cleans up the liked-me list and the tag cache.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.api.FiltersRepository
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.chat.network.ChatRepository
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.dataobjects.BackToSwiping
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.ExpandProfile
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.GiveFeedBack
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.OpenActionSheet
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements CommentModalInteractor so that openCommentModal can hand this instance to the
 * fragment, which then calls back into it.
 */
class YouLikedViewModel : ViewModel(), CommentModalInteractor {

    /**
     * The lateinit repositories and preferences are filled by Injection.inject in init; reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chatRepo: ChatRepository

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var filtersRepo: FiltersRepository

    /**
     * Filled in the background by subscribeToUser and null until that fetch succeeds; the swipe
     * log lines fall back to a null-user message while it is missing.
     */
    var user: User? = null

    /**
     * Read from preferences once in init and sent with every repository call here, including each
     * posted ConnectionModel.
     */
    var userId = ""

    /**
     * Fetches the signed-in user on the IO scheduler; only a Response.Success assigns user, and
     * any other response leaves it as it was.
     */
    private fun subscribeToUser() {
        Single.fromCallable {
            val userResponse: Response<User> = userRepo.getUserV2(userId)
            if (userResponse is Response.Success) {
                user = userResponse.data
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe {
            }
    }

    /**
     * Immutable snapshot of the grid: change it only through copy() and reassignment of state, so
     * that the setter republishes it. copy() is shallow, so every snapshot shares one
     * tagsAndSharedTraitsCache HashMap, keyed by admirer id with values of ((tags pair),
     * sharedTraitsCount).
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val lastSwipeMatchUserId: String? = null,
        val youLikedCount: Int = 0,
        val signedInUserTags: List<Interest> = listOf(),
        val swlmListStateList: List<SWLMListState> = listOf(),
        val outOfProfilesIsVisible: Boolean = false,
        val fullListOfNotesAndBoosts: List<Comment> = listOf(),
        val errorIsVisible: Boolean = false,

        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Interest>, ArrayList<Interest>>, Int>> = HashMap(),
        var shouldResetToTop: Boolean = false,
        val canUndo: Boolean = false
    )

    /**
     * The profile an undo would bring back; swipeDownAction or the last-swipe fetch sets it, and
     * onDoubleTakeEvent clears it once the profile is restored.
     */
    private var lastMatch: PotentialMatch? = null
    private var hasMoreUndosAvailable = false
    val saveMap: MutableMap<String, ScrollPosition> = mutableMapOf()

    /**
     * Stops a second last-swipe fetch while one is running; every failure or empty path clears it,
     * and the success path clears it only at the end of onDoubleTakeEvent.
     */
    private var gettingLastSwipe: Boolean = false
    /**
     * currentType, currentMedia, currentGender and currentPotentialMatch keep the last
     * openActionSheet arguments, so that a purchase success can reopen the sheet with them.
     */
    private var currentType: PaywallConfigurationEnum? = null

    private var currentMedia: CommentModalMedia? = null

    /**
     * Stays MALE until openActionSheet is called for the first time.
     */
    private var currentGender: Gender = Gender.MALE

    private var currentPotentialMatch: PotentialMatch? = null

    // Used for GET last-swipe
    private var connectionMap: HashMap<String, ConnectionModel> = hashMapOf()

    /**
     * Reloads the list and always asks it to scroll back to the top.
     */
    fun reloadList() {
        Timber.i("orangeCow refreshList called")
        getYouLikedList(true)
    }

    /**
     * Delegates to the package-level getProfileSwipeItem; like and dislike use it to wrap an
     * admirer in the swipe item that the swipe actions expect.
     */
    fun getProfileSwipeItem(match: PotentialMatch, signedInUserHasLiked: Boolean?, hasLiked: Boolean): ProfileSwipeItem {
        return com.prilaren.getProfileSwipeItem(match, signedInUserHasLiked, hasLiked)
    }

    /**
     * The explanation card appended after the admirers on each load; init sets it, and tapping it
     * posts a GiveFeedBack event.
     */
    private var bottomItem: ExplanationItem? = null

    /**
     * Kotlin runs this block before initializing the properties declared below it, including state
     * and every LiveData channel, so this block must not touch them.
     */
    init {
        // Must run before pref is read on the next line, because pref is lateinit.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
        // Starts the user fetch without waiting for it; user stays null until the fetch completes.
        subscribeToUser()
        val item = TitleSubtitleItem(
            true,
            R.string.you_liked_showing_most_recent,
            subtitleId = R.string.you_liked_want_to_see_more
        )
        bottomItem = ExplanationItem(item) {
            addGiveFeedBack(GiveFeedBack())
        }
    }

    /**
     * Subscribes to the user's interests stream and keeps only its first two emissions, storing
     * each one in signedInUserTags; a null data field is stored as an empty list.
     */
    fun getSignedInUserTags() {
        this.tagRepo
            .getInterestsForUserRX(this.userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .take(2)
            .subscribe { interests ->
                state = state.copy(signedInUserTags = interests.data ?: emptyList())
            }
    }

    /**
     * Rebuilds the grid from the server. For example, a response [A, B, C] in which only B has
     * comments gives swlmListStateList [A, B, C, bottom card], youLikedCount 3, and
     * fullListOfNotesAndBoosts holding B's first comment. Both a failed response and a thrown
     * error show the error view, and every outcome hides the loader.
     */
    fun getYouLikedList(shouldResetListToBeginning: Boolean = false) {
        Single.fromCallable {
            val youLikedResponse: Response<List<PotentialMatch>> =
                this.userRepo.getYouLikedList(this.userId, false)
            youLikedResponse
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ youLikedResponse: Response<List<PotentialMatch>> ->
                if (youLikedResponse is Response.Success) {
                    val fullAdmirerList: ArrayList<SWLMListState> = arrayListOf()
                    val youLiked = youLikedResponse.data.toArrayList()

                    // Cleared before the emptiness check, so that a success after an earlier
                    // failure hides the error view in both branches.
                    state = state.copy(errorIsVisible = false)

                    // An empty response shows the out-of-profiles card and leaves the previous
                    // list, the count and shouldResetToTop untouched.
                    if (youLiked.isEmpty()) {
                        showSeeWhoLikesMeOutOfProfiles()
                    } else {
                        // Counts every returned entry, duplicates included, because addAdmirers
                        // drops repeated ids only afterwards.
                        state = state.copy(youLikedCount = youLiked.size)

                        Timber.i("blueCow both api calls succeeded. List Size: ${youLiked.size}")

                        // fullAdmirerList starts empty here, so addAdmirers removes duplicates
                        // only within this response.
                        addAdmirers(youLiked, fullAdmirerList)

                        // The response replaces the entries already in state, and the bottom
                        // card is added last.
                        val finalMatchesList = arrayListOf<SWLMListState>().apply {
                            addAll(fullAdmirerList)
                        }
                        addBottomCard(finalMatchesList)

                        state = state.copy(swlmListStateList = finalMatchesList)

                        // Passing false also clears a reset that an earlier call left pending.
                        resetListToStartPosition(shouldResetListToBeginning)
                    }
                } else {
                    // A non-success response keeps the current list and only shows the error view.
                    state = state.copy(errorIsVisible = true)

                    resetListToStartPosition(shouldResetListToBeginning)
                }

                hideLoader()
            }, {
                // A thrown error is handled the same way as an unsuccessful response.
                Timber.e(it)
                state = state.copy(errorIsVisible = true)
                resetListToStartPosition(shouldResetListToBeginning)
                hideLoader()
            })
    }

    /**
     * Uses the cached tags and shared-traits count when the cache holds this admirer's id. For
     * example, an entry ((tags), 4) gives an item with count 4 and those tags; without an entry
     * the item gets count 0 and no tags argument. Each item's click lambda captures the admirer
     * and calls expandProfile.
     */
    private fun addFullAdmirer(listToAddTo: ArrayList<SWLMListState>, admirer: PotentialMatch) {
        if (state.tagsAndSharedTraitsCache.containsKey(admirer.id)) {
            state.tagsAndSharedTraitsCache[admirer.id]?.let { tagsAndSharedTraitsCacheEntry ->
                val sharedTraitsCount = tagsAndSharedTraitsCacheEntry.second
                val tags = tagsAndSharedTraitsCacheEntry.first
                listToAddTo.add(
                    FullAdmirerItem(
                        { expandProfile(admirer) },
                        admirer,
                        sharedTraitsCount,
                        false,
                        tags
                    )
                )
            }
        } else {
            listToAddTo.add(
                FullAdmirerItem({ expandProfile(admirer) }, admirer, 0, false)
            )
        }
    }

    /**
     * Builds a FullAdmirerItem for each admirer. For each admirer that has comments, only the
     * first one is added to fullListOfNotesAndBoosts, which is rebuilt from these admirers.
     */
    private fun addAdmirers(
        listOfAdmirers: ArrayList<PotentialMatch>,
        listToAddTo: ArrayList<SWLMListState>
    ) {

        val newListOfNotesAndBoosts = arrayListOf<Comment>()

        // When an id repeats in the response, only the first occurrence gets an item, but every
        // occurrence still adds its first comment.
        listOfAdmirers.forEach { admirer ->
            val matchType = listToAddTo.firstOrNull { s ->
                (s is FullAdmirerItem
                        && s.admirer?.id == admirer.id)
            }
            if (matchType == null) {
                addFullAdmirer(listToAddTo, admirer)
            }
            if (admirer.comments.isNotNullOrEmpty()) {
                admirer.comments?.first()?.let { comment ->
                    newListOfNotesAndBoosts.add(comment)
                }
            }
        }
        // Replaces the notes list instead of merging into it, so notes from admirers missing from
        // this response are dropped.
        state = state.copy(fullListOfNotesAndBoosts = newListOfNotesAndBoosts)
    }

    /**
     * Looks up the admirer's current item in state instead of the item that built the click
     * lambda, so it picks up tags and counts set later by updateTags or updateSharedTraits. If
     * that item has since been removed, nothing is posted.
     */
    private fun expandProfile(
        admirer: PotentialMatch
    ) {
        Analytics.track("did_tap_you_liked_profile", AnalyticsTrackerSelector.FIREBASE)
        val admirerState = state.swlmListStateList.firstOrNull { s ->
            s is FullAdmirerItem && s.admirer?.id == admirer.id
        }
        val fullAdmirerItem = admirerState as FullAdmirerItem?
        if (fullAdmirerItem != null) {
            addExpandProfile(
                ExpandProfile(
                    admirer,
                    false,
                    fullAdmirerItem.tags,
                    fullAdmirerItem.sharedTraitsCount
                )
            )
        }
    }

    private fun addBottomCard(
        listToAddTo: ArrayList<SWLMListState>
    ) {
        bottomItem?.let { listToAddTo.add(it) }
    }

    /**
     * Stores the flag as given; the setter republishes it only when it differs from the value last
     * pushed.
     */
    private fun resetListToStartPosition(shouldResetListToBeginning: Boolean) {
        state = state.copy(shouldResetToTop = shouldResetListToBeginning)
    }

    fun turnOffShouldResetToTop() {
        state = state.copy(shouldResetToTop = false)
    }

    /**
     * Removes only the first item whose admirer id matches; when nothing matches, state is not
     * reassigned and nothing is republished.
     */
    fun removeAdmirer(admirer: PotentialMatch) {

        val admirerState = this.state.swlmListStateList.firstOrNull { s ->
            s is FullAdmirerItem && s.admirer?.id == admirer.id
        }

        if (admirerState != null) {

            val stateIndex = this.state.swlmListStateList.indexOf(admirerState)
            val newSWLMList = this.state.swlmListStateList.toArrayList()
            newSWLMList.removeAt(stateIndex)

            this.state = this.state.copy(
                swlmListStateList = newSWLMList.toList()
            )
        }
    }

    /**
     * Inserts the restored profile at index 0 with count 0 and no tags, without looking in the
     * cache.
     */
    private fun addAdmirer(admirer: PotentialMatch) {
        val newList = state.swlmListStateList.toArrayList()
        val admirerItem = FullAdmirerItem({ expandProfile(admirer) }, admirer, 0, false)
        newList.add(0, admirerItem)
        state = state.copy(swlmListStateList = newList.toList())
    }

    /**
     * Remembers every argument even when potentialMatch is null, but posts an OpenActionSheet only
     * for a non-null match, always with the YOU_LIKED sheet state.
     */
    fun openActionSheet(
        type: PaywallConfigurationEnum?,
        media: CommentModalMedia?,
        potentialMatch: PotentialMatch?,
        gender: Gender,
        commentModalState: CommentModalState?
    ) {
        currentGender = gender
        currentPotentialMatch = potentialMatch
        currentType = type
        currentMedia = media
        potentialMatch?.let { potential ->
            addOpenActionSheet(
                OpenActionSheet(
                    media,
                    gender,
                    ActionSheetState.YOU_LIKED,
                    commentModalState,
                    potential,
                    type
                )
            )
        }
    }

    /**
     * Reopens the sheet with the remembered arguments in NOTE state; if no match was ever
     * remembered, nothing is posted.
     */
    fun onNotePurchaseSuccess() {
        openActionSheet(
            currentType,
            currentMedia,
            currentPotentialMatch,
            currentGender,
            CommentModalState.NOTE
        )
    }

    /**
     * Same as onNotePurchaseSuccess, but reopens the sheet in BOOST state.
     */
    fun onBoostPurchaseSuccess() {
        openActionSheet(
            currentType,
            currentMedia,
            currentPotentialMatch,
            currentGender,
            CommentModalState.BOOST
        )
    }

    /**
     * The state parameter shadows the property, and inside apply "this" is the fragment, so the
     * assignments below configure the fragment. A null first name or id becomes an empty string,
     * and commentMedia is set only when media is non-null.
     */
    fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch,
        fragmentManager: FragmentManager
    ) {
        val commentModalDialogFragment = CommentModalDialogFragment.newInstance()
        commentModalDialogFragment.apply {
            this.gender = gender
            this.state = state
            this.isSWLM = true
            this.firstNameString = potentialMatch.firstName ?: ""
            // Sends the fragment's callbacks, such as likeAfterSendingComment, back to this view
            // model.
            this.interactor = this@YouLikedViewModel
            this.isReopening = false
            this.potentialMatchUserId = potentialMatch.id ?: ""
            media?.let { m ->
                this.commentMedia = m
            }
            show(fragmentManager, "comment_modal")
        }
    }

    override fun alertAboutUserFragmentThatSendNoteHasClosed() {
        // do nothing
    }

    override fun openReminder(
        type: PaywallConfigurationEnum?,
        count: String?,
        commentMedia: CommentModalMedia?,
        comment: Comment?
    ) {
        // do nothing
    }

    /**
     * Works from the last posted LiveData values rather than from state, so it changes nothing if
     * the list channel was never posted. For example, notes [c for B] plus a new comment for B
     * become [new for B], while a new comment for D gives [c for B, new for D].
     */
    override fun likeAfterSendingComment(
        comment: Comment?,
        wasNoteOrBoost: Boolean,
        potentialMatchId: String?
    ) {
        if (comment == null || potentialMatchId == null) return

        // Sets commenteeId so that the later match by commenteeId finds this admirer's earlier
        // note.
        val newComment: Comment = comment.copy(commenteeId = potentialMatchId)
        val stateList = this.swlmList.value?.value?.toArrayList()
        stateList?.let {
            val admirerStateWhoReceivedComment =
                stateList.firstOrNull { s ->
                    s is FullAdmirerItem && s.admirer?.id == potentialMatchId
                } as FullAdmirerItem?

            admirerStateWhoReceivedComment?.let { admirer ->
                admirer.admirer?.comments = listOf(newComment)

                // The matched item's PotentialMatch was changed in place above, so the same object
                // is written back at its own index.
                val admirerIndex = stateList.indexOf(admirer)
                stateList[admirerIndex] = admirer

                // If gridState was never posted, grid stays null; then only the list and notes
                // channels are updated, and state is not reassigned.
                var grid: State? =
                    this.gridState.value?.value?.copy(swlmListStateList = stateList)
                val commentsList = this.commentsHashMap.value?.value?.toArrayList()
                commentsList?.let {
                    val existingComment =
                        commentsList.firstOrNull { c -> c.commenteeId == newComment.commenteeId }
                    if (existingComment != null) {
                        commentsList.remove(existingComment)
                    }
                    commentsList.add(newComment)
                    addCommentHashMap(commentsList)
                    grid = grid?.copy(fullListOfNotesAndBoosts = commentsList)
                }

                addList(stateList)

                // Assigning state runs the setter, which already calls addState, so the explicit
                // addState posts the same snapshot once more.
                grid?.let {
                    this.state = it
                    addState(it)
                }
            }
        }
    }

    // Fetches the signed in user's last normal swipe and, if there is one, brings that profile back.
    fun getLastSwipeAndDoubleTake(context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        // A call made while gettingLastSwipe is true returns at once, without showing the loader.
        if (!gettingLastSwipe) {
            gettingLastSwipe = true
            // Logs the lastSwipeMatchUserId left over from before this fetch, because the response
            // has not arrived yet.
            Timber.i("lastSwipeMatchUserId: %s", state.lastSwipeMatchUserId)
            showLoader()

            Single.fromCallable {
                userRepo.getLastSwipeNormal(null)
            }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {
                        val model = response.data
                        lastMatch = model.potentialMatch
                        hasMoreUndosAvailable = model.moreUndosAvailable
                        val connection = model.connection
                        // Records the returned connection by match user id and exposes that id as
                        // lastSwipeMatchUserId; a null connection leaves both unchanged.
                        if (connection != null) {
                            connectionMap.put(connection.matchUserId, connection)
                            state = state.copy(lastSwipeMatchUserId = connection.matchUserId)
                        }

                        // Without a last swipe there is nothing left to bring back
                        if (lastMatch != null) {
                            hideLoader()
                            sendDoubleTakeEvent(context, vm, chatListViewModel)
                        } else {
                            gettingLastSwipe = false
                            hideLoader()
                            onNoLastSwipeLeft()
                        }
                    } else {
                        gettingLastSwipe = false
                        hideLoader()
                        onGetLastSwipeFail(context, vm, chatListViewModel)
                    }
                }, {
                    gettingLastSwipe = false
                    hideLoader()
                    Timber.e(it)
                    onGetLastSwipeFail(context, vm, chatListViewModel)
                })
        }
    }

    /**
     * A profile cached by swipeDownAction is restored at once without a network call; otherwise
     * the last swipe is fetched from the server first.
     */
    fun undoLastAction(context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        // NOTE: Reset lastMatch to null after double take has been digested
        if (hasLastMatch()) {
            sendDoubleTakeEvent(context, vm, chatListViewModel)
        } else {
            getLastSwipeAndDoubleTake(context, vm, chatListViewModel)
        }
    }

    /**
     * Builds a SUCCESS event locally, so onDoubleTakeEvent takes its restore branch whenever
     * lastMatch is set.
     */
    private fun sendDoubleTakeEvent(context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        val event = DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS)
        onDoubleTakeEvent(event, context, vm, chatListViewModel)
    }

    /**
     * Restore order: turn off undo in state and on the vm's undo channel, hide out-of-profiles,
     * post a like for the profile, and put it at the top of the grid. It then adds the profile
     * back to the repository's liked-me list, clears lastMatch so the next undo fetches from the
     * server, and releases gettingLastSwipe.
     */
    private fun onDoubleTakeEvent(event: DoubleTakeEvent, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        if (event.result == DoubleTakeEvent.STATUS.SUCCESS) {
            if (hasLastMatch()) {
                setCanUndo(false)
                // Runs the vm's addPremiumUndoEnabled through the context's runOnUiThread.
                context.runOnUiThread {
                    vm.addPremiumUndoEnabled(false)
                }
                hideSeeWhoLikesMeOutOfProfiles()
                val lastMatch: PotentialMatch? = this.lastMatch
                if (lastMatch != null) {
                    like(lastMatch, context, vm, chatListViewModel)
                    addAdmirer(lastMatch)
                    // Add the restored profile back to the liked me list
                    userRepo.addToLikedMeList(LikedMePotentialMatch(lastMatch))
                    if (hasLastMatch()) {
                        Timber.i("%s, user id %s, was just brought back", lastMatch.firstName, lastMatch.id)
                    }
                    this.lastMatch = null
                    Analytics.track("premium_double_take_digested")
                    gettingLastSwipe = false
                }
            }
        }
    }

    private fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    private fun setCanUndo(canUndo: Boolean) {
        state = state.copy(canUndo = canUndo)
    }

    /**
     * Handles only PROFILE items, and the cast below relies on that check. It posts the dislike,
     * turns on undo, stores the profile as lastMatch and removes it from the grid at once, before
     * the server answers.
     */
    private fun swipeDownAction(swipeItem: SwipeItem, vm: YouLikedViewModel, context: Context, chatListViewModel: ChatListViewModel) {
        if (swipeItem.type == Type.PROFILE) {
            Analytics.track("swipe_down")
            val psi: ProfileSwipeItem = swipeItem as ProfileSwipeItem
            this.user?.let {
                Timber.i(
                    "%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                    it.firstName ?: "no first name",
                    this.userId,
                    psi.name,
                    psi.profileId
                )
            } ?: run {
                Timber.i("signed in User is null when trying to swipe down")
            }
            // Posts the connection with liked set to false.
            postConnection(psi.profileId, false, swipeItem, psi, context, vm, chatListViewModel)
            setCanUndo(true)
            vm.addPremiumUndoEnabled(true)
            psi.potentialMatch?.let { potentialMatch ->
                this.lastMatch = potentialMatch
                removeAdmirer(potentialMatch)
            }
        }
    }

    /**
     * Posts a like but leaves the grid and the undo state alone; the repository and cache clean-up
     * waits for doPostSwipe after a successful post.
     */
    private fun swipeUpAction(swipeItem: SwipeItem, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        if (swipeItem.type == Type.PROFILE) {
            Analytics.track("swipe_up")
            val psi: ProfileSwipeItem = swipeItem as ProfileSwipeItem
            this.user?.let {
                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                    it.firstName ?: "no name found",
                    this.userId,
                    psi.name,
                    psi.profileId
                )
            } ?: run {
                Timber.i("signed in User is null when trying to swipe up")
            }
            postConnection(psi.profileId, true, swipeItem, psi, context, vm, chatListViewModel)
        }
    }

    /**
     * Both handlers switch to the UI thread and pass the outcome to handleSwipeOff as
     * postConnectionSuccess.
     */
    private fun handlePostConnectionFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, context: Context, chatListViewModel: ChatListViewModel, vm: YouLikedViewModel) {
        context.runOnUiThread {
            this@YouLikedViewModel.handleSwipeOff(liked, swipeItem, psi, false, context, chatListViewModel, vm)
        }
    }

    private fun handlePostConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, context: Context, chatListViewModel: ChatListViewModel, vm: YouLikedViewModel) {
        context.runOnUiThread {
            this@YouLikedViewModel.handleSwipeOff(liked, swipeItem, psi, true, context, chatListViewModel, vm)
        }
    }

    /**
     * Builds the ConnectionModel from the signed-in userId, the swiped profile's id and the liked
     * flag.
     */
    private fun postConnection(matchUserId: String, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        postConnectionAPI(ConnectionModel(userId, matchUserId, liked), liked, swipeItem, psi, context, vm, chatListViewModel)
    }

    /**
     * Only Response.Success counts as success; Response.Error.OtherError, any other response and a
     * thrown error all go to the failure handler.
     */
    fun postConnectionAPI(model: ConnectionModel, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        Single.fromCallable {
            userRepo.postConnection(model)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response: Response<ConnectionModel> ->
                if (response is Response.Success) {
                    handlePostConnectionSuccess(liked, swipeItem, psi, context, chatListViewModel, vm)
                } else if (response is Response.Error.OtherError) {
                    handlePostConnectionFail(liked, swipeItem, psi, context, chatListViewModel, vm)
                } else {
                    handlePostConnectionFail(liked, swipeItem, psi, context, chatListViewModel, vm)
                }
            }, {
                handlePostConnectionFail(liked, swipeItem, psi, context, chatListViewModel, vm)
                Timber.e(it)
            })
    }

    /**
     * Only a successful post leads on to doPostSwipe.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean,
        context: Context,
        chatListViewModel: ChatListViewModel,
        vm: YouLikedViewModel
    ) {
        context.runOnUiThread {
            if (postConnectionSuccess) {
                doPostSwipe(psi.potentialMatch, psi.profileId, chatListViewModel, vm)
            }
        }
    }

    // Removes the swiped profile from the liked me list and the tags cache after a swipe.
    private fun doPostSwipe(match: PotentialMatch?, matchId: String?, chatListViewModel: ChatListViewModel, vm: YouLikedViewModel) {
        // When the chat list is previewing the same user, it is told to reload its liked-me count;
        // a null match falls back to removing matchId from the liked-me list.
        match?.let {
            this.userRepo.removeFromLikedMeList(it.id ?: "")
            val chatLikeMePreviewUserId = chatListViewModel.likeMePreviewUserId.value
            if (chatLikeMePreviewUserId != null) {
                if (it.id == chatLikeMePreviewUserId) {
                    chatListViewModel.setShouldReloadLikedMeCount(true)
                }
            }
        } ?: run {
            matchId?.let {
                this.userRepo.removeFromLikedMeList(it)
            }
        }
        val resolvedUserId = match?.let {
            match.id
        } ?: matchId

        removeSharedTraitsAndTagsFromCache(resolvedUserId ?: "")
        // Check to see if we should no longer display the full list and put in the out of profiles card
        val state = vm.swlmList.value?.value
        // Reads the vm's posted list snapshot. For example, after the last admirer is disliked the
        // list is [bottom card], which has size 1 and an ExplanationItem first, so the
        // out-of-profiles card is shown.
        state?.let { swlmList ->
            val isOnBottomCard = swlmList.size == 1 && swlmList.first() is ExplanationItem
            if (isOnBottomCard) {
                showSeeWhoLikesMeOutOfProfiles()
            }
        }
    }

    /**
     * Both like and dislike set hasLiked to true; only signedInUserHasLiked differs, and each
     * chooses swipe up (like) or swipe down (dislike).
     */
    private fun like(admirer: PotentialMatch, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        val swipeItem = getProfileSwipeItem(match = admirer, signedInUserHasLiked = true, hasLiked = true)
        swipeUpAction(swipeItem, context, vm, chatListViewModel)
    }

    fun dislike(admirer: PotentialMatch, context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        val swipeItem = getProfileSwipeItem(match = admirer, signedInUserHasLiked = false, hasLiked = true)
        swipeDownAction(swipeItem, vm, context, chatListViewModel)
    }

    /**
     * map is the shared cache instance and is changed in place; the copy only republishes the
     * snapshot through the setter.
     */
    private fun removeSharedTraitsAndTagsFromCache(userId: String) {
        val map = state.tagsAndSharedTraitsCache
        if (map.containsKey(userId)) {
            map.remove(userId)
        }
        state = state.copy(tagsAndSharedTraitsCache = map)
    }

    /**
     * Replaces the matching item with a copy that holds the new tags; an id not in the grid is
     * ignored. The cache is not touched, so the tags come back after a reload only if
     * addSharedTraitsAndTagsToCache stored them too.
     */
    fun updateTags(tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, userId: String) {
        val fullAdmirerItem = state.swlmListStateList.firstOrNull { s ->
            s is FullAdmirerItem && s.admirer?.id == userId
        } as FullAdmirerItem?

        fullAdmirerItem?.let { admirer ->
            val indexToUpdate = state.swlmListStateList.indexOf(admirer)
            val swlmListStateList = state.swlmListStateList.toArrayList()
            val item = admirer.copy(tags = tags)
            swlmListStateList[indexToUpdate] = item
            state = state.copy(swlmListStateList = swlmListStateList.toList())
        }
    }

    /**
     * Works like updateTags but sets sharedTraitsCount instead; it also leaves the cache alone.
     */
    fun updateSharedTraits(sharedTraits: Int, userId: String) {
        val fullAdmirerItem = state.swlmListStateList.firstOrNull { s ->
            s is FullAdmirerItem && s.admirer?.id == userId
        } as FullAdmirerItem?

        fullAdmirerItem?.let { admirer ->
            val indexToUpdate = state.swlmListStateList.indexOf(admirer)
            val swlmListStateList = state.swlmListStateList.toArrayList()
            val item = admirer.copy(sharedTraitsCount = sharedTraits)
            swlmListStateList[indexToUpdate] = item
            state = state.copy(swlmListStateList = swlmListStateList.toList())
        }
    }

    /**
     * Stores Pair(tags, sharedTraits) under userId and overwrites any earlier entry; for example,
     * a count of 3 stores Pair(tags, 3). The shared map is changed in place.
     */
    fun addSharedTraitsAndTagsToCache(
        userId: String,
        sharedTraits: Int,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>
    ) {
        val map = state.tagsAndSharedTraitsCache
        val pair = Pair(first = tags, second = sharedTraits)
        map[userId] = pair
        state = state.copy(tagsAndSharedTraitsCache = map)
    }

    /**
     * The setter also hides the loader whenever this card is shown while the loader is visible.
     */
    fun showSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = true)
    }

    private fun hideSeeWhoLikesMeOutOfProfiles() {
        state = state.copy(outOfProfilesIsVisible = false)
    }

    private fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    /**
     * Both the OK button and a dismissal set State.dialog to null; the dialog itself reaches the
     * view through addDialog.
     */
    private fun onNoLastSwipeLeft() {
        val alertDialog = AlertDialog(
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

        addDialog(alertDialog)
    }

    /**
     * Retry calls getLastSwipeAndDoubleTake again; each failure path has already cleared
     * gettingLastSwipe, so the retry is not blocked.
     */
    private fun onGetLastSwipeFail(context: Context, vm: YouLikedViewModel, chatListViewModel: ChatListViewModel) {
        val alertDialog = AlertDialog(
            title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.get_last_swipe_error_message),
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = {
                getLastSwipeAndDoubleTake(context, vm, chatListViewModel)
            },
            negativeText = res.getString(R.string.actions_cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        )

        addDialog(alertDialog)
    }

    /**
     * Each channel below pairs a lazily created MutableLiveData with one MutableState holder. The
     * holder's value is set at once, then the same holder is posted again, so observers always
     * receive one object and read its latest value.
     */
    private val dialogItem: MutableLiveData<MutableState<AlertDialog?>> by lazy {
        MutableLiveData<MutableState<AlertDialog?>>()
    }

    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(value = null)

    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    /**
     * postValue may be called from any thread; observers are notified on the main thread later,
     * and several posts made before that notification are delivered only once.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    /**
     * Open action sheet
     */
    private val openActionSheetItems: MutableLiveData<MutableState<OpenActionSheet?>> by lazy {
        MutableLiveData<MutableState<OpenActionSheet?>>()
    }

    private val openActionSheetItemImpl: MutableState<OpenActionSheet?> =
        mutableStateOf(value = null)

    val openActionSheet: LiveData<MutableState<OpenActionSheet?>>
        get() = openActionSheetItems

    /**
     * Called by openActionSheet; a null item empties the holder.
     */
    fun addOpenActionSheet(item: OpenActionSheet?) {
        openActionSheetItemImpl.value = item
        openActionSheetItems.postValue(openActionSheetItemImpl)
    }

    /**
     * Back to swiping
     */
    private val backToSwipingItems: MutableLiveData<MutableState<BackToSwiping?>> by lazy {
        MutableLiveData<MutableState<BackToSwiping?>>()
    }

    private val backToSwipingItemImpl: MutableState<BackToSwiping?> = mutableStateOf(value = null)

    val backToSwiping: LiveData<MutableState<BackToSwiping?>>
        get() = backToSwipingItems

    fun addBackToSwiping(item: BackToSwiping?) {
        backToSwipingItemImpl.value = item
        backToSwipingItems.postValue(backToSwipingItemImpl)
    }

    /**
     * Persistent Badge count
     */
    private val persistentSWLMBadgeCountItems: MutableLiveData<MutableState<PersistentSWLMBadgeCount?>> by lazy {
        MutableLiveData<MutableState<PersistentSWLMBadgeCount?>>()
    }

    private val persistentSWLMBadgeCountItemImpl: MutableState<PersistentSWLMBadgeCount?> =
        mutableStateOf(value = null)

    val persistentSWLMBadgeCount: LiveData<MutableState<PersistentSWLMBadgeCount?>>
        get() = persistentSWLMBadgeCountItems

    fun addPersistentSWLMBadgeCount(item: PersistentSWLMBadgeCount?) {
        persistentSWLMBadgeCountItemImpl.value = item
        persistentSWLMBadgeCountItems.postValue(persistentSWLMBadgeCountItemImpl)
    }

    /**
     * Give feedback
     */
    private val giveFeedbackItems: MutableLiveData<MutableState<GiveFeedBack?>> by lazy {
        MutableLiveData<MutableState<GiveFeedBack?>>()
    }

    private val giveFeedbackItemImpl: MutableState<GiveFeedBack?> = mutableStateOf(value = null)

    val giveFeedback: LiveData<MutableState<GiveFeedBack?>>
        get() = giveFeedbackItems

    /**
     * Posted by the bottom card's click handler that init sets up.
     */
    fun addGiveFeedBack(item: GiveFeedBack?) {
        giveFeedbackItemImpl.value = item
        giveFeedbackItems.postValue(giveFeedbackItemImpl)
    }

    /**
     * Expand profile dialog
     */
    private val expandProfileItems: MutableLiveData<MutableState<ExpandProfile?>> by lazy {
        MutableLiveData<MutableState<ExpandProfile?>>()
    }

    private val expandProfileItemImpl: MutableState<ExpandProfile?> = mutableStateOf(null)

    val expandProfile: LiveData<MutableState<ExpandProfile?>>
        get() = expandProfileItems

    /**
     * Posted by expandProfile with the item's latest tags and shared-traits count.
     */
    fun addExpandProfile(item: ExpandProfile?) {
        expandProfileItemImpl.value = item
        expandProfileItems.postValue(expandProfileItemImpl)
    }

    /**
     * Grid state
     */
    private val stateItems: MutableLiveData<MutableState<State?>> by lazy {
        MutableLiveData<MutableState<State?>>()
    }

    /**
     * Every assignment posts the whole snapshot, then pushes each derived value only when it
     * differs from the last one pushed. Before a channel is first delivered its LiveData value is
     * null, so the first assignment pushes everything. After that the comparison reads the holder,
     * which the add methods update at once.
     */
    var state: State = State()
        set(value) {
            field = value
            // Fields without their own channel, such as youLikedCount, canUndo, dialog and
            // signedInUserTags, reach the view only through this post.
            addState(field)
            if (this.loaderIsVisible.value?.value != field.loaderIsVisible) {
                addLoaderIsVisible(field.loaderIsVisible)
            }
            if (this.outOfProfilesIsVisible.value?.value != field.outOfProfilesIsVisible) {
                addOutOfProfilesIsVisible(field.outOfProfilesIsVisible)
            }
            if (this.commentsHashMap.value?.value != field.fullListOfNotesAndBoosts) {
                addCommentHashMap(field.fullListOfNotesAndBoosts)
            }
            if (this.errorIsVisible.value?.value != field.errorIsVisible) {
                addErrorIsVisible(field.errorIsVisible)
            }
            if (this.shouldResetToTop.value?.value != field.shouldResetToTop) {
                addShouldResetToTop(field.shouldResetToTop)
            }
            if (this.swlmList.value?.value != field.swlmListStateList) {
                addList(field.swlmListStateList)
            }
            // If the out-of-profiles card is shown while the loader is visible, hideLoader
            // reassigns state once more; the nested setter then sees the loader hidden and does
            // not recurse again.
            if (field.outOfProfilesIsVisible) {
                if (field.loaderIsVisible) {
                    hideLoader()
                }
            }
        }

    private val stateItemImpl: MutableState<State?> = mutableStateOf(value = null)

    val gridState: LiveData<MutableState<State?>>
        get() = stateItems

    /**
     * Called by the setter on each assignment and directly by likeAfterSendingComment.
     */
    fun addState(state: State) {
        stateItemImpl.value = state
        stateItems.postValue(stateItemImpl)
    }

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> by lazy {
        MutableLiveData<MutableState<Boolean>>()
    }

    /**
     * Starts as true, matching State's default of showing the loader.
     */
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(value = true)

    val loaderIsVisible: LiveData<MutableState<Boolean>>
        get() = loaderIsVisibleItem

    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    private val outOfProfilesIsVisibleItem: MutableLiveData<MutableState<Boolean>> by lazy {
        MutableLiveData<MutableState<Boolean>>()
    }

    private val outOfProfilesIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(value = false)

    val outOfProfilesIsVisible: LiveData<MutableState<Boolean>>
        get() = outOfProfilesIsVisibleItem

    fun addOutOfProfilesIsVisible(item: Boolean) {
        outOfProfilesIsVisibleItemImpl.value = item
        outOfProfilesIsVisibleItem.postValue(outOfProfilesIsVisibleItemImpl)
    }

    private val errorIsVisibleItem: MutableLiveData<MutableState<Boolean>> by lazy {
        MutableLiveData<MutableState<Boolean>>()
    }

    private val errorIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(value = false)

    val errorIsVisible: LiveData<MutableState<Boolean>>
        get() = errorIsVisibleItem

    fun addErrorIsVisible(item: Boolean) {
        errorIsVisibleItemImpl.value = item
        errorIsVisibleItem.postValue(errorIsVisibleItemImpl)
    }

    private val shouldResetToTopItem: MutableLiveData<MutableState<Boolean>> by lazy {
        MutableLiveData<MutableState<Boolean>>()
    }

    private val shouldResetToTopItemImpl: MutableState<Boolean> = mutableStateOf(value = false)

    val shouldResetToTop: LiveData<MutableState<Boolean>>
        get() = shouldResetToTopItem

    fun addShouldResetToTop(item: Boolean) {
        shouldResetToTopItemImpl.value = item
        shouldResetToTopItem.postValue(shouldResetToTopItemImpl)
    }

    private val swlmListItem: MutableLiveData<MutableState<List<SWLMListState>>> by lazy {
        MutableLiveData<MutableState<List<SWLMListState>>>()
    }

    private val swlmListItemImpl: MutableState<List<SWLMListState>> =
        mutableStateOf(value = emptyList())

    val swlmList: LiveData<MutableState<List<SWLMListState>>>
        get() = swlmListItem

    fun addList(item: List<SWLMListState>) {
        swlmListItemImpl.value = item
        swlmListItem.postValue(swlmListItemImpl)
    }

    private var _scrollPositionMap = MutableLiveData<Map<String, ScrollPosition>>().apply {
        value = mutableMapOf()
    }

    /**
     * Replaces both the backing LiveData and the exposed one with a new instance, so observers
     * still attached to the old scrollPositionMap never see this map. Setting value directly
     * requires the main thread.
     */
    fun setScrollMap(map: Map<String, ScrollPosition>?) {
        _scrollPositionMap = MutableLiveData()
        this._scrollPositionMap.value = map
        scrollPositionMap = _scrollPositionMap
    }

    /**
     * Declared after _scrollPositionMap, so it starts out pointing at that first instance.
     */
    var scrollPositionMap: LiveData<Map<String, ScrollPosition>> = _scrollPositionMap

    /**
     * Undo button
     */
    private val undoEnabledItem: MutableLiveData<MutableState<Boolean>> by lazy {
        MutableLiveData<MutableState<Boolean>>()
    }

    private val undoEnabledItemImpl: MutableState<Boolean> = mutableStateOf(value = false)

    val undoEnabled: LiveData<MutableState<Boolean>>
        get() = undoEnabledItem

    /**
     * Called through the vm parameter: swipeDownAction turns undo on, and onDoubleTakeEvent turns
     * it off again.
     */
    fun addPremiumUndoEnabled(enabled: Boolean) {
        undoEnabledItemImpl.value = enabled
        undoEnabledItem.postValue(undoEnabledItemImpl)
    }

    /**
     * Hashmap that shows comments list
     */
    private val commentsHashMapItem: MutableLiveData<MutableState<List<Comment>>> by lazy {
        MutableLiveData<MutableState<List<Comment>>>()
    }

    private val commentsHashMapItemImpl: MutableState<List<Comment>> =
        mutableStateOf(value = emptyList())

    val commentsHashMap: LiveData<MutableState<List<Comment>>>
        get() = commentsHashMapItem

    /**
     * The setter calls this when fullListOfNotesAndBoosts changes, and likeAfterSendingComment
     * calls it directly with its merged list.
     */
    fun addCommentHashMap(list: List<Comment>) {
        commentsHashMapItemImpl.value = list
        commentsHashMapItem.postValue(commentsHashMapItemImpl)
    }
}
