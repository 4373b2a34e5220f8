/*
 * Loads the profiles the signed-in user has liked and shows them as admirer cards followed by one
 * explanation card. It also lets the user dislike a card, undo the last dislike, and open action
 * sheets and comment modals for a profile. All screen data lives in one immutable State. Every
 * assignment to `state` runs its setter, which republishes the whole State and pushes each changed
 * field into its own Compose MutableState wrapped in LiveData. Repository calls run on the IO
 * scheduler and their results are applied on the UI scheduler, so state changes happen on the main
 * thread. Undo depends on order: a dislike stores lastMatch, and a later undo likes that profile
 * again and puts its card back at the top.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.getConnectionModel
import com.prilaren.getProfileSwipeItem
import com.prilaren.runOnUiThreadUtil
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.api.repos.ChatRepository
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.commentModal.CommentModalDialogFragment
import com.prilaren.commentModal.CommentModalInteractor
import com.prilaren.commentModal.sendCommnet.ComposeCommentModalDialogFragment
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.dataobjects.ExpandProfileSWLM
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.OpenActionSheet
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.di.Injection
import com.prilaren.helper.abTests.getActionListRemovedEnabled
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.sharedAlerts.getOnSuspendedAlert
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Also acts as the CommentModalInteractor for every modal it opens, so a sent comment comes back
 * through likeAfterSendingComment.
 */
class LikeHistoryViewModel : ViewModel(), CommentModalInteractor {
    /**
     * Injection.inject in init fills all of these; reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var chatRepo: ChatRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var tagRepo: TagRepository

    /**
     * Read once from preferences in init and never refreshed; if the key is missing it stays "",
     * and every repository call then passes "".
     */
    var userId = ""
    /**
     * Stays null until subscribeToUser gets a Success, and stays null for good on any other
     * result; the swipe actions only use it for logging and check it first.
     */
    var user: User? = null

    val saveMap: MutableMap<String, ScrollPosition> = mutableMapOf()
    /**
     * Keyed by matchUserId and filled from the connection in a last-swipe response.
     */
    private val connectionMap = HashMap<String, ConnectionModel>()
    /**
     * The profile an undo would restore. A dislike sets it, and so does a last-swipe fetch;
     * onDoubleTakeEvent clears it once the profile is liked again.
     */
    private var lastMatch: PotentialMatch? = null
    /**
     * Blocks a second last-swipe fetch while one is running. Every failure path resets it, and so
     * does a finished double take, so the retry dialog can start a new fetch.
     */
    private var gettingLastSwipe: Boolean = false
    /**
     * Copied from each successful last-swipe response.
     */
    private var hasMoreUndosAvailable = false

    /**
     * These four keep the arguments of the last openActionSheet call, so the purchase-success
     * callbacks can reopen the same sheet with a different CommentModalState.
     */
    private var currentMedia: CommentModalMedia? = null
    private var currentPotentialMatch: PotentialMatch? = null
    private var currentType: PaywallConfigurationEnum? = null
    private var currentGender: Gender = Gender.MALE

    var likeHistoryIsOpen = false
    /**
     * Built once in init and appended after each loaded batch of cards.
     */
    private var bottomItem : ExplanationItem? = null

