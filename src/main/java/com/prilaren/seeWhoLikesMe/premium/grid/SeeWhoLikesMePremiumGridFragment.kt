/*
 * Shows the premium admirer list as a two-column Compose grid and passes the user's actions to
 * SeeWhoLikesMePremiumGridPresenter, which answers through the View callbacks. State flows from
 * the presenter into updateState, then into the SeeWhoLikesMePremiumViewModel LiveData, and from
 * there through observeAsState in Preview, which recomposes the grid. Liking or disliking an
 * admirer builds a ProfileSwipeItem and posts a ConnectionModel through the presenter. Its
 * callback then updates the admirer count, which is mirrored into SeeWhoLikesMeViewModel and the
 * badge, and drops the cached tags. Dependencies are injected in onCreateView, so injected fields
 * cannot be used before then.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.LikedMePotentialMatch
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.getSharedTraits
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.ui.RoundedCornerLayout
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.Tag
import com.prilaren.newMain.MainInteractor
import com.prilaren.otto.events.DoubleTakeEvent
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.TitleSubtitleItem
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.toSimpleUser
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class SeeWhoLikesMePremiumGridFragment : Fragment(), SeeWhoLikesMePremiumGridPresenter.View {
    /**
     * Scroll positions by key. Preview passes this map to rememberForeverLazyGridState together
     * with a callback that writes under "OverView". The map lives as long as the fragment
     * instance, not its view.
     */
    private val saveMap: MutableMap<String, ScrollPosition> = mutableMapOf()
    /**
     * Scoped to the activity, so the admirer count, the mass-delete flag and admirerToBlock are
     * shared with other fragments of the same activity.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    /**
     * Internal so that the grid composables outside the class can read the same LiveData. It also
     * holds gridState, which lets onStart reuse an earlier presenter state.
     */
    internal val seeWhoLikesMePremiumViewModel: SeeWhoLikesMePremiumViewModel by activityViewModels()
    private val chatListViewModel: ChatListViewModel by activityViewModels()
    /**
     * Assigned only in onAttach, and only when the host implements MainInteractor. That is why
     * every use first checks isInitialized.
     */
    lateinit var interactor: MainInteractor
    @Inject lateinit var presenter: SeeWhoLikesMePremiumGridPresenter
    /**
     * Stays "" until injection replaces it. It is used as the first id of every ConnectionModel
     * and as the key for loading the signed-in user.
     */
    @Inject @field:Named("user__id") var signedInUserId: String = ""
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var tagRepo: TagRepository
    @Inject lateinit var userRepo: UserRepository
    private lateinit var navController: NavController
    /**
     * Filled in the background by subscribeToUser and null until that load succeeds. Logging,
     * contactSupport, the shared-traits count and the support modal all fall back or skip while it
     * is null.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks the status bar style from the current dark-mode setting. Nothing happens when
        // there is no context or activity.
        context?.let {
            if (isDarkMode(it)) {
                activity?.let { a -> setDarkStatusBar(a) }
            } else {
                activity?.let { b -> setLightStatusBar(b) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens here rather than in onAttach. onAttach reads only the context, while
        // onStart and everything after it rely on presenter, pref and the repositories being set.
        AndroidSupportInjection.inject(this)
        navController = findNavController()

        // A null admirer count counts as 0, so the badge is only refreshed when a non-zero count
        // is already known and a host interactor exists.
        if ((seeWhoLikesMeViewModel.admirerCount.value ?: 0) != 0 &&
            this::interactor.isInitialized) {
            interactor.setSWLMBadgeCount()
        }

        return ComposeView(requireContext()).apply {
            setContent { Preview() }
        }
    }

    @Composable
    private fun Preview() {
        AppPreview {
            // The grid state is keyed by "OverView" in saveMap, and each reported position
            // overwrites that entry.
            val state = rememberForeverLazyGridState(
                "OverView",
                saveMap,
                { position: ScrollPosition -> saveMap["OverView"] = position }
            )
            // Each observeAsState turns a LiveData into Compose State, so a value pushed by
            // updateState or turnOnMassDownSwipe recomposes the content built by previewContent.
            val loaderIsVisible = seeWhoLikesMePremiumViewModel.loaderIsVisible.observeAsState()
            val outOfProfilesIsVisible = seeWhoLikesMePremiumViewModel.outOfProfilesIsVisible.observeAsState()
            val errorIsVisible = seeWhoLikesMePremiumViewModel.errorIsVisible.observeAsState()
            val list = seeWhoLikesMePremiumViewModel.swlmList.observeAsState()
            val shouldResetToTop = seeWhoLikesMePremiumViewModel.shouldResetToTop.observeAsState()
            val massDeleteSelected = seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background,
                content = previewContent(
                    parent = this@SeeWhoLikesMePremiumGridFragment,
                    loaderIsVisible = loaderIsVisible,
                    outOfProfilesIsVisible = outOfProfilesIsVisible,
                    errorIsVisible = errorIsVisible,
                    list = list,
                    state = state,
                    massDeleteSelected = massDeleteSelected,
                    shouldResetToTop = shouldResetToTop
                )
            )
        }
    }

    // Previews (inspection mode) render the static grid without a grid state
    @Composable
    internal fun SWLMPremiumList(
        list: List<SWLMListState>,
        state: LazyGridState? = null,
        massDeleteSelected: Boolean,
    ) {
        // ToolsList ignores both state and massDeleteSelected.
        if (LocalInspectionMode.current) ToolsList(list)
        else List(list, state, massDeleteSelected)
    }

    @Composable
    private fun List(
        list: List<SWLMListState>,
        state: LazyGridState?,
        massDeleteSelected: Boolean,
    ) {
        // Uses two fixed columns. When no state is passed, it falls back to a plain
        // rememberLazyGridState, which does not write into saveMap.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            state = state ?: rememberLazyGridState(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = listContent(
                listData = list,
                parent = this@SeeWhoLikesMePremiumGridFragment,
                massDeleteSelected = massDeleteSelected,
            )
        )
    }

    @Composable
    fun ToolsList(listData: List<SWLMListState>) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = toolsListContent(listData)
        )
    }

    @Composable
    private fun ToolsPreview() {
        AppPreview {
            ToolsComposable()
        }
    }

    @Composable
    private fun ToolsComposable() {
        // Sample data for the preview: two default admirer cards and one explanation item using
        // the admirers-limit strings.
        val list = listOf(
            FullAdmirerItem(),
            FullAdmirerItem(),
            ExplanationItem(TitleSubtitleItem(
                largeText = true,
                titleId = R.string.admirers_limit_title,
                subtitleId = R.string.admirers_limit_description
            ))
        )
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SWLMPremiumList(list, massDeleteSelected = true)
            }
        }
    }

    /**
     * Passes true to the presenter, the same call that refreshList makes.
     */
    fun reloadList() { presenter.getLikedMeCountAndAdmirerPreview(true) }

    /**
     * Without an attached MainInteractor, the expand request is dropped silently.
     */
    override fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Tag>, ArrayList<Tag>>,
        sharedTraitsCount: Int,
    ) { if (this::interactor.isInitialized) interactor.expandProfile(admirer, tags, sharedTraitsCount, true) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
            // Sets the action sheet peek height to 0.27 each time the fragment attaches to a
            // MainInteractor host.
            interactor.setActionSheetPeekHeight(0.27)
        }
    }

    /**
     * Order matters here. The user load starts first. The debug preference "force_swlm_oop" forces
     * the out-of-profiles screen with no loader. Otherwise a presenter state cached in the
     * activity ViewModel is reused, and a fetch happens only when none exists. presenter.onStart
     * runs last, after its state has been settled.
     */
    override fun onStart() {
        super.onStart()
        subscribeToUser()
        if (pref.getBoolean("force_swlm_oop", false)) {
            presenter.showSeeWhoLikesMeOutOfProfiles()
            presenter.hideLoader()
        } else {
            // There are two levels of nullability: the LiveData may hold no wrapper, or a wrapper
            // with no state. Either case falls through to a fresh getLikedMeCountAndAdmirerPreview
            // call.
            seeWhoLikesMePremiumViewModel.gridState.value?.let {
                it.value?.let { state ->
                    presenter.state = state
                    // A restored state only gets online status re-enabled on its existing list and
                    // is not reloaded.
                    presenter.setOnlineStatusEnabled(presenter.state.swlmListStateList, true)
                } ?: presenter.getLikedMeCountAndAdmirerPreview()
            } ?: presenter.getLikedMeCountAndAdmirerPreview()
        }
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Tears down the action sheet, the presenter and the premium handler. It also turns
        // rounding back on through RoundedCornerLayout's shared setter, which affects more than
        // this screen.
        if (this::interactor.isInitialized) interactor.closeActionSheet()
        presenter.onStop()
        premiumHandler.onStop()
        RoundedCornerLayout.setRounded(true)
    }

    override fun onResume() {
        super.onResume()
        // An admirer marked for blocking elsewhere in the activity is consumed once: removed from
        // the grid, counted down, then cleared to null so a later resume does not remove it again.
        seeWhoLikesMeViewModel.admirerToBlock.value?.let {
            presenter.removeAdmirer(it)
            decreaseLikesMeCount()
            seeWhoLikesMeViewModel.setAdmirerToBlock(null)
        }
    }

    /**
     * Loads the signed-in user on the IO scheduler. The assignment to user happens inside the
     * callable, on that IO thread. Any non-Success response leaves the previous value of user
     * unchanged.
     */
    private fun subscribeToUser() {
        Single
            .fromCallable {
                when (val userResponse = userRepo.getUserV2(signedInUserId)) {
                    is Response.Success -> user = userResponse.data
                    else -> {}
                }
            }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    private fun showAlertDialog(dialog: AlertDialog) {
        // The dialog is shown only when a context exists and the activity is neither finishing nor
        // stopped running.
        context?.let { ctx ->
            val builder = ctx.getAlertDialogBuilder(dialog)
            activity?.let { act ->
                if (!act.isFinishing && act.isRunning())
                    showAlertDialogWithDefaultInsets(builder)
            }
        }
    }

    /**
     * Handles a dislike. Only PROFILE items are handled, and they are cast to ProfileSwipeItem.
     * The admirer is stored as presenter.lastMatch and removed from the grid right away, before
     * the server answers. Undo is switched on in both the presenter and the ViewModel, so
     * undoLastAction can restore this admirer.
     */
    private fun swipeDownAction(swipeItem: SwipeItem) {
        if (swipeItem.type == Type.PROFILE) {
            Analytics.track("swipe_down")
            Analytics.track("swipe_down", AnalyticsTrackerSelector.APPSFLYER)
            val psi = swipeItem as ProfileSwipeItem
            user?.let {
                Timber.i("${it.firstName ?: "no first name"}, user_id $signedInUserId, swiped down on ${psi.name}, user_id ${psi.profileId} in See Who Likes Me Mode")
            } ?: Timber.i("signed in User is null when trying to swipe down")
            postConnection(psi.profileId, false, swipeItem, psi, false)
            presenter.setCanUndo(true)
            seeWhoLikesMePremiumViewModel.addPremiumUndoEnabled(true)
            psi.potentialMatch?.let {
                presenter.lastMatch = it
                presenter.removeAdmirer(it)
            }
        }
    }

    /**
     * Handles a like. Unlike the dislike path, it does not set lastMatch or turn on undo. The
     * admirer is removed from the grid before the connection result arrives.
     */
    private fun swipeUpAction(
        swipeItem: SwipeItem,
        shouldOpenChat: Boolean,
    ) {
        if (swipeItem.type == Type.PROFILE) {
            Analytics.track("swipe_up")
            Analytics.track("swipe_up", AnalyticsTrackerSelector.APPSFLYER)
            val psi = swipeItem as ProfileSwipeItem
            if (user != null) {
                Timber.i("${(user?.firstName ?: "no name found")}, user_id $signedInUserId, swiped up on ${psi.name}, user_id ${psi.profileId} in See Who Likes Me Mode")
            } else {
                Timber.i("signed in User is null when trying to swipe up")
            }
            postConnection(psi.profileId, true, swipeItem, psi, shouldOpenChat)
            psi.potentialMatch?.let {
                presenter.removeAdmirer(it)
            }
        }
    }

    /**
     * Presenter callbacks can arrive off the main thread. Both failure and success go to
     * handleSwipeOff on the UI thread, differing only in the success flag.
     */
    override fun handlePostConnectionFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        activity?.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, false)
        }
    }

    override fun handlePostConnectionSuccess(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
    ) {
        activity?.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, true)
        }
    }

    private fun postConnection(
        profileId: String,
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        shouldOpenChat: Boolean
    ) {
        // The signed-in user is the first id and the admirer the second. The liked flag carries
        // like versus dislike.
        val connection = ConnectionModel(
            signedInUserId,
            profileId,
            liked
        )
        presenter.postConnection(connection, liked, swipeItem, psi, shouldOpenChat)
    }

    /**
     * Worked cases. A like with a match and success tracks swlm_match, logs, then calls
     * doPostSwipe(match). A like with a match and failure still calls doPostSwipe(match), so the
     * count drops either way. A like with no match calls doPostSwipe(null, profileId). A dislike
     * with no match does nothing.
     */
    private fun handleSwipeOff(
        liked: Boolean,
        swipeItem: SwipeItem,
        psi: ProfileSwipeItem,
        postConnectionSuccess: Boolean,
    ) {
        if (isAdded && activity != null && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                if (liked) {
                    val potentialMatch = psi.potentialMatch
                    // Marks the shared PotentialMatch object as liked before the rest of the
                    // cleanup, even when posting failed.
                    potentialMatch?.hasLiked = true
                    if (potentialMatch != null) {
                        if (postConnectionSuccess) {
                            Analytics.track("swlm_match", AnalyticsTrackerSelector.FIREBASE)
                            handleIfLiked(potentialMatch, swipeItem)
                        }
                        doPostSwipe(potentialMatch, null)
                    } else doPostSwipe(null, psi.profileId)
                } else psi.potentialMatch?.let { doPostSwipe(it, null) }
            }
        }
    }

    /**
     * The presenter's counter is the source of truth; it changes even when the activity is gone.
     * It is only copied to the ViewModel and the badge while the fragment is attached and the
     * activity running.
     */
    private fun decreaseLikesMeCount() {
        presenter.decreaseSeeWhoLikesMeCount()
        if (isAdded && activity != null && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                seeWhoLikesMeViewModel.setAdmirerCount(presenter.state.seeWhoLikesMeCount)
                if (this::interactor.isInitialized)
                    interactor.setSWLMBadgeCount()
            }
        }
    }

    /**
     * Mirror of decreaseLikesMeCount. It is used only when undo brings an admirer back.
     */
    private fun increaseLikesMeCount() {
        presenter.increaseSeeWhoLikesMeCount()
        if (isAdded && activity != null && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                seeWhoLikesMeViewModel.setAdmirerCount(presenter.state.seeWhoLikesMeCount)
                if (this::interactor.isInitialized)
                    interactor.setSWLMBadgeCount()
            }
        }
    }

    /**
     * Lowers the count, then removes the admirer from the repository's liked-me list. If the chat
     * list's preview shows the same user, that count is flagged for reload. The cache key falls
     * back to "" when both ids are null. Out-of-profiles appears only when the count reaches
     * exactly 0.
     */
    private fun doPostSwipe(match: PotentialMatch?, matchId: String?) {
        decreaseLikesMeCount()
        if (match != null) {
            userRepo.removeFromLikedMeList(match.id ?: "")
            chatListViewModel.likeMePreviewUserId.value?.let {
                if (match.id == it)
                    chatListViewModel.setShouldReloadLikedMeCount(true)
            }
        } else if (matchId != null) userRepo.removeFromLikedMeList(matchId)
        presenter.removeSharedTraitsAndTagsFromCache(match?.id ?: matchId ?: "")

        if (presenter.state.seeWhoLikesMeCount == 0)
            presenter.showSeeWhoLikesMeOutOfProfiles()
    }

    /**
     * Only writes a match log line, and writes nothing when the swipe item replied to a note.
     * Without a first name, the line gives the id alone.
     */
    private fun handleIfLiked(potentialMatch: PotentialMatch, swipeItem: SwipeItem) {
        val profileToShow = potentialMatch.toMatchProfile()
        val signedInFirstName = user?.firstName ?: "no first name"
        if (!swipeItem.repliedToNote) {
            profileToShow.firstName?.let {
                Timber.i("MainActivity: User $signedInFirstName, user_id $signedInUserId, matched with user ${profileToShow.firstName}, user_id ${profileToShow.id}")
            } ?: Timber.i("MainActivity: User $signedInFirstName, user_id $signedInUserId, matched with user_id ${profileToShow.id}")
        }
    }

    /**
     * Builds the swipe item through the presenter and runs the swipe-up path. The shouldOpenChat
     * flag travels through to presenter.postConnection.
     */
    fun like(admirer: PotentialMatch, shouldOpenChat: Boolean) {
        swipeUpAction(presenter.getProfileSwipeItem(admirer, true, true), shouldOpenChat)
    }

    fun dislike(admirer: PotentialMatch) {
        swipeDownAction(presenter.getProfileSwipeItem(admirer, false, true))
    }

    /**
     * Fetches the admirer's tags on IO and handles them on UI. Non-Success responses are ignored
     * and errors are only logged. The tag update happens even without a loaded user. The
     * shared-traits count and the cache entry are written only when user is set.
     */
    internal fun getTagsAndSharedTraits(match: PotentialMatch) {
        val matchId = match.id ?: ""
        Single
            .fromCallable { tagRepo.getTagForUser(matchId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success<List<Tag>> -> {
                        val tagLists = Pair(it.data, presenter.state.signedInUserTags)
                        // With no tags, the presenter gets two empty lists and the method returns
                        // before computing shared traits or writing the cache.
                        if (tagLists.first.isEmpty()) {
                            presenter.updateTags(Pair(arrayListOf(), arrayListOf()), matchId)
                            return@subscribe
                        }
                        // Split the match's tags into those shared with the signed-in user and the rest
                        val commonTags = ArrayList<Tag>()
                        val differentTags = ArrayList<Tag>()
                        for (tag in tagLists.first) {
                            // Tags match by text alone. For example, match tags [A, B, C] against
                            // signed-in tags [B, D] give common [B] and different [A, C]. Each
                            // match tag scans the whole signed-in list.
                            if (tagLists.second.any { signedInTag -> tag.text == signedInTag.text })
                                commonTags.add(tag)
                            else
                                differentTags.add(tag)
                        }
                        val tags = Pair(commonTags, differentTags)
                        presenter.updateTags(tags, matchId)
                        user?.let { signedInUser ->
                            val sharedTraitsCount = getSharedTraits(match, signedInUser).size
                            presenter.updateSharedTraits(sharedTraitsCount, matchId)
                            presenter.addSharedTraitsAndTagsToCache(matchId, sharedTraitsCount, tags)
                        }
                    }
                }
            }, { error -> Timber.e(error) })
    }

    internal fun contactSupport() {
        // Does nothing until the signed-in user has loaded and a context is available.
        user?.let { u ->
            context?.let { c ->
                melviNiaHandler.showBeaconHelp(
                    premiumHandler.isPremium(),
                    u.toSimpleUser(),
                    c,
                    true,
                    "Help",
                    null,
                    true,
                    getListOfPrilaRenFAQArticleIds(),
                    childFragmentManager
                )
            }
        }
    }

    override fun refreshList() {
        Timber.i("orangeCow refreshList called")
        presenter.getLikedMeCountAndAdmirerPreview(true)
    }

    /**
     * Switches the nav view and status bar back to the swiping look before navigating home.
     */
    internal fun backToSwiping() {
        if (this::interactor.isInitialized) interactor.setLightNavView(false)
        activity?.let { setDarkStatusBar(it) }
        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * The flag is set before the request so that updateState does not hide the loader while
     * everyone is being brought back.
     */
    fun onBringEveryoneBack() {
        presenter.setBringingEveryoneBack(true)
        presenter.bringEveryoneBack()
    }

    /**
     * Sets the activity-wide mass-delete flag, which Preview observes and passes to the grid.
     */
    fun turnOnMassDownSwipe() {
        seeWhoLikesMeViewModel.addMassDeleteSelected(true)
    }

    /**
     * If a disliked admirer is still held, it is restored locally. Otherwise the presenter is
     * asked to get the last swipe.
     */
    fun undoLastAction() {
        if (presenter.hasLastMatch()) sendDoubleTakeEvent()
        else presenter.getLastSwipeAndDoubleTake()
    }

    override fun updateState(state: SeeWhoLikesMePremiumGridPresenter.State) {
        // launchWhenStarted holds the update until the view's owner is at least STARTED. Each
        // field is pushed only when it differs from the ViewModel's current value, which avoids
        // repeated emissions and recompositions.
        lifecycleScope.launchWhenStarted {
            activity?.runOnUiThread {
                if (seeWhoLikesMePremiumViewModel.loaderIsVisible.value?.value != state.loaderIsVisible)
                    seeWhoLikesMePremiumViewModel.addLoaderIsVisible(state.loaderIsVisible)

                if (seeWhoLikesMePremiumViewModel.outOfProfilesIsVisible.value?.value != state.outOfProfilesIsVisible)
                    seeWhoLikesMePremiumViewModel.addOutOfProfilesIsVisible(state.outOfProfilesIsVisible)

                if (seeWhoLikesMePremiumViewModel.errorIsVisible.value?.value != state.errorIsVisible)
                    seeWhoLikesMePremiumViewModel.addErrorIsVisible(state.errorIsVisible)

                if (seeWhoLikesMePremiumViewModel.shouldResetToTop.value?.value != state.shouldResetToTop)
                    seeWhoLikesMePremiumViewModel.addShouldResetToTop(state.shouldResetToTop)

                if (seeWhoLikesMePremiumViewModel.swlmList.value?.value != state.swlmListStateList)
                    seeWhoLikesMePremiumViewModel.addList(state.swlmListStateList)

                (state.dialog as? AlertDialog)?.let {
                    showAlertDialog(it)
                }

                // The loader is hidden when out-of-profiles and the loader are both visible,
                // except while a bring-everyone-back request is running.
                if (state.outOfProfilesIsVisible && state.loaderIsVisible && !presenter.isBringingEveryoneBack) presenter.hideLoader()
            }
        }
    }

    /**
     * Copies the presenter count to the shared ViewModel and the badge on the UI thread. The badge
     * is skipped without an interactor.
     */
    override fun updateLikedMeCountOnViewModel() {
        activity?.runOnUiThread {
            seeWhoLikesMeViewModel.setAdmirerCount(presenter.state.seeWhoLikesMeCount)
            if (this::interactor.isInitialized) {
                Timber.i("blueCow updateLikedMeCountOnViewModel interactor initialized")
                interactor.setSWLMBadgeCount()
            } else Timber.i("blueCow updateLikedMeCountOnViewModel interactor not initialized")

        }
    }

    /**
     * Stores the whole presenter state in the activity ViewModel so that the next onStart can
     * reuse it instead of fetching.
     */
    override fun setStateToViewModel(state: SeeWhoLikesMePremiumGridPresenter.State) {
        activity?.runOnUiThread {
            seeWhoLikesMePremiumViewModel.addGridState(state)
        }
    }

    /**
     * Once everyone has been brought back, there is no single dislike to undo, so undo is switched
     * off in both places.
     */
    override fun onBringEveryoneBackSuccess() {
        activity?.runOnUiThread {
            presenter.setCanUndo(false)
            seeWhoLikesMePremiumViewModel.addPremiumUndoEnabled(false)
        }
    }

    /**
     * Used both by undoLastAction and by the presenter, which can raise a successful
     * DoubleTakeEvent directly.
     */
    override fun sendDoubleTakeEvent() = onDoubleTakeEvent(
        DoubleTakeEvent(DoubleTakeEvent.STATUS.SUCCESS)
    )

    private fun onDoubleTakeEvent(event: DoubleTakeEvent) {
        // Acts only on SUCCESS with a stored lastMatch. It restores the admirer to the grid, the
        // count and the liked-me list. It then clears lastMatch, so each dislike can be undone
        // once, and resets gettingLastSwipe.
        if (event.result == DoubleTakeEvent.STATUS.SUCCESS && presenter.hasLastMatch()) {
            presenter.setCanUndo(false)
            activity?.runOnUiThread {
                seeWhoLikesMePremiumViewModel.addPremiumUndoEnabled(false)
            }
            presenter.hideSeeWhoLikesMeOutOfProfiles()
            presenter.lastMatch?.let {
                presenter.addAdmirer(it)
                increaseLikesMeCount()
                userRepo.addToLikedMeList(LikedMePotentialMatch(presenter.lastMatch))
                if (presenter.hasLastMatch())
                    Timber.i("${it.firstName}, user id ${it.id}, was just brought back")
                presenter.lastMatch = null
                Analytics.track("premium_double_take_digested")
                presenter.gettingLastSwipe = false
            }
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // Returns a support dialog built around the current user, or an empty simple user before
        // the user has loaded. Without a context, it logs the error and returns null.
        context?.let { ctx ->
            return getSupportDialog(
                SupportRequest(
                    context = ctx,
                    dismissCallback = dismissCallback,
                    messageId = messageId,
                    melviNiaInteractor = melviNiaHandler,
                    infoText = getListOfPrilaRenFAQArticleIds(),
                    childFragmentManager = childFragmentManager,
                    user = user?.toSimpleUser() ?: getEmptySimpleUser(),
                    premium = premiumHandler.isPremium(),
                    errorCode = errorCode,
                    errorDescription = errorMessage
                )
            )
        }
        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /**
     * The chat is opened through the host; without an interactor, the request is dropped.
     */
    override fun openChat(matchId: String, admirer: PotentialMatch) {
        if (this::interactor.isInitialized)
            interactor.openChat(matchId, admirer)
    }
}
