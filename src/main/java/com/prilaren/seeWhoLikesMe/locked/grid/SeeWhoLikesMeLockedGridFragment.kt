/*
 * Shows the locked "see who likes me" admirers as a two-column Compose grid and connects it to a
 * presenter that owns the screen state. The presenter pushes each new State through updateState,
 * which copies only the changed fields into activity-scoped view model LiveData that the
 * composables observe. setStateToViewModel stores the whole state so a later onStart can reuse it
 * instead of reloading. A like or dislike turns an admirer into a ProfileSwipeItem, removes it
 * from the grid and posts a connection. The presenter then calls one of the handle* callbacks,
 * which lower the count, drop the admirer from the liked-me list and show the out-of-profiles view
 * once the count hits zero.
 */
package com.prilaren.seeWhoLikesMe.locked.grid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.prilaren.R
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.rememberForeverLazyGridState
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dataobjects.User
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.ScrollPosition
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.dataobjects.ConnectionModel
import com.prilaren.models.Tag
import com.prilaren.newMain.MainInteractor
import com.prilaren.seeWhoLikesMe.BlurredAdmirer
import com.prilaren.seeWhoLikesMe.ExplanationItem
import com.prilaren.seeWhoLikesMe.FullAdmirerItem
import com.prilaren.seeWhoLikesMe.PlaceHolderAdmirer
import com.prilaren.seeWhoLikesMe.SWLMListState
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem
import com.prilaren.ui.Type
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.TagRepository
import com.prilaren.user.UserRepository
import com.prilaren.getSharedTraits
import com.prilaren.toSimpleUser
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class SeeWhoLikesMeLockedGridFragment :
    Fragment(),
    SeeWhoLikesMeLockedGridPresenter.View {

    /**
     * Activity-scoped, so it outlives this fragment's view. It holds the LiveData the grid
     * observes, the saved grid state and the scroll map.
     */
    internal val seeWhoLikesMeLockedViewModel: SeeWhoLikesMeLockedViewModel by activityViewModels()

    /**
     * Source of the admirer count, the admirer picked for blocking on another screen, and the
     * premium flag set after a paywall purchase.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Used only to flag a liked-me count reload when a removed admirer is the one previewed in the
     * chat list.
     */
    private val chatListViewModel: ChatListViewModel by activityViewModels()

    @Inject
    lateinit var presenter: SeeWhoLikesMeLockedGridPresenter

    @Inject
    lateinit var tagRepo: TagRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * The annotations put the "user__id" qualifier on the backing field, which is what gets
     * injected. It becomes the sender id in each ConnectionModel and the id used to load the
     * signed-in user.
     */
    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Collects the tag subscriptions from getTagsAndSharedTraits; onDestroyView clears them.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Filled in asynchronously by subscribeToUser and stays null until that lookup succeeds. Code
     * reading it must handle null: logs fall back to placeholder names, gender falls back to
     * FEMALE, and shared traits are skipped.
     */
    private var user: User? = null

    /**
     * Set only when the host activity implements MainInteractor, so every use checks isInitialized
     * first.
     */
    lateinit var interactor: MainInteractor

    private var getTagsRx: Disposable? = null

    /**
     * Backing store for the grid scroll position under the key "OverView"; changes are also pushed
     * to the view model's scroll map.
     */
    private val saveMap: MutableMap<String, ScrollPosition> = mutableMapOf()

    /**
     * Matches the status bar icons to the current dark or light theme; this is skipped if the
     * fragment has no context yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (it.isDarkMode()) {
                activity?.setDarkStatusBar()
            } else {
                activity?.setLightStatusBar()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection happens here rather than in onAttach, so presenter, pref and the repositories
        // must not be touched before onCreateView. The badge refresh runs only for a known
        // non-zero count and an attached MainInteractor.
        AndroidSupportInjection.inject(this)
        val admirerCount = seeWhoLikesMeViewModel.admirerCount.value
        if (admirerCount != null && admirerCount != 0 && ::interactor.isInitialized) {
            interactor.setSWLMBadgeCount()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    /**
     * Despite its name, this is the live screen content, not a tooling preview. It gathers the
     * observed view model state and hands it to previewContent.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            val scrollState =
                rememberForeverLazyGridState(
                    "OverView",
                    saveMap,
                    { seeWhoLikesMeLockedViewModel.setScrollPositionMap(it) }
                )
            // observeAsState recomposes the screen whenever the presenter state copied into the
            // view model changes.
            val loaderIsVisible = seeWhoLikesMeLockedViewModel.loaderIsVisible.observeAsState()
            val outOfProfilesIsVisible =
                seeWhoLikesMeLockedViewModel.outOfProfilesIsVisible.observeAsState()
            val errorIsVisible =
                seeWhoLikesMeLockedViewModel.errorIsVisible.observeAsState()
            val list =
                seeWhoLikesMeLockedViewModel.swlmList.observeAsState()
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background,
            ) {
                previewContent(
                    loaderIsVisible,
                    outOfProfilesIsVisible,
                    this@SeeWhoLikesMeLockedGridFragment,
                    errorIsVisible,
                    list,
                    gridState = scrollState,
                )
            }
            // Restores scrolling only when the view model already holds a scroll map. The
            // LaunchedEffect key is constant, so the restore runs once each time this composition
            // is entered, not on every recomposition.
            seeWhoLikesMeLockedViewModel.scrollPositionMap.value?.let {
                val coroutineScope = rememberCoroutineScope()
                LaunchedEffect(key1 = "should_restore_scroll_position") {
                    this@SeeWhoLikesMeLockedGridFragment.restoreScrollPosition(
                        coroutineScope,
                        it,
                        scrollState,
                        this@SeeWhoLikesMeLockedGridFragment
                    )
                }
            }
        }
    }

    /**
     * Picks ToolsList in the IDE inspection mode, where the real list content and its fragment
     * dependencies cannot run, and the live List otherwise.
     */
    @Composable
    internal fun SWLMFreeList(
        list: List<SWLMListState>,
        listState: LazyGridState? = null,
    ) {
        if (LocalInspectionMode.current) ToolsList(list = list) else List(list, listState)
    }

    /**
     * When no state is passed, it remembers a fresh LazyGridState, so scroll position is then not
     * persisted across fragment recreation.
     */
    @Composable
    private fun List(list: List<SWLMListState>, listState: LazyGridState? = null) {
        val state = listState ?: rememberLazyGridState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(2), modifier = Modifier.fillMaxWidth(),
            state = state, contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            listContent(
                list,
                this@SeeWhoLikesMeLockedGridFragment
            )
        }
    }

    /**
     * Same grid layout as List but filled by toolsListContent, for rendering in inspection mode.
     */
    @Composable
    private fun ToolsList(list: List<SWLMListState>) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2), modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            this.toolsListContent(list)
        }
    }

    @Preview(showBackground = true, backgroundColor = 0xFFFFFF)
    @Composable
    private fun ToolsPreview() {
        AppPreview {
            ToolsComposable()
        }
    }

    /**
     * Sample data with one item of each SWLMListState kind, so the preview shows every cell type.
     */
    @Composable
    private fun ToolsComposable() {
        val list = listOf<SWLMListState>(
            ExplanationItem(),
            FullAdmirerItem(),
            BlurredAdmirer(),
            PlaceHolderAdmirer()
        )
        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SWLMFreeList(list)
            }
        }
    }

    /**
     * Reloads the liked-me count and the admirer preview from the presenter; refreshList does the
     * same thing.
     */
    fun reloadList() {
        presenter.getLikedMeCountAndAdmirerPreview()
    }

    /**
     * Runs before onCreate and onCreateView, so interactor is available by the time the view is
     * built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
            interactor.setActionSheetPeekHeight(0.27)
        }
    }

    /**
     * The user lookup is restarted on every start. The "force_swlm_oop" preference forces the
     * out-of-profiles view with no loader. Otherwise a saved grid state in the view model is
     * handed back to the presenter, with online status re-enabled for its items, and a network
     * load happens only when no saved state exists. presenter.onStart runs after the state is
     * settled.
     */
    override fun onStart() {
        super.onStart()
        subscribeToUser()

        if (pref.getBoolean("force_swlm_oop", false)) {
            presenter.showSeeWhoLikesMeOutOfProfiles()
            presenter.hideLoader()
        } else {
            seeWhoLikesMeLockedViewModel.gridState.value?.value?.let {
                presenter.state = it
                presenter.setOnlineStatusEnabled(presenter.state.swlmListStateList, true)
            } ?: presenter.getLikedMeCountAndAdmirerPreview()
        }
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // An admirer blocked elsewhere is removed here and the count lowered. Resetting the value
        // to null makes sure each block is applied only once.
        seeWhoLikesMeViewModel.admirerToBlock.value?.let { admirer ->
            presenter.removeAdmirer(admirer)
            decreaseLikesMeCount()
            seeWhoLikesMeViewModel.setAdmirerToBlock(null)
        }
    }

    /**
     * Also closes the interactor's action sheet, whose peek height was set in onAttach.
     */
    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
        if (::interactor.isInitialized) interactor.closeActionSheet()
    }

    override fun onDestroyView() {
        disposables?.clear()
        super.onDestroyView()
    }

    /**
     * The presenter's count is always lowered. The view model count and the badge follow only
     * while the fragment is added and the activity is running, so they can lag if this is called
     * while the fragment is in the background.
     */
    private fun decreaseLikesMeCount() {
        presenter.decreaseSeeWhoLikesMeCount()
        if (isAdded && activity?.isRunning() == true) {
            activity?.runOnUiThread {
                seeWhoLikesMeViewModel.setAdmirerCount(presenter.state.seeWhoLikesMeCount)
                if (::interactor.isInitialized) {
                    interactor.setSWLMBadgeCount()
                }
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started. Only RESULT_OK unlocks premium; a
     * cancel leaves everything unchanged.
     */
    private val paywallResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                seeWhoLikesMeViewModel.setPremiumEnabled(true)
                if (::interactor.isInitialized) interactor.upgradeToPremium()
            }
        }

    /**
     * Opens the paywall with the screen's title and the locked entry point as extras; it does
     * nothing when the fragment has no activity.
     */
    override fun openSeeWhoLikesMePaywall() {
        activity?.let {
            val intent = Intent(
                it,
                PaywallActivity::class.java
            )
            intent.putExtra("starting_side", getString(R.string.see_who_likes_me))
            intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.see_who_likes_me_locked)
            paywallResultLauncher.launch(intent)
        }
    }

    /**
     * The assignment to user happens inside the callable on the IO scheduler. A non-success
     * response leaves the previous user in place, and the emitted value is not consumed.
     */
    private fun subscribeToUser() {
        Single.fromCallable {
            val response = userRepo.getUserV2(signedInUserId)
            if (response is Response.Success) {
                user = response.data
            }
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI).subscribe()
    }

    /**
     * Both like and dislike build the swipe item in grid mode. Only like can ask for the chat to
     * open after the connection is posted.
     */
    fun like(admirer: PotentialMatch, shouldOpenChat: Boolean) {
        swipeUpAction(
            presenter.getProfileSwipeItem(
                admirer,
                like = true,
                gridMode = true
            ), shouldOpenChat
        )
    }

    fun dislike(admirer: PotentialMatch) {
        swipeDownAction(
            presenter.getProfileSwipeItem(
                admirer,
                like = false,
                gridMode = true
            )
        )
    }

    /**
     * Per-instance counter of swipes in both directions. Only the 1st and 10th swipe are reported,
     * and the count restarts with each new fragment instance.
     */
    private var countSwipes = 0

    private fun trackSwipes() {
        ++countSwipes
        when (countSwipes) {
            1 -> Analytics.track("swlm_first_swipe")
            10 -> Analytics.track("swlm_tenth_swipe")
        }
    }

    /**
     * Only PROFILE items are handled; every other swipe type is ignored. The admirer is removed
     * from the grid before the connection is posted, so removal is optimistic.
     * handleTooManyRequestsFail adds it back if the daily limit is hit.
     */
    private fun swipeDownAction(swipeItem: SwipeItem) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                trackSwipes()

                Analytics.track("swipe_down")
                Analytics.track("swipe_down", AnalyticsTrackerSelector.APPSFLYER)

                // Assumes every PROFILE-typed item is a ProfileSwipeItem; any other class would
                // throw ClassCastException here.
                val item = swipeItem as ProfileSwipeItem
                if (user != null) {
                    val name = user?.firstName ?: "no first name"
                    Timber.i(
                        "%s, user_id %s, swiped down on %s, user_id %s in See Who Likes Me Mode",
                        name,
                        signedInUserId,
                        item.name,
                        item.profileId
                    )
                } else {
                    Timber.i("signed in User is null when trying to swipe down")
                }
                val match = item.potentialMatch
                match?.let { presenter.removeAdmirer(it) }
                postConnection(item.profileId, liked = false, swipeItem, item, shouldOpenChat = false)
            }

            else -> Unit
        }
    }

    /**
     * Mirrors swipeDownAction, except that the connection is posted before the admirer is removed
     * from the grid.
     */
    private fun swipeUpAction(swipeItem: SwipeItem, shouldOpenChat: Boolean) {
        when (swipeItem.type) {
            Type.PROFILE -> {
                trackSwipes()

                Analytics.track("swipe_up")
                Analytics.track("swipe_up", AnalyticsTrackerSelector.APPSFLYER)

                val item = swipeItem as ProfileSwipeItem
                if (user != null) {
                    val name = user?.firstName ?: "no name found"
                    Timber.i(
                        "%s, user_id %s, swiped up on %s, user_id %s in See Who Likes Me Mode",
                        name,
                        signedInUserId,
                        item.name,
                        item.profileId
                    )
                } else {
                    Timber.i("signed in User is null when trying to swipe up")
                }
                postConnection(item.profileId, liked = true, swipeItem, item, shouldOpenChat)

                val match = item.potentialMatch
                match?.let { presenter.removeAdmirer(it) }
            }

            else -> Unit
        }
    }

    /**
     * Presenter callbacks can arrive off the main thread, so each one hops to the UI thread. A
     * failed post still goes through handleSwipeOff, so the admirer stays removed and the count
     * still drops.
     */
    override fun handlePostConnectionFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        activity?.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, postConnectionSuccess = false)
        }
    }

    override fun handlePostConnectionSuccess(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        activity?.runOnUiThread {
            handleSwipeOff(liked, swipeItem, psi, postConnectionSuccess = true)
        }
    }

    /**
     * At the daily swipe limit, the admirer removed optimistically during the swipe is put back.
     * The count and the liked-me list are left unchanged.
     */
    override fun handleTooManyRequestsFail(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem) {
        activity?.runOnUiThread {
            presenter.onSwipeDailyLimitReached()
            val match = psi.potentialMatch
            match?.let { presenter.addAdmirer(it) }
        }
    }

    /**
     * Builds the connection with the signed-in user as sender and the admirer's profile id as
     * target. liked carries the swipe direction.
     */
    private fun postConnection(profileId: String, liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, shouldOpenChat: Boolean) {
        val model = ConnectionModel(
            signedInUserId,
            profileId,
            liked
        )
        presenter.postConnection(model, liked, swipeItem, psi, shouldOpenChat)
    }

    /**
     * Does nothing unless the fragment is added and its activity is running. A like with a match
     * marks it hasLiked, tracks and logs only when the post succeeded, then runs doPostSwipe. A
     * like without a match falls back to the profile id. A dislike without a match does nothing,
     * so the count is not lowered.
     */
    private fun handleSwipeOff(liked: Boolean, swipeItem: SwipeItem, psi: ProfileSwipeItem, postConnectionSuccess: Boolean) {
        if (isAdded && activity?.isRunning() == true) {
            activity?.let { activityNotNull ->
                activityNotNull.runOnUiThread {
                    if (liked) {
                        val match = psi.potentialMatch
                        if (match != null) {
                            match.hasLiked = true
                            if (postConnectionSuccess) {
                                Analytics.track("swlm_match", AnalyticsTrackerSelector.FIREBASE)
                                handleIfLiked(match, swipeItem)
                            }
                            doPostSwipe(match = match, matchId = null)
                        } else {
                            doPostSwipe(match = null, matchId = psi.profileId)
                        }
                    } else {
                        val match = psi.potentialMatch
                        if (match != null) {
                            doPostSwipe(match = match, matchId = null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lowers the count, then removes the admirer from the liked-me list by match id, or by matchId
     * when no match is given. For example, when the presenter's count reaches 0 after the
     * decrease, the out-of-profiles view is shown.
     */
    private fun doPostSwipe(match: PotentialMatch?, matchId: String?) {
        decreaseLikesMeCount()
        if (match != null) {
            userRepo.removeFromLikedMeList(match.id ?: "")
            // If the removed admirer is the one shown in the chat list's liked-me preview, the
            // chat list is told to reload its count.
            chatListViewModel.likeMePreviewUserId.value?.let { userId ->
                if (match.id == userId) {
                    chatListViewModel.setShouldReloadLikedMeCount(true)
                }
            }
        } else if (matchId != null) {
            userRepo.removeFromLikedMeList(matchId)
        }
        if (presenter.state.seeWhoLikesMeCount == 0) presenter.showSeeWhoLikesMeOutOfProfiles()
    }

    /**
     * Only writes a match log line, using the first name when the match has one. Nothing is logged
     * when the swipe item replied to a note.
     */
    private fun handleIfLiked(potentialMatch: PotentialMatch, swipeItem: SwipeItem) {
        val match = potentialMatch.toMatchProfile()
        if (!swipeItem.repliedToNote) {
            val name = user?.firstName ?: "no first name"
            if (match.firstName != null) {
                Timber.i(
                    "MainActivity: User %s, user_id %s, matched with user %s, user_id %s",
                    name,
                    signedInUserId,
                    match.firstName,
                    match.id
                )
            } else {
                Timber.i(
                    "MainActivity: User %s, user_id %s, matched with user_id %s",
                    name,
                    signedInUserId,
                    match.id
                )
            }
        }
    }

    // Used to update shared traits and tags on the matched profile.
    internal fun getTagsAndSharedTraits(match: PotentialMatch) {
        // The handler disposes the subscription at the end of every emission it receives, so in
        // practice one response is processed. take(2) caps the stream in any case. getTags is read
        // inside the handler and refers to the subscription once subscribe has returned.
        val matchedUserId = match.id ?: ""
        var getTags: Disposable? = null

        getTags = tagRepo.getTagsForUserRX(matchedUserId)
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI).take(2).subscribe { tagResponse ->
                if (tagResponse is Response.Success) {
                    val matchedUserTags = tagResponse.data
                    val tags = Pair(matchedUserTags, presenter.state.signedInUserTags)
                    // When the matched user has no tags, both tag lists are set empty, and shared
                    // traits and the cache are left untouched.
                    if (tags.first.isEmpty()) {
                        presenter.updateTags(Pair(arrayListOf(), arrayListOf()), matchedUserId)
                        getTags?.dispose()
                        return@subscribe
                    } else {
                        // Splits the matched user's tags by whether the signed-in user has a tag
                        // with the same text. For example, signed-in tags {A, B} and matched tags
                        // {B, C} give matched = [B] and ne = [C].
                        val s = tags.second
                        val matched = arrayListOf<Tag>()
                        val ne = arrayListOf<Tag>()
                        tags.first.forEach { tag ->
                            if (s.firstOrNull { it.text == tag.text } != null) {
                                matched.add(tag)
                            } else {
                                ne.add(tag)
                            }
                        }
                        val tagsSet =
                            Pair(matched, ne)

                        presenter.updateTags(tagsSet, matchedUserId)

                        // Shared traits and the cache entry are written only when the signed-in
                        // user has loaded; otherwise only the tags are updated.
                        user?.let {
                            // update shared traits
                            val sharedTraits =
                                getSharedTraits(match, it).size
                            presenter.updateSharedTraits(sharedTraits, matchedUserId)
                            presenter.addSharedTraitsAndTagsToCache(
                                match.id ?: "",
                                sharedTraits,
                                tagsSet
                            )
                        }
                    }
                }
                getTags?.dispose()
            }
        // Only the latest subscription is kept in getTagsRx, but every one is added to disposables
        // so onDestroyView can clear it.
        getTagsRx = getTags
        getTagsRx?.let { x -> disposables?.add(x) }
    }

    override fun expandProfile(admirer: PotentialMatch, tags: Pair<ArrayList<Tag>, ArrayList<Tag>>, sharedTraitsCount: Int) {
        if (::interactor.isInitialized) interactor.expandProfile(admirer, tags, sharedTraitsCount, true)
    }

    /**
     * Any value other than exactly "male", including a user that has not loaded yet, gives FEMALE.
     */
    override val gender: Gender get() {
        return if (user?.gender == "male") Gender.MALE else Gender.FEMALE
    }

    /**
     * launchWhenStarted holds the update until the fragment is at least STARTED. Each LiveData is
     * written only when its value differs, which avoids redundant recompositions. If
     * out-of-profiles and the loader are both visible, the presenter is asked to hide the loader.
     * A dialog is shown only when the state carries an AlertDialog.
     */
    override fun updateState(state: SeeWhoLikesMeLockedGridPresenter.State) {
        this.lifecycleScope.launchWhenStarted {
            activity?.runOnUiThread {
                if (seeWhoLikesMeLockedViewModel.loaderIsVisible.value?.value != state.loaderIsVisible) {
                    seeWhoLikesMeLockedViewModel.addLoaderIsVisible(state.loaderIsVisible)
                }
                if (seeWhoLikesMeLockedViewModel.outOfProfilesIsVisible.value?.value != state.outOfProfilesIsVisible) {
                    seeWhoLikesMeLockedViewModel.addOutOfProfilesIsVisible(state.outOfProfilesIsVisible)
                }
                if (seeWhoLikesMeLockedViewModel.errorIsVisible.value?.value != state.errorIsVisible) {
                    seeWhoLikesMeLockedViewModel.addErrorIsVisible(state.errorIsVisible)
                }
                if (seeWhoLikesMeLockedViewModel.swlmList.value?.value != state.swlmListStateList) {
                    seeWhoLikesMeLockedViewModel.addList(state.swlmListStateList)
                }
                if (state.outOfProfilesIsVisible && state.loaderIsVisible) {
                    presenter.hideLoader()
                }

                when (state.dialog) {
                    is AlertDialog -> {
                        showAlertDialog(state.dialog)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Saves the full presenter state in the activity-scoped view model; onStart uses it to restore
     * the grid without a network call.
     */
    override fun setStateToViewModel(state: SeeWhoLikesMeLockedGridPresenter.State) {
        activity?.runOnUiThread {
            seeWhoLikesMeLockedViewModel.addGridState(state)
        }
    }

    /**
     * Builds the support dialog from the loaded user, or an empty user if none is loaded. When the
     * fragment has no context, it logs the error details and returns null instead.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        context?.let {
            return SupportRequest(
                title = messageId,
                onDismiss = dismissCallback,
                context = it,
                melviNiaInteractor = melviNiaHandler,
                faqIds = getListOfPrilaRenFAQArticleIds(),
                user = user?.toSimpleUser() ?: getEmptySimpleUser(),
                childFragmentManager = childFragmentManager,
                isPremium = premiumHandler.isPremium(),
                certificateError = errorCode,
                errorMessage = errorMessage
            ).supportDialog
        }

        Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /**
     * Chat can be opened only through the host's MainInteractor; without one, the call does
     * nothing.
     */
    override fun openChat(matchId: String, admirer: PotentialMatch) {
        if (::interactor.isInitialized) {
            interactor.openChat(matchId, admirer)
        }
    }

    /**
     * Does nothing if the fragment has no context or the signed-in user has not loaded.
     */
    internal fun contactSupport() {
        context?.let {
            user?.let { thisUser ->
                melviNiaHandler.showBeaconHelp(
                    premiumHandler.isPremium(),
                    thisUser.toSimpleUser(),
                    it,
                    true,
                    "Help",
                    null,
                    true,
                    getListOfPrilaRenFAQArticleIds(),
                    childFragmentManager,
                )
            }
        }
    }

    internal fun refreshList() {
        Timber.i("orangeCow refreshList called")
        presenter.getLikedMeCountAndAdmirerPreview()
    }

    /**
     * The dialog is shown only while the activity is not finishing and is still running, which
     * avoids showing a dialog on a dead window.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val builder = it.getAlertDialogBuilder(dialog)
            activity?.let { a ->
                if (!a.isFinishing && a.isRunning()) {
                    builder.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }
}