    /**
     * Each published value uses three fields: a private MutableLiveData, its public LiveData view,
     * and one MutableState instance that is reused. The matching add* function writes the
     * MutableState and then posts that same instance, so a composable holding it sees new values
     * through snapshot state.
     */
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    val dialog: LiveData<MutableState<AlertDialog?>> = dialogItem
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)

    private val openActionSheetItems = MutableLiveData<MutableState<OpenActionSheet?>>()
    val openActionSheet: LiveData<MutableState<OpenActionSheet?>> = openActionSheetItems
    private val openActionSheetItemImpl = mutableStateOf<OpenActionSheet?>(null)

    private val onClickActionItems = MutableLiveData<MutableState<ComposeActions?>>()
    val onClickAction: LiveData<MutableState<ComposeActions?>> = onClickActionItems
    private val onClickActionItemImpl = mutableStateOf<ComposeActions?>(null)

    private val expandProfileItems = MutableLiveData<MutableState<ExpandProfileSWLM?>>()
    val expandProfile: LiveData<MutableState<ExpandProfileSWLM?>> = expandProfileItems
    private val expandProfileItemImpl = mutableStateOf<ExpandProfileSWLM?>(null)

    private val stateItems = MutableLiveData<MutableState<State?>>()
    val gridState: LiveData<MutableState<State?>> = stateItems
    private val stateItemImpl = mutableStateOf<State?>(null)
    /**
     * Assigning a State republishes it whole through addState. It then updates each per-field
     * channel only when the State differs from what that channel holds. The list compares against
     * its MutableState, which updates at once; the others compare against LiveData values, which
     * postValue sets later.
     */
    var state: State = State()
        set(value) {
            field = value
            addState(value)
            if(loaderIsVisible.value?.value != state.loaderIsVisible) addLoaderIsVisible(state.loaderIsVisible)
            if(outOfProfilesIsVisible.value?.value != state.outOfProfilesIsVisible) addOutOfProfilesIsVisible(state.outOfProfilesIsVisible)
            if(commentsHashMap.value?.value != state.fullListOfNotesAndBoosts) addCommentHashMap(state.fullListOfNotesAndBoosts)
            if(errorIsVisible.value?.value != state.errorIsVisible) addErrorIsVisible(state.errorIsVisible)
            if(shouldResetToTop.value?.value != state.shouldResetToTop) addShouldResetToTop(state.shouldResetToTop)
            if(likeHistoryListItemImpl.value != state.swlmListStateList) addList(state.swlmListStateList)
            // Hiding the loader assigns `state` again and re-enters this setter. The new State has
            // loaderIsVisible false, so this branch is skipped the second time and the recursion
            // ends. Example: showSeeWhoLikesMeOutOfProfiles while loading posts both flags true,
            // then runs once more with the loader false.
            if(state.outOfProfilesIsVisible && state.loaderIsVisible){
                hideLoader()
            }
        }
    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    val loaderIsVisible: LiveData<MutableState<Boolean>> = loaderIsVisibleItem
    /**
     * Starts true to match State's default loaderIsVisible, so the loader shows before the first
     * load finishes.
     */
    private val loaderIsVisibleItemImpl = mutableStateOf(true)

    private val outOfProfilesIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    val outOfProfilesIsVisible: LiveData<MutableState<Boolean>> = outOfProfilesIsVisibleItem
    private val outOfProfilesIsVisibleItemImpl = mutableStateOf(false)

    private val errorIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    val errorIsVisible: LiveData<MutableState<Boolean>> = errorIsVisibleItem
    private val errorIsVisibleItemImpl = mutableStateOf(false)

    private val shouldResetToTopItem = MutableLiveData<MutableState<Boolean>>()
    val shouldResetToTop: LiveData<MutableState<Boolean>> = shouldResetToTopItem
    private val shouldResetToTopItemImpl = mutableStateOf(false)

    private val likeHistoryListItem = MutableLiveData<MutableState<List<SWLMListState>>>()
    val likeHistoryList: LiveData<MutableState<List<SWLMListState>>> = likeHistoryListItem
    private val likeHistoryListItemImpl = mutableStateOf<List<SWLMListState>>(listOf())

    /**
     * setScrollMap replaces this holder with a new MutableLiveData rather than setting a value on
     * it.
     */
    private var _scrollPositionMap: MutableLiveData<Map<String, ScrollPosition>> =
        MutableLiveData<Map<String, ScrollPosition>>().apply {
            value = LinkedHashMap<String, ScrollPosition>()
        }
    var scrollPositionMap: LiveData<Map<String, ScrollPosition>> = _scrollPositionMap

    private val undoEnabledItem = MutableLiveData<MutableState<Boolean>>()
    val undoEnabled: LiveData<MutableState<Boolean>> = undoEnabledItem
    private val undoEnabledItemImpl = mutableStateOf(false)

    private val commentsHashMapItem = MutableLiveData<MutableState<List<Comment>>>()
    val commentsHashMap: LiveData<MutableState<List<Comment>>> = commentsHashMapItem
    /**
     * Public, unlike the other backing states, so callers can read the current comments list
     * directly.
     */
    val commentsHashMapItemImpl = mutableStateOf<List<Comment>>(emptyList())

    /**
     * Injection has to run first, because the preference read and subscribeToUser both use
     * injected fields, and subscribeToUser needs userId already set.
     */
    init {
        Injection.inject(this)

        userId = pref.getString("user__id", "") ?: ""

        subscribeToUser()

        // The card's click posts GIVE_FEEDBACK through onClickAction; the two ids are string
        // resources shown on the card.
        bottomItem = ExplanationItem(TitleSubtitleItem(
                true,
                titleId = R.string.you_liked_showing_most_recent,
                subtitleId = R.string.you_liked_want_to_see_more
            )
        ) {
            addOnClickAction(ComposeActions.GIVE_FEEDBACK)
        }
    }

    /**
     * Loads again with the reset flag on, so the list is told to scroll back to its start.
     */
    fun reloadList(){
        Timber.i("orangeCow refreshList called")
        getYouLikedList(true)
    }

    /**
     * Fetches the signed-in user off the main thread. Only a Success is stored; every other
     * response leaves `user` as it was.
     */
    private fun subscribeToUser() {
        Single.fromCallable {
            val user = userRepo.getUserV2(userId)
            when (user) {
                is Response.Success -> {
                    this@LikeHistoryViewModel.user = user.data
                }

                else -> {
                }
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    /**
     * Takes at most two emissions and disposes the stream after the first Success, which it writes
     * into signedInUserTags. A non-success first emission is ignored and leaves room for one more.
     * Because observeOn delivers on the UI scheduler, the lambda runs after `disposable` has been
     * assigned.
     */
    fun getSignedInUserTags(){
        // The subscription is kept so the consumer can dispose of itself
        var disposable: Disposable? = null
        disposable = tagRepo.getInterestsForUserRX(userId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .take(2)
            .subscribe { response ->
                if (response is Response.Success) {
                    state = state.copy(signedInUserTags = response.data)
                    disposable?.dispose()
                }
            }
    }

    /**
     * Fetches the liked list once. On Success it clears the error flag. If the list is empty it
     * only shows out-of-profiles, leaving the current cards and the reset flag unchanged.
     * Otherwise it builds new cards, appends them after whatever the list already holds (or
     * replaces it when shouldResetListToBeginning is true), then adds
     * the explanation card. Every path hides the loader. Example: empty list and three matches
     * give three FullAdmirerItems plus one ExplanationItem, and youLikedCount is 3.
     */
    fun getYouLikedList(shouldResetListToBeginning: Boolean = false) {
        Single.fromCallable {
            userRepo.getYouLikedList(userId, false)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ likeList ->

                when (likeList) {
                    is Response.Success -> {
                        val listToAddTo = arrayListOf<SWLMListState>()
                        val potentialMatches = likeList.data.toArrayList()

                        state = state.copy(errorIsVisible = false)

                        if (potentialMatches.isEmpty()) {
                            showSeeWhoLikesMeOutOfProfiles()
                        } else {

                            state = state.copy(youLikedCount = potentialMatches.size)

                            Timber.i("blueCow both api calls succeeded. List Size: ${potentialMatches.size}")

                            addAdmirers(potentialMatches, listToAddTo)

                            // New cards are appended to the existing list, or replace it when the
                            // list is being reset to its start.
                            val completeList = if (shouldResetListToBeginning) arrayListOf() else state.swlmListStateList.toArrayList()
                            completeList.addAll(listToAddTo)

                            addBottomCard(completeList)

                            state = state.copy(swlmListStateList = completeList)

                            resetListToStartPosition(shouldResetListToBeginning)
                        }
                    }
                    else -> {
                        // A non-Success response and a thrown error are handled the same way: the
                        // error flag is shown and the reset flag is applied.
                        state = state.copy(errorIsVisible = true)
                        resetListToStartPosition(shouldResetListToBeginning)
                    }
                }

                hideLoader()

            }, {
                Timber.e(it)
                state = state.copy(errorIsVisible = true)
                resetListToStartPosition(shouldResetListToBeginning)
                hideLoader()
            })
    }

    /**
     * Cache entries are stored as Pair(tags, sharedTraitsCount) by addSharedTraitsAndTagsToCache.
     * When an entry exists the card starts with those values; otherwise it uses the
     * FullAdmirerItem defaults.
     */
    private fun addFullAdmirer(
        listToAddTo: ArrayList<SWLMListState>,
        pm: PotentialMatch
    ) {
        val tagsAndSharedTraitsHashMap = state.tagsAndSharedTraitsCache[pm.id]
        if (tagsAndSharedTraitsHashMap != null) {
            val sharedTraitsCount = tagsAndSharedTraitsHashMap.second
            val tags = tagsAndSharedTraitsHashMap.first
            listToAddTo.add(
                FullAdmirerItem(
                    {
                        expandProfile(pm)
                    },
                    pm,
                    sharedTraitsCount,
                    tags = tags
                )
            )
        } else {
            listToAddTo.add(
                FullAdmirerItem(
                    {
                        expandProfile(pm)
                    },
                    pm,
                )
            )
        }
    }

    /**
     * Removes duplicates only within the batch being built, not against cards already in state. It
     * also gathers the first comment of each match onto the existing notes list. Example: a
     * response holding the same id twice gives one card, but both entries still add their first
     * comment.
     */
    private fun addAdmirers(
        listOfAdmirers: ArrayList<PotentialMatch>,
        listToAddTo: ArrayList<SWLMListState>
    ) {
        val tempCommentsHashMap = state.fullListOfNotesAndBoosts.toArrayList()

        listOfAdmirers.forEach { pm ->

            val fullAdmirerItem =
                listToAddTo.firstOrNull { listStateItem -> listStateItem is FullAdmirerItem && listStateItem.admirer?.id == pm.id }
            if (fullAdmirerItem == null) {
                addFullAdmirer(listToAddTo, pm)
            }

            if(pm.comments.isNotNullOrEmpty()){
                // Only the first comment of each match is collected.
                pm.comments!!.firstOrNull()?.let{ tempCommentsHashMap.add(it) }
            }
        }

        state = state.copy(fullListOfNotesAndBoosts = tempCommentsHashMap)
    }

    /**
     * Looks up the card in the current list so the expanded view reuses that card's tags and
     * shared-traits count. If no card has this id, nothing is posted.
     */
    fun expandProfile(admirer: PotentialMatch) {
        Analytics.track("did_tap_you_liked_profile", AnalyticsTrackerSelector.FIREBASE)

        val admirerItem = state.swlmListStateList.firstOrNull { listStateItem -> listStateItem is FullAdmirerItem && listStateItem.admirer?.id == admirer.id }
        if(admirerItem != null) {
            val fullAdmirerItem = admirerItem as FullAdmirerItem
            addExpandProfile(
                ExpandProfileSWLM(
                    admirer,
                    false,
                    fullAdmirerItem.tags,
                    fullAdmirerItem.sharedTraitsCount
                )
            )
        }
    }

    /**
     * Adds nothing if bottomItem is null.
     */
    private fun addBottomCard(listToAddTo: ArrayList<SWLMListState>) {
        bottomItem?.let {
            listToAddTo.add(bottomItem!!)
        }
    }

    /**
     * The flag stays set until turnOffShouldResetToTop clears it, so each State copied in between
     * carries it along.
     */
    private fun resetListToStartPosition(shouldResetListToBeginning: Boolean) {
        state = state.copy(
            shouldResetToTop = shouldResetListToBeginning
        )
    }

    fun turnOffShouldResetToTop() {
        state = state.copy(
            shouldResetToTop = false
        )
    }

    /**
     * Removes the first card with a matching admirer id by index. If there is no such card, state
     * is left unchanged. The explanation card is never matched, because only FullAdmirerItems are
     * compared.
     */
    fun removeAdmirer(admirer: PotentialMatch) {

        val userFind = state.swlmListStateList.run {
            this.find { listStateItem ->
                listStateItem is FullAdmirerItem && listStateItem.admirer?.id == admirer.id
            }
        }

        if (userFind != null) {
            val index = state.swlmListStateList.indexOf(userFind)
            val listCopy = state.swlmListStateList.toArrayList()
            listCopy.removeAt(index)

            state =  state.copy(
                swlmListStateList = listCopy.toList()
            )
        }
    }

    /**
     * Puts the restored profile at index 0 without reading the tags cache, so its card shows the
     * default tags and count.
     */
    private fun addAdmirer(admirer: PotentialMatch) {

        val listCopy = state.swlmListStateList.toArrayList()

        listCopy.add(
            0,
            FullAdmirerItem(
                {
                    expandProfile(admirer)
                },
                admirer,
            )
        )

        state =  state.copy(swlmListStateList = listCopy.toList())
    }

    /**
     * The arguments are stored even when potentialMatch is null, but a sheet is posted only when
     * it is non-null.
     */
    fun openActionSheet(type: PaywallConfigurationEnum?, media: CommentModalMedia?, potentialMatch: PotentialMatch?, gender: Gender, commentModalState: CommentModalState?) {

        currentGender = gender
        currentPotentialMatch = potentialMatch
        currentType = type
        currentMedia = media

        potentialMatch?.let {
            addOpenActionSheet(
                OpenActionSheet(
                    media,
                    gender,
                    ActionSheetState.YOU_LIKED,
                    commentModalState,
                    potentialMatch,
                    type
                )
            )
        }
    }

    /**
     * Reopens the sheet from the last openActionSheet call with the GOLD_NOTE state. If no earlier
     * call passed a match, currentPotentialMatch is null and nothing opens.
     */
    fun onNotePurchaseSuccess(){
        openActionSheet(
            currentType,
            currentMedia,
            currentPotentialMatch,
            currentGender,
            CommentModalState.GOLD_NOTE
        )
    }

    /**
     * Same as onNotePurchaseSuccess, but reopens with the BOOST state.
     */
    fun onBoostPurchaseSuccess(){
        openActionSheet(
            currentType,
            currentMedia,
            currentPotentialMatch,
            currentGender,
            CommentModalState.BOOST
        )
    }

    /**
     * Always opens in GOLD_NOTE state with the note switch hidden. Because the interactor is this
     * ViewModel, the sent comment comes back to likeAfterSendingComment.
     */
    private fun openComposeCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        potentialMatch: PotentialMatch,
        fragmentManager: FragmentManager
    ){
        val modal = ComposeCommentModalDialogFragment.newInstance()
        modal.gender = gender
        modal.state = CommentModalState.GOLD_NOTE
        modal.isSWLM = true
        modal.showNoteSwitch = false
        modal.firstNameString = potentialMatch.firstName ?: ""
        modal.interactor = this
        modal.isReopening = false
        modal.potentialMatchUserId = potentialMatch.id ?: ""
        media?.let {
            modal.setCommentMedia(media)
        }
        modal.show(fragmentManager, "compose_comment_modal")
    }

    /**
     * The A/B flag in preferences chooses between the two modals. The caller's `state` argument is
     * only used on the older-modal branch, since the compose modal always uses GOLD_NOTE.
     */
    fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch,
        fragmentManager: FragmentManager
    ){
        if(getActionListRemovedEnabled(pref)){
            openComposeCommentModal(
                media,
                gender,
                potentialMatch,
                fragmentManager
            )
        } else {
            val modal = CommentModalDialogFragment.newInstance()
            modal.gender = gender
            modal.state = state
            modal.isSWLM = true
            modal.firstNameString = potentialMatch.firstName ?: ""
            modal.interactor = this
            modal.isReopening = false
            modal.potentialMatchUserId = potentialMatch.id ?: ""
            media?.let {
                modal.commentMedia = media
            }
            modal.show(fragmentManager, "comment_modal")
        }
    }

    /**
     * Works from the published copies, likeHistoryListItemImpl and gridState, rather than from
     * `state`. It attaches the comment to the matching card's admirer in place, then keeps at most
     * one comment per commentee in the notes list. Example: notes [c(A), c(B)] and a new comment
     * for B become [c(A), new(B)]. If gridState holds no value, only the list and comments
     * channels are updated.
     */
    override fun likeAfterSendingComment(
        comment: Comment?,
        wasNoteOrBoost: Boolean,
        potentialMatchId: String?
    ) {
        if (comment == null || potentialMatchId == null) return

        val updatedComment = comment.copy(
            commenteeId = potentialMatchId
        )

        val copyListItems = likeHistoryListItemImpl.value.toArrayList()
        val matchItem = copyListItems.firstOrNull{ listState ->
            listState is FullAdmirerItem && listState.admirer?.id == potentialMatchId
        }

        (matchItem as? FullAdmirerItem)?.let{ fullAdmirerItem ->
            fullAdmirerItem.admirer?.comments = listOf(updatedComment)
            // This puts the same mutated item back at its own index; the change itself was made on
            // the admirer object.
            copyListItems[copyListItems.indexOf(fullAdmirerItem)] = fullAdmirerItem
            var newState = gridState.value?.value?.copy (
                swlmListStateList = copyListItems
            )

            val commentList = commentsHashMap.value?.value?.toArrayList()
            commentList?.let{ list ->
                val commentToRemove = list.firstOrNull { comment -> comment.commenteeId == updatedComment.commenteeId }
                if(commentToRemove != null){
                    list.remove(commentToRemove)
                }
                list.add(updatedComment)
                addCommentHashMap(list)
                newState = newState?.copy(
                    fullListOfNotesAndBoosts = list
                )
            }

            // addList runs before the state assignment. When the setter later compares against
            // likeHistoryListItemImpl, the values already match, so the list is not posted twice.
            addList(copyListItems)
            newState?.let{ state ->
                this.state = state
                addState(state)
            }
        }
    }

    /**
     * Fetches the most recent swipe from the server so it can be undone. The guard flag stays set
     * on a successful fetch until onDoubleTakeEvent clears it. A Success with no potentialMatch
     * shows the no-double-takes dialog, and any failure shows the retry dialog.
     */
    fun getLastSwipeAndDoubleTake() {
        if (!gettingLastSwipe) {
            gettingLastSwipe = true

            Timber.i("lastSwipeMatchUserId: %s", state.lastSwipeMatchUserId)
            showLoader()

            Single.fromCallable {
                userRepo.getLastSwipeNormal(null)
            }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ lastSwipe ->
                    when (lastSwipe) {
                        is Response.Success -> {
                            lastMatch = lastSwipe.data.potentialMatch
                            hasMoreUndosAvailable = lastSwipe.data.moreUndosAvailable

                            lastSwipe.data.connection?.let {
                                // The connection is recorded even when potentialMatch is null.
                                connectionMap[it.matchUserId] = it

                                state = state.copy(lastSwipeMatchUserId = it.matchUserId)

                            }

                            if (lastMatch != null) {
                                hideLoader()
                                sendDoubleTakeEvent()
                            } else {
                                gettingLastSwipe = false
                                hideLoader()
                                onNoLastSwipeLeft()
                            }
                        }
                        else -> {
                            gettingLastSwipe = false
                            hideLoader()
                            onGetLastSwipeFail()
                        }
                    }
                }, {
                    gettingLastSwipe = false
                    hideLoader()
                    Timber.e(it)
                    onGetLastSwipeFail()
                })
        }
    }

    /**
     * A dislike made on this screen is restored straight from lastMatch. Without one, the last
     * swipe is fetched from the server first.
     */
    fun undoLastAction() {
        if (hasLastMatch()) {
            sendDoubleTakeEvent()
        } else {
            getLastSwipeAndDoubleTake()
        }
    }

    private fun sendDoubleTakeEvent() {
        onDoubleTakeEvent(DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS))
    }

    /**
     * Only a SUCCESS event with a stored lastMatch has any effect. It turns undo off, likes the
     * profile again, puts its card back at the top, and adds it to the liked-me list. Only after
     * that does it clear lastMatch and the fetch guard.
     */
    private fun onDoubleTakeEvent(doubleTakeEvent: DoubleTakeEvent) {

        if (doubleTakeEvent.result == DoubleTakeEvent.STATUS.SUCCESS && hasLastMatch()) {
            setCanUndo(false)
            runOnUiThreadUtil { addUndoEnabled(false) }
            hideSeeWhoLikesMeOutOfProfiles()

            lastMatch?.let {

                like(it, MediaSwipeType.NONE, "")
                addAdmirer(it)

                userRepo.addToLikedMeList(LikedMePotentialMatch(it))

                // lastMatch is only cleared on the next line, so this check passes whenever this
                // block runs.
                if (hasLastMatch()) {
                    Timber.i("%s, user id %s, was just brought back", it.firstName, it.id)
                }
                lastMatch = null
                gettingLastSwipe = false
            }
        }

    }

    private fun hasLastMatch(): Boolean {
        return lastMatch != null
    }

    private fun setCanUndo(canUndo: Boolean) {
        state = state.copy(
            canUndo = canUndo
        )
    }

    /**
     * Only PROFILE items are handled. The card is removed and lastMatch is set at once, before the
     * connection request returns, so undo is possible even while that request is still running.
     */
    private fun swipeDownAction(
        swipeItem: SwipeItem,
        mediaSwipeType: MediaSwipeType,
        mediaId: String
    ) {
        if (swipeItem.type == Type.PROFILE) {
            Analytics.track("swipe_down")

            val psi = swipeItem as ProfileSwipeItem

            if (user != null) {
                val signedInUserFirstName = user?.firstName ?: "no first name"

                val signedInUserId = userId

                Timber.i(
                    "%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                    signedInUserFirstName,
                    signedInUserId,
                    psi.name,
                    psi.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe down")
            }


            postConnection(
                psi.profileId, false, psi,
                mediaSwipeType, mediaId = mediaId
            )
            setCanUndo(true)
            addUndoEnabled(true)

            psi.potentialMatch?.let {
                lastMatch = it

                removeAdmirer(it)
            }

        }
    }

    /**
     * Only posts the connection and logs; unlike the down swipe, it does not change the list or
     * the undo state.
     */
    private fun swipeUpAction(
        swipeItem: SwipeItem,
        mediaSwipeType: MediaSwipeType,
        mediaId: String
    ) {
        if (swipeItem.type == Type.PROFILE) {

            Analytics.track("swipe_up")

            val psi = swipeItem as ProfileSwipeItem

            if (user != null) {
                val signedInUserFirstName = user?.firstName ?: "no name found"

                val signedInUserId = userId

                Timber.i(
                    "%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                    signedInUserFirstName,
                    signedInUserId,
                    psi.name,
                    psi.profileId
                )
            } else {
                Timber.i("signed in User is null when trying to swipe up")
            }


            postConnection(
                psi.profileId, true, psi,
                mediaSwipeType, mediaId = mediaId
            )
        }
    }

    /**
     * Failure and success are handled the same way, so the cleanup after a swipe runs whatever the
     * server answers.
     */
    private fun handlePostConnectionFail(liked: Boolean, psi: ProfileSwipeItem) {
        runOnUiThreadUtil { handleSwipeOff(liked, psi) }
    }

    private fun handlePostConnectionSuccess(liked: Boolean, psi: ProfileSwipeItem) {
        runOnUiThreadUtil { handleSwipeOff(liked, psi) }
    }

    /**
     * getConnectionModel builds the request from the signed-in userId, the swiped id, the like
     * flag and the media details.
     */
    private fun postConnection(
        swipedUserId: String,
        liked: Boolean,
        psi: ProfileSwipeItem,
        mediaSwipeType: MediaSwipeType,
        mediaId: String
    ) {
        postConnectionAPI(
            getConnectionModel(
                userId, swipedUserId, liked, mediaSwipeType,
                mediaId
            ), liked, psi
        )
    }

    /**
     * Every outcome, including a thrown error, ends in handleSwipeOff. The only difference is that
     * an error is also logged.
     */
    fun postConnectionAPI(
        model: ConnectionModel,
        liked: Boolean,
        psi: ProfileSwipeItem
    ) {

        Single.fromCallable {
            userRepo.postConnection(model)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                        handlePostConnectionSuccess(liked, psi)
                    }
                    is Response.Error.OtherError -> {
                        handlePostConnectionFail(liked, psi)
                    }
                    else -> {
                        handlePostConnectionFail(liked, psi)
                    }
                }
            }, {
                handlePostConnectionFail(liked, psi)
                Timber.e(it)
            })
    }

    /**
     * Runs doPostSwipe on the UI thread, using the swiped match if there is one and the profile id
     * otherwise.
     */
    private fun handleSwipeOff(liked: Boolean, psi: ProfileSwipeItem) {
        runOnUiThreadUtil {
            doPostSwipe(psi.potentialMatch, psi.profileId)
        }
    }

    /**
     * Uses the match's id, then the given id, then "". It drops that id from the cache and checks
     * whether only the explanation card is left. Example: [FullAdmirerItem(X), ExplanationItem]
     * after disliking X is [ExplanationItem], so out-of-profiles is shown.
     */
    internal fun doPostSwipe(pm: PotentialMatch?, id: String?) {
        val potentialMatchId = pm?.id ?: id ?: ""
        removeSharedTraitsAndTagsFromCache(potentialMatchId)

        val listCopy = likeHistoryListItemImpl.value

        if(listCopy.size == 1 && listCopy.first() is ExplanationItem){
            showSeeWhoLikesMeOutOfProfiles()
        }
    }

    /**
     * Builds a swipe item from the match and runs the up-swipe path, which posts a like.
     */
    private fun like(admirer: PotentialMatch, mediaSwipeType: MediaSwipeType, mediaId: String) {
        val profilePreview = getProfileSwipeItem(admirer, signedInUserHasLiked = true, hasLiked = true)
        swipeUpAction(profilePreview, mediaSwipeType, mediaId)
    }

    /**
     * Builds a swipe item from the match and runs the down-swipe path, which posts a dislike,
     * removes the card and stores the profile for undo.
     */
    fun dislike(admirer: PotentialMatch, type: MediaSwipeType, mediaId: String) {
        val profilePreview = getProfileSwipeItem(admirer, signedInUserHasLiked = false, hasLiked = true)
        swipeDownAction(profilePreview, type, mediaId)
    }

    /**
     * Edits the HashMap that the current State already holds, in place. The copy then points at
     * the same map, so earlier States that share it see the removal too.
     */
    private fun removeSharedTraitsAndTagsFromCache(userId: String) {
        val sharedTraitsAndTagsCache = state.tagsAndSharedTraitsCache

        if (sharedTraitsAndTagsCache.containsKey(userId)) {
            sharedTraitsAndTagsCache.remove(userId)
        }

        state = state.copy(
            tagsAndSharedTraitsCache = sharedTraitsAndTagsCache
        )
    }

    /**
     * Replaces the matching card with a copy carrying the new tags and leaves the cache untouched.
     * If no card has this id, nothing happens.
     */
    fun updateTags(
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        userId: String
    ) {

        val previousFullAdmirerItem = state.swlmListStateList
            .firstOrNull { listItem -> listItem is FullAdmirerItem && listItem.admirer?.id == userId }
                as? FullAdmirerItem

        if(previousFullAdmirerItem != null) {
            val index = state.swlmListStateList.indexOf(previousFullAdmirerItem)
            val listItems = state.swlmListStateList.toArrayList()

            listItems[index] =
                previousFullAdmirerItem.copy(tags = tags)

            val newState = state.copy(
                swlmListStateList = listItems.toList()
            )

            state = newState
        }
    }

    /**
     * Replaces the matching card with a copy carrying the new count. If no card has this id,
     * nothing happens.
     */
    fun updateSharedTraits(sharedTraits: Int, userId: String) {
        val previousFullAdmirerItem = state.swlmListStateList
            .firstOrNull { listItem -> listItem is FullAdmirerItem && listItem.admirer?.id == userId }
                as? FullAdmirerItem

        if(previousFullAdmirerItem != null) {
            val index = state.swlmListStateList.indexOf(previousFullAdmirerItem)
            val listItems = state.swlmListStateList.toArrayList()

            listItems[index] =
                previousFullAdmirerItem.copy(sharedTraitsCount = sharedTraits)

            val newState = state.copy(
                swlmListStateList = listItems.toList()
            )

            state = newState
        }
    }

    /**
     * Stores Pair(tags, sharedTraits), overwriting any earlier entry for the id. The cache is only
     * read when addFullAdmirer builds a card, so cards already in the list need updateTags or
     * updateSharedTraits as well.
     */
    fun addSharedTraitsAndTagsToCache(userId: String, sharedTraits: Int, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>) {
        val sharedTraitsAndTagsCache = state.tagsAndSharedTraitsCache

        val newValue = Pair(tags, sharedTraits)
        sharedTraitsAndTagsCache[userId] = newValue

        state = state.copy(
            tagsAndSharedTraitsCache = sharedTraitsAndTagsCache
        )
    }

    /**
     * Through the state setter, this also hides the loader if it is showing.
     */
    fun showSeeWhoLikesMeOutOfProfiles(){
        state = state.copy(
            outOfProfilesIsVisible = true
        )
    }

    private fun hideSeeWhoLikesMeOutOfProfiles(){
        state = state.copy(
            outOfProfilesIsVisible = false
        )
    }

    private fun showLoader(){
        state = state.copy(
            loaderIsVisible = true
        )
    }

    fun hideLoader(){
        state = state.copy(
            loaderIsVisible = false
        )
    }

    //region alerts
    fun onSuspended() {
        // The positive action posts NAVIGATE_HOME. The dismiss action clears State.dialog, which
        // is a separate field from the value addDialog publishes.
        addDialog(
            getOnSuspendedAlert(
                res,

                {
                    addOnClickAction(ComposeActions.NAVIGATE_HOME)
                },
                {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    /**
     * Shown when the server returns no last swipe. Both buttons only clear State.dialog.
     */
    private fun onNoLastSwipeLeft(){
        addDialog(
            AlertDialog(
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

    /**
     * Retry can start a new fetch because every failure path has already reset gettingLastSwipe
     * before this dialog is built.
     */
    private fun onGetLastSwipeFail() {
        addDialog(
            AlertDialog(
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
    //endregion

    fun addDialog(item: AlertDialog?){
        // postValue hands the update to the main thread. If it is called twice before that runs,
        // only the latest value is delivered, but both calls carry the same MutableState instance.
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    override fun openReminder(type: PaywallConfigurationEnum?, count: String?, commentMedia: CommentModalMedia?, comment: Comment?) {
         //This isn't used in this viewModel
    }

    override fun openNotePaywall(
        gender: Gender,
        entrance: NotesBoostsPaywallFragment.NoteBoostPaywallEntrance
    ) {
         //This isn't used in this viewModel
    }

    override fun alertAboutUserFragmentThatSendNoteHasClosed() {
         //This isn't used in this viewModel
    }

    fun addOpenActionSheet(item: OpenActionSheet?){
        // Each add* function below follows the same pattern: write the shared MutableState at
        // once, then post it through LiveData.
        openActionSheetItemImpl.value = item
        openActionSheetItems.postValue(openActionSheetItemImpl)
    }

    fun addOnClickAction(item: ComposeActions?){
        onClickActionItemImpl.value = item
        onClickActionItems.postValue(onClickActionItemImpl)
    }

    fun addExpandProfile(item: ExpandProfileSWLM?){
        expandProfileItemImpl.value = item
        expandProfileItems.postValue(expandProfileItemImpl)
    }

    fun addState(state: State){
        // State's own setter calls this first, so observers of gridState get the whole State
        // before any per-field channel changes.
        stateItemImpl.value = state
        stateItems.postValue(stateItemImpl)
    }

    fun addLoaderIsVisible(item: Boolean){
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    fun addOutOfProfilesIsVisible(item: Boolean){
        outOfProfilesIsVisibleItemImpl.value = item
        outOfProfilesIsVisibleItem.postValue(outOfProfilesIsVisibleItemImpl)
    }

    fun addErrorIsVisible(item: Boolean){
        errorIsVisibleItemImpl.value = item
        errorIsVisibleItem.postValue(errorIsVisibleItemImpl)
    }


    fun addShouldResetToTop(item: Boolean){
        shouldResetToTopItemImpl.value = item
        shouldResetToTopItem.postValue(shouldResetToTopItemImpl)
    }

    fun addList(item: List<SWLMListState>){
        // Writes the MutableState at once, which is why the state setter and doPostSwipe can read
        // the list right away.
        likeHistoryListItemImpl.value = item
        likeHistoryListItem.postValue(likeHistoryListItemImpl)
    }

    fun setScrollMap(newMap: Map<String, ScrollPosition>?){
        // setValue must run on the main thread. Anyone who observed the previous LiveData has to
        // read scrollPositionMap again to see the new map.
        val newLiveData: MutableLiveData<Map<String, ScrollPosition>> = MutableLiveData()
        newLiveData.value = newMap
        _scrollPositionMap = newLiveData
        scrollPositionMap = _scrollPositionMap
    }

    fun addUndoEnabled(item: Boolean){
        // Written directly from swipeDownAction and through runOnUiThreadUtil in
        // onDoubleTakeEvent. It is kept apart from State.canUndo, which setCanUndo changes.
        undoEnabledItemImpl.value = item
        undoEnabledItem.postValue(undoEnabledItemImpl)
    }

    fun addCommentHashMap(list: List<Comment>){
        // Called by the state setter and by likeAfterSendingComment, so the same list can arrive
        // through both paths.
        commentsHashMapItemImpl.value = list
        commentsHashMapItem.postValue(commentsHashMapItemImpl)
    }

    /**
     * Immutable snapshot that the `state` setter fans out. Its defaults match the initial
     * MutableState values, for example loaderIsVisible is true. tagsAndSharedTraitsCache is a
     * mutable HashMap, so every copy shares one map unless a new one is passed in.
     */
    data class State(
        val loaderIsVisible: Boolean = true,
        val dialog: Dialog? = null,
        val lastSwipeMatchUserId: String? = null,
        val youLikedCount: Int = 0,
        val signedInUserTags: List<Interest> = listOf(),
        val swlmListStateList: List<SWLMListState> = listOf(),
        val outOfProfilesIsVisible: Boolean = false,
        val fullListOfNotesAndBoosts: List<Comment> = emptyList(),
        val errorIsVisible: Boolean = false,
        val tagsAndSharedTraitsCache: HashMap<String, Pair<Pair<ArrayList<Interest>, ArrayList<Interest>>, Int>> = hashMapOf(),
        var shouldResetToTop: Boolean = false,
        val canUndo: Boolean = false
    )
}
