/*
 * Shows the chat list in one of two forms, chosen by shouldLoadLegacyChat(pref): a view-binding
 * layout with a conversation RecyclerView and a horizontal new-matches row fed by
 * ChatListPresenter, or a Compose screen built on Stream chat's ChannelList. In the legacy form
 * the presenter holds activeMatchesList and newMatchesAndNotesList. The fragment edits those
 * lists, has the presenter re-parse them, then calls handleGetMatchesAndNotesSuccess to publish
 * them to the activity-scoped ChatListViewModel and redraw both adapters. The view model keeps
 * paging cursors, timestamps and queued live updates across visits, so onResume either restores
 * the presenter from it or resets and reloads. Call order matters: injection runs in onCreateView
 * before setup, the premium subscription lives from onStart to onStop, and the Otto bus
 * registration from onResume to onDestroy.
 */
package com.prilaren.chat.chatList

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import com.prilaren.composables.ActionButtonLarge
import androidx.compose.material.Text
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.Balloon
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.shouldLoadLegacyChat
import com.prilaren.vibrate
import com.prilaren.bindMatch
import com.prilaren.showSeeWhoLikesMeDisabledWhenSuspendedAlert
import com.prilaren.chat.isFavorite
import com.prilaren.chat.adapters.NewMatchAdapter
import com.prilaren.chat.views.ConversationViewHolder
import com.prilaren.chat.views.ListViewHolder
import com.prilaren.chat.views.PaginationScrollListener
import com.prilaren.databinding.FragmentChatListBinding
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.ChatMessage
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.FavoriteMatchBody
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NewMatchGsonObj
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.dialogFragments.ChatActionsInteractor
import com.prilaren.dialogFragments.ComposeChatActionsDialogFragment
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isDarkMode
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import com.prilaren.home.HomeViewModel
import com.prilaren.models.LikedMeModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.newMain.MainInteractor
import com.prilaren.newMain.NewMainPresenter
import com.prilaren.premium.PremiumRepository
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.SeeWhoLikedMe
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.user.UserRepository
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import dagger.android.support.AndroidSupportInjection
import io.getstream.chat.android.compose.ui.channels.ChannelsScreen
import io.getstream.chat.android.compose.ui.channels.header.ChannelListHeader
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamDimens
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The overrides in this class serve three roles: presenter View callbacks, the long-press actions
 * dialog (pin, confirmUnmatch, report) and the new-matches adapter host (premiumBalanceModel and
 * the paywall and see-who-likes-me openers).
 */
class ChatListFragment : Fragment(), ChatListPresenter.View, ChatActionsInteractor, NewMatchAdapter.Host {

    /**
     * Created in onCreateView and set to null in onDestroyView. Every access goes through ?., so
     * presenter callbacks that arrive after the view is gone change nothing. In Stream mode it is
     * still inflated and wired by setup, but the returned view is a ComposeView, so these views
     * are never shown.
     */
    var binding: FragmentChatListBinding? = null

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var presenter: ChatListPresenter

    /**
     * Identity of the signed-in account. It is used for the premium lookup, the user fetch, the
     * view model's event subscription and note query, favorite request bodies and read-state
     * binding.
     */
    @Inject
    @field:Named("user__id")
    @JvmField var signedInUserId: String = ""

    /**
     * Assigned asynchronously by the simpleUserHandler callback started in setup. Until that
     * callback runs the property is uninitialized, which is why getSupportModal checks
     * isInitialized and otherwise falls back to an empty user.
     */
    lateinit var user: SimpleUser
    /**
     * Activity-scoped, so it outlives this fragment's view. It is the store that onResume restores
     * paging from and that handleChatLiveUpdates drains queued changes out of.
     */
    internal val chatListViewModel: ChatListViewModel by activityViewModels()

    private var conversationAdapter: ConversationAdapter? = null

    @field:Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    internal var signedInUser: User? = null
    internal lateinit var likedMeModel: LikedMeModel
    /**
     * Set to true only in onResume's reset branch. While true, handleGetMatchesAndNotesSuccess
     * publishes both lists to the view model even when they are empty. It is set back to false
     * only by the new-matches branch of that method.
     */
    private var isInitialLoad = false

    private var newMatchesAdapter: NewMatchAdapter? = null

    private lateinit var navController: NavController
    private val homeViewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler
    /**
     * Created fresh in every onStart and disposed in onStop, so the premium subscription never
     * outlives the started state.
     */
    private var disposables: CompositeDisposable? = null
    private var newMatchesScrollListener: PaginationScrollListener? = null

    /**
     * Filled by the premium subscription in onStart. getSupportModal reads its enabled flag, and a
     * null value counts as not premium.
     */
    override var premiumBalanceModel: PremiumBalanceModel? = null
    /**
     * Each guard flag below blocks a second navigation caused by repeated taps. Both are cleared
     * in onStart, so the screen can navigate again once the user comes back.
     */
    private var isOpeningSeeWhoLikesMe = false
    /**
     * Set to true after the first successful liked-me response and cleared in onDestroyView. This
     * limits the count request to once per view, unless the view model's shouldReloadLikedMeCount
     * forces another one.
     */
    private var seeWhoLikesMeRequestMade = false
    private var isOpeningIndividualChat = false
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Only RESULT_OK has an effect: it turns premium on in the
     * shared see-who-likes-me view model. Every other result code is ignored.
     */
    private val paywallResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            seeWhoLikesMeViewModel.setPremiumEnabled(true)
        }
    }

    /**
     * Assigned in onAttach only when the host activity implements MainInteractor. Most callers
     * check isInitialized first. ChatList (streamViewModel) and makeNewMatchIntoActiveMatch
     * (cancelTimer) read it without that check, so they need such a host.
     */
    lateinit var interactor: MainInteractor

    /**
     * Connection id of a user who was just unmatched or reported. It is written by the fragment
     * result listener or by finishUnmatchingOrBlocking and emptied after the matching entry is
     * removed.
     */
    private var reportUserId: String = ""

    /**
     * Moment the paging cursors were last reset. onResume copies it from the view model when
     * present and forces a full reload once it is 19 minutes old or more.
     */
    private var cursorExpiringTimeStamp: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            if (isDarkMode(it)) {
                activity?.setLightStatusBar()
            } else {
                activity?.setLightStatusBar()
            }
        }

    }

    /**
     * Injection happens here, not in onAttach, so injected fields are usable only from this point
     * on. onAttach touches none of them. The binding is inflated and setup runs in both modes;
     * only the returned root differs.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)

        binding = FragmentChatListBinding.inflate(inflater, container, false)
        // Must come after inject, because setup reads pref, presenter and simpleUserHandler.
        setup()
        if(shouldLoadLegacyChat(pref)) {
            Timber.i("cidBug legacy chat list loaded")
            return binding?.root
        } else {
            Timber.i("cidBug get stream chat list loaded")
            return ComposeView(requireContext()).apply {

                setContent {
                    Preview(NewMainPresenter.getStreamUser)
                }
            }
        }
    }

    /**
     * Wires everything that depends on the view: header icon and title, both adapters and their
     * scroll handling, the match-open observer, navigation arguments, the unmatch result listener
     * and the user fetch. It runs once for each created view.
     */
    private fun setup() {
        context?.let { context ->
            binding?.header2?.icon?.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_chat_icon)
            )
            binding?.header2?.title?.text = getString(R.string.chat_chat_page_title)
        }

        navController = findNavController()

        context?.let { newMatchesAdapter = NewMatchAdapter(it, this, pref) }
        conversationAdapter = ConversationAdapter()

        // Without an item animator, the full notifyDataSetChanged refreshes used throughout redraw
        // rows directly instead of animating each change.
        binding?.conversationList?.itemAnimator = null
        binding?.conversationList?.layoutManager?.supportsPredictiveItemAnimations()
        binding?.conversationList?.adapter = conversationAdapter
        binding?.conversationList?.addOnScrollListener(
            ChatListFragmentScrollListener(this, binding?.conversationList?.layoutManager)
        )

        binding?.newMatchListInclude?.newMatchList?.itemAnimator = null
        binding?.newMatchListInclude?.newMatchList?.adapter = newMatchesAdapter
        context?.let { activity?.window?.statusBarColor = ContextCompat.getColor(it, R.color.chat_header_gray) }

        setupClickListeners()

        // Handles a one-shot request to open a match's chat. In legacy mode the id is handed to
        // the presenter. In Stream mode the view model's matchId must also be present; if it is
        // null, nothing is opened or cleared. The ids are set back to null after use, so the
        // observer's next emission (null) does nothing and the request is not replayed when the
        // view is rebuilt.
        chatListViewModel.matchUserId.observe(viewLifecycleOwner, {
            it?.let { matchUserId ->
                if(shouldLoadLegacyChat(pref)) {
                    presenter.matchUserId = matchUserId
                    chatListViewModel.setMatchUserId(null)
                } else {
                    chatListViewModel.matchId.value?.let { matchId ->
                        presenter.getMatchAndOpenIt(matchUserId, matchId)

                        chatListViewModel.setMatchUserId(null)
                        chatListViewModel.setMatchId(null)
                    }

                }
            }
        })

        // A matchProfile argument opens that chat at once and lowers its badge. With no channelId
        // argument the channel becomes "messaging:" plus the matchId. isNewMatch is passed both as
        // isNewMatch and as isFromItsMutual.
        arguments?.let {
            val matchProfile = ChatListFragmentArgs.fromBundle(it).matchProfile
            val channelId = ChatListFragmentArgs.fromBundle(it).channelId
            val isNewMatch = ChatListFragmentArgs.fromBundle(it).isNewMatch

            matchProfile?.let {match ->
                lowerChatBadge(match)
                openIndividualChat(match, 0, isNewMatch = isNewMatch, channelId = channelId ?: "messaging:${match.matchId}", isFromItsMutual = isNewMatch)
            }
            // Removing the profile from the arguments stops the chat from opening again when this
            // view is recreated on return. The remaining arguments have no effect without it.
            it.remove("matchProfile")
        }

        // The unmatch flow returns the unmatched user's id, which handleChatLiveUpdates later
        // removes from the lists. unmatch and onReport hide the tab bar, so it is shown again
        // here.
        setFragmentResultListener("result_unmatched_from_chat") { _, bundle ->
            val result = bundle.getString("unmatched")
            if (result != null) {
                reportUserId = result
            }
            @Suppress("RemoveRedundantQualifierName")
            if (this::interactor.isInitialized)
                interactor.showTabBar()
        }

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Asynchronous. user stays uninitialized until the callback delivers it.
        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

    }

    /**
     * The Compose root. It hands ChatOrError a back action that goes to swiping and the view
     * model. A null user argument falls back to NewMainPresenter.getStreamUser.
     */
    @Composable
    private fun Preview(user: io.getstream.chat.android.models.User?) {
        ChatOrError(
            back = { startSwiping() },
            vm = chatListViewModel,
            content = { ChatList(user = user ?: NewMainPresenter.getStreamUser) },
        )

    }

    @Composable
    private fun ChatList(user: io.getstream.chat.android.models.User?) {
        // Maps the app theme onto Stream's palette: borders and app background take the app
        // background, primary accent takes the app primary, and channel avatars are 45 dp.
        ChatTheme(
            colors = StreamColors.defaultColors().copy(
                borders = AppTheme.colors.background,
                appBackground = AppTheme.colors.background,
                primaryAccent = AppTheme.colors.primary
            ),
            dimens = StreamDimens.defaultDimens().copy(channelAvatarSize = 45.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The header is always given ConnectionState.Connected, so it does not reflect the
                // client's real connection state.
                ChannelListHeader(
                    connectionState = ConnectionState.Connected,
                    elevation = 0.dp,
                    leadingContent = { },
                    trailingContent = {
                        with(ChannelListHeaderContent(this@ChatListFragment)) { invoke() }
                    },
                )

                // Observed as Compose state, so changes to either paging flag recompose this
                // screen and reach LoadMoreAction.
                val hasMoreNotes = chatListViewModel.hasMoreNotes.observeAsState()
                val hasMoreNewMatches = chatListViewModel.hasMoreNewMatches.observeAsState()

                // With no Stream user, the new-matches row is not drawn at all, and the channel
                // rows below render empty because their slot also needs a user.
                user?.let  {
                    NewMatches(
                        loadMore = LoadMoreAction(hasMoreNotes, hasMoreNewMatches, this@ChatListFragment),
                        onNoteClick = OpenNoteChatAction(it, this@ChatListFragment),
                        onNewMatchClick = OpenChatAction(it, this@ChatListFragment),
                        onSWLMClick = OpenSeeWhoLikesMeAction(this@ChatListFragment),
                        currentUser = it,
                        chatListViewModel = chatListViewModel
                    )
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Channels come from the host's streamViewModel. The empty state and each row
                    // are built by helper classes that receive this fragment.
                    ChannelList(
                        viewModel = interactor.streamViewModel,
                        emptyContent = { EmptyChatContent(this@ChatListFragment)() },
                        channelContent = { item -> user?.let { ChannelItemContent(this@ChatListFragment, it)(item) } },
                    )
                }


                // LaunchedEffect is keyed on the pair, so the opener runs on first composition
                // (possibly with null) and again only when a different pair arrives, not on every
                // recomposition.
                val pushNotificationData by chatListViewModel.pushNotificationData.observeAsState()
                val pushNotificationPair = pushNotificationData?.value
                LaunchedEffect(pushNotificationPair) {
                    PushNotificationOpener(pushNotificationPair, this@ChatListFragment)()
                }


            }
        }

    }

    /**
     * A coachmark variant of the Compose screen. When coach marks are enabled and the match tip
     * has not been seen, the first new match opens under a balloon. The header's archive balloon
     * starts closed. Channels are shown through Stream's ChannelsScreen instead of ChannelList.
     */
    @Composable
    private fun PreviewWithCoachmarks() {
        ChatTheme(
            colors = StreamColors.defaultColors().copy(appBackground = AppTheme.colors.background),
            dimens = StreamDimens.defaultDimens().copy(channelAvatarSize = 45.dp)

        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val tutPref = activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)

                // Two stores must both allow the tip: "coach_marks_enabled" in the injected
                // preferences and "match_coachmark" in the "tutorial" file.
                val showCoachMarks = pref.getBoolean("coach_marks_enabled", false)
                // Without tutorial preferences the coachmark counts as already seen
                val alreadySawMatchCoachmark = tutPref?.getBoolean("match_coachmark", false) != false

                val noCoachmarkEvent = BalloonEvent.NONE

                // Only coach marks on with "match_coachmark" false gives OPEN. For example, on
                // with the flag true gives NONE, off gives NONE, and a missing tutorial file gives
                // NONE.
                val event = if (showCoachMarks) {
                        if (!alreadySawMatchCoachmark) {
                            BalloonEvent.OPEN
                        } else {
                            noCoachmarkEvent
                        }
                } else {
                    noCoachmarkEvent
                }

                // remember keeps the first computed event across recompositions. Later changes
                // come only through onBalloonEvent, so preference changes after the first
                // composition do not reopen the balloon.
                val (balloonEvent, onBalloonEvent) = remember { mutableStateOf(event) }

                // The header balloon starts closed. Its setter is passed to
                // NewMatchesWithCoachmarks, which is where it gets opened.
                val (headerBallonEvent, onHeaderBalloonEvent) = remember { mutableStateOf(BalloonEvent.NONE) }


                ChannelListHeader(
                    connectionState = ConnectionState.Connected,
                    elevation = 0.dp,
                    leadingContent = { },
                    trailingContent = {
                        coachmarksHeaderContent(headerBallonEvent, onHeaderBalloonEvent, tutPref)
                    },
                )

                NewMatchesWithCoachmarks(balloonEvent, onHeaderBalloonEvent, onBalloonEvent)

                ChannelsScreen(
                    title = stringResource(id = R.string.app_name),
                    isShowingHeader = false,
                    onItemClick = ChatListFragmentPreviewChannelClick(this@ChatListFragment),
                    onBackPressed = ChatListFragmentPreviewCloseAction(this@ChatListFragment),
                )

            }
        }

    }

    /**
     * The coachmarks header's trailing side: the archive button under the archive balloon, which
     * opens and closes with [event]; opening it marks the archive tip as seen.
     */
    @Composable
    private fun RowScope.coachmarksHeaderContent(
        event: BalloonEvent,
        onEvent: (BalloonEvent) -> Unit,
        tutPref: SharedPreferences?
    ) {
        // The effect is keyed on event, so each state change shows or dismisses the window once.
        // Opening it writes "fast" = true, and onStart skips setupCoachmarks once that flag is
        // set.
        Balloon(
            builder = rememberBalloonBuilder(block = ChatListFragmentPreviewBalloonBuilder),
            balloonContent = { Text(text = stringResource(R.string.archive_info_hint)) }
        ) { balloonWindow ->
            LaunchedEffect(event) {
                when (event) {
                    BalloonEvent.OPEN -> {
                        balloonWindow.showAlignBottom()
                        tutPref?.edit()?.putBoolean("fast", true)?.apply()
                    }
                    BalloonEvent.CLOSE -> balloonWindow.dismiss()
                    else -> {}
                }
            }
            // Dismissal resets the state to NONE. A later OPEN then counts as a new key, so the
            // effect runs again. Had the state stayed OPEN, setting OPEN a second time would not
            // re-trigger it.
            balloonWindow.setOnBalloonDismissListener { onEvent(BalloonEvent.NONE) }
            // isNew is read from the presenter during composition and is not observed state, so it
            // refreshes only when this content recomposes.
            ActionButtonLarge(
                isNew = presenter.isArchiveListButtonNew(),
                onClick = { openArchive() },
                iconId = R.drawable.ic_archive_icon
            )
        }
    }

    /**
     * The coachmarks row: the new matches, the first under the matches balloon; dismissing that
     * balloon hands over to the archive balloon.
     */
    private fun newMatchesItems(
        balloonEvent: BalloonEvent,
        fragment: ChatListFragment,
        onBalloonEvent: (BalloonEvent) -> Unit,
        onHeaderBalloonEvent: (BalloonEvent) -> Unit
    ): LazyListScope.() -> Unit = {
        val user = NewMainPresenter.getStreamUser
        val channels = fragment.chatListViewModel.newMatchesChannels.value?.value.orEmpty()
        if (user != null) itemsIndexed(channels) { index, channel ->
            val openChat = OpenChatAction(user, fragment)
            // The channels are read once from the view model's current value when the lambda runs,
            // and no item is emitted without a Stream user. Only index 0 sits under the matches
            // balloon: with three channels, the first gets the balloon and the next two are plain
            // cells that open the same chat action.
            if (index == 0) {
                Balloon(
                    builder = rememberBalloonBuilder(block = ChatListFragmentPreviewBalloonBuilder),
                    balloonContent = { Text(text = stringResource(R.string.match_info_hint)) }
                ) { balloonWindow ->
                    LaunchedEffect(balloonEvent) { BalloonEventHandler(balloonEvent, balloonWindow, fragment)() }
                    BalloonDismissListenerSetup(balloonWindow, onBalloonEvent, onHeaderBalloonEvent)()
                    NewMatchCell(channel, user) { openChat(channel) }
                }
            } else {
                NewMatchCell(channel, user) { openChat(channel) }
            }
        }
    }

    internal fun close() {
        navController.popBackStack()
    }

    /**
     * A horizontal row with large side padding and medium gaps. Its items come from
     * newMatchesItems, which receives this fragment and the balloon state setters.
     */
    @Composable
    private fun NewMatchesWithCoachmarks(
        balloonEvent: BalloonEvent,
        onHeaderBalloonEvent: (BalloonEvent) -> Unit,
        onBalloonEvent: (BalloonEvent) -> Unit

    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.spaces.medium),
            contentPadding = PaddingValues(horizontal = AppTheme.spaces.large),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spaces.medium),
            content = newMatchesItems(balloonEvent, this, onBalloonEvent, onHeaderBalloonEvent)
        )
    }

    @Suppress("SaveStateInOnSaveInstanceState")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    /**
     * interactor is set only when the host implements MainInteractor. Otherwise it stays
     * uninitialized and every guarded call becomes a no-op. Nav and status bars are switched to
     * light on each attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
        @Suppress("RemoveRedundantQualifierName")
        if (this::interactor.isInitialized)
            interactor.setLightNavView(true)

        activity?.setNavBarLight()
        activity?.setLightStatusBar()
    }

    /**
     * Prepares the screen on each start: optional coachmark setup, hidden loaders, cleared
     * navigation guards, the presenter's start, the suspension overlay and the premium
     * subscription.
     */
    override fun onStart() {
        super.onStart()

        val tutPref = activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)

        // A missing "tutorial" file (no activity) yields null, not false, so coachmarks are
        // skipped in that case as well.
        if (tutPref?.getBoolean("fast", false) == false) {
            setupCoachmarks()
        }
        binding?.listLoader?.visibility = View.INVISIBLE
        binding?.newMatchListInclude?.newMatchLoader?.visibility = View.INVISIBLE
        isOpeningIndividualChat = false // Resets to false on re-entry
        isOpeningSeeWhoLikesMe = false
        activity?.let { Analytics.setCurrentScreen(it, "ChatList", null) }
        presenter.onStart()
        // A null isChatDisabled leaves the overlay as it was. true shows the black overlay and
        // tells the presenter; false hides it.
        chatListViewModel.isChatDisabled.value?.let {
            if (it) {
                binding?.blackBackgroundForSuspensions?.visibility = View.VISIBLE
                presenter.onChatDisabled()
            } else {
                binding?.blackBackgroundForSuspensions?.visibility = View.GONE
            }
        }
        disposables = CompositeDisposable()
        // take(2) limits handling to the first two emissions. Each Success stores the balance
        // model and requests the liked-me count, unless that request already succeeded for this
        // view and no reload is forced. Any other response is ignored.
        disposables?.add(
            premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is Response.Success) {
                        premiumBalanceModel = it.data as PremiumBalanceModel
                        val forceCountReload = chatListViewModel.shouldReloadLikedMeCount.value ?: false
                        if (!seeWhoLikesMeRequestMade || forceCountReload) {
                            makeCountAndListRequest()
                        }
                    }
                }
        )
    }

    /**
     * Ends the subscription made in onStart and pairs presenter.onStop with presenter.onStart.
     */
    override fun onStop() {
        super.onStop()
        disposables!!.dispose()
        presenter.onStop()
    }

    /**
     * The adapters hold views from the destroyed layout and are dropped with the binding. Clearing
     * seeWhoLikesMeRequestMade lets the next view fetch the count again for its new adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        conversationAdapter = null
        newMatchesAdapter = null
        seeWhoLikesMeRequestMade = false
    }

    /**
     * Chooses between restoring presenter paging from the view model and a full reset. A reset
     * happens when the view model marks an initial load, when the "reload_chat" preference is
     * true, or when the cursors are 19 minutes old or more. For example, cursors set 25 minutes
     * ago give 25 ≥ 19, so it resets.
     */
    override fun onResume() {
        super.onResume()
        Analytics.track("chat_list_opened")
        OttoBus
            .instance
            .register(this)

        subscribeToUser()

        chatListViewModel.addHasSentMessage(false)

        var shouldResetPagination = false

        // The view model's value replaces the local one when present, so a new fragment instance
        // with a null field still knows when the cursors were set. If both are null,
        // shouldGetFresh is false.
        chatListViewModel.cursorTimeStamp.value?.let {
            cursorExpiringTimeStamp = it
        }
        val shouldGetFresh = cursorExpiringTimeStamp?.let { it.wasXMinutesAgoOrMore(19f) } ?: false

        if (chatListViewModel.isInitialLoad.value == true || pref.getBoolean("reload_chat", false) || shouldGetFresh) {
            shouldResetPagination = true
        }

        // Restore branch. Every cursor, timestamp and last-page flag goes back into the presenter.
        // In legacy mode the cached lists are then replayed, and only after that are queued live
        // updates applied.
        if (!shouldResetPagination) {
            chatListViewModel.hasMoreFavorites.value?.let {
                presenter.hasMoreFavorites = it
            }
            chatListViewModel.isLastPageMain.value?.let {
                presenter.isLastPageMain = it
            }
            chatListViewModel.isLastPageNew.value?.let {
                presenter.isLastPageNew = it
            }
            presenter.currentActiveCursor = chatListViewModel.currentCursor.value
            presenter.currentActiveTimeStamp = chatListViewModel.currentTimeStamp.value
            presenter.currentFavoriteCursor = chatListViewModel.currentFavoriteCursor.value
            presenter.currentFavoriteTimeStamp = chatListViewModel.currentFavoriteTimeStamp.value
            presenter.currentNewCursor = chatListViewModel.currentNewCursor.value
            presenter.currentNewTimeStamp = chatListViewModel.currentNewTimeStamp.value
            if(shouldLoadLegacyChat(pref)) {
                loadFromViewModal {
                    handleChatLiveUpdates()
                }
            }
        } else {
            // Reset branch. The view model is cleared and resubscribed for this user, notes are
            // queried only if the chat client exists, and isInitialLoad makes the first result
            // publish even empty lists.
            chatListViewModel.clear()
            chatListViewModel.subscribeToEvents(signedInUserId)
            MutualApplication.client?.let {
                chatListViewModel.queryNotes(it, signedInUserId)
            }
            isInitialLoad = true
            resetAndStartLoad()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        OttoBus.instance.unregister(this)
    }

    /**
     * Internal so that classes outside this file can show the loader.
     * handleGetMatchesAndNotesSuccess hides it after each refresh, and onStart hides it as well.
     */
    internal fun addLoadingFooter() {
        binding?.listLoader?.visibility = View.VISIBLE
    }

    private fun removeLoadingFooter() {
        binding?.listLoader?.visibility = View.GONE
    }

    internal fun addNewMatchLoadingFooter() {
        binding?.newMatchListInclude?.newMatchLoader?.visibility = View.VISIBLE
    }

    private fun removeNewMatchLoadingFooter() {
        binding?.newMatchListInclude?.newMatchLoader?.visibility = View.GONE
    }

    /**
     * launchWhenStarted defers the assignment until the lifecycle is at least STARTED. A null
     * adapter means nothing is assigned.
     */
    private fun setupCoachmarks() {

        lifecycleScope.launchWhenStarted {
            newMatchesAdapter?.onDismissCoachmarkListener = ChatListFragmentSetupCoachmarkAction(this@ChatListFragment)
        }
    }

    /**
     * Does nothing unless coach marks are enabled. The tooltip is anchored to the legacy archive
     * button. The "fast" flag is written only when shouldSetPref is true and the fragment is still
     * attached; makeCountAndListRequest passes false.
     */
    internal fun showArchiveCoachMark(shouldSetPref: Boolean) {
        if (pref.getBoolean("coach_marks_enabled", false)) {
            context?.also { context ->
                val dismissText = context.resources.getString(R.string.archive_info_hint)
                binding?.archiveBtn?.showTooltip(
                    tooltip = Tooltip(id = "archive_coachmark", text = dismissText),
                    overlayShape = BalloonOverlayCircle(72f),
                    arrowOrientation = ArrowOrientation.TOP,
                )
            }
            if (shouldSetPref && isAdded && activity != null) {
                context?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)?.edit()?.apply {
                    putBoolean("fast", true)
                    apply()
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.archiveBtn?.setOnClickListener { openArchive() }

        binding?.noMessages?.startSwiping?.setOnClickListener { startSwiping() }
    }

    /**
     * Marks the button clicked in the presenter before leaving, so the archive "new" indicator
     * state is updated first.
     */
    internal fun openArchive() {
        presenter.markArchiveListButtonClicked()
        navController.navigateSafe(ChatListFragmentDirections.actionNavigationChatToNavigationArchive())
    }

    internal fun startSwiping() {
        setDark()
        navController.navigateSafe(ChatListFragmentDirections.actionNavigationChatToNavigationHome())
    }

    /**
     * Posted 200 ms later on the main looper, so it runs after the navigate call that follows it
     * has returned. It darkens the host nav view (when present) and the status bar.
     */
    private fun setDark() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (this::interactor.isInitialized) {
                    interactor.setLightNavView(false)
                }
                activity?.setDarkStatusBar()
            },
            200,
        )
    }

    /**
     * Removes the user only from the active list, not from new matches. An empty id does nothing,
     * and reportUserId is always emptied afterwards.
     */
    fun finishUnmatchingOrBlocking(userId: String) {
        reportUserId = userId
        if (reportUserId.isNotEmpty()) {
            val match = presenter.activeMatchesList.firstOrNull { it.connectionId == reportUserId }
            if (match != null) {
                presenter.activeMatchesList.remove(match)
                presenter.parseActiveMatches(presenter.activeMatchesList)
                handleGetMatchesAndNotesSuccess(false)
            }
            reportUserId = ""
        }
    }

    /**
     * Applies the view model's queued live changes 500 ms later on the main thread, in a fixed
     * order: reported-user removal, expired matches, chat messages, favorites, messages, new
     * matches, new notes, then mark-read. Each queue except the expired list is set to null once
     * applied, so it is not replayed on the next resume.
     */
    private fun handleChatLiveUpdates() {

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                if (reportUserId.isNotEmpty()) {
                    val match = presenter.activeMatchesList.firstOrNull { it.connectionId == reportUserId }
                    if (match != null) {
                        presenter.activeMatchesList.remove(match)
                        presenter.parseActiveMatches(presenter.activeMatchesList)
                        handleGetMatchesAndNotesSuccess(false)
                    }
                    // as? MatchProfile skips notes that share the connection id, so only a real
                    // new match is removed and has its badge lowered.
                    val newMatch = presenter.newMatchesAndNotesList.firstOrNull { it.connectionId == reportUserId } as? MatchProfile
                    if (newMatch != null) {
                        presenter.newMatchesAndNotesList.remove(newMatch)
                        presenter.parseNewMatchesAndNewNotes(presenter.newMatchesAndNotesList)
                        handleGetMatchesAndNotesSuccess(false)

                        lowerChatBadge(newMatch)
                    }
                    reportUserId = ""
                }
                chatListViewModel.expiredMatchList.value?.let { listOfMatchProfiles ->
                    val listToRemove = ArrayList<MatchProfile>()
                    for (it in listOfMatchProfiles) {
                        // Uses the list's contains, so only expired profiles equal to an entry in
                        // the new list are removed. Others are left alone and only logged.
                        if (presenter.newMatchesAndNotesList.contains(it)) {
                            Timber.i("lee1234, expired match is in match list so we can remove it")
                            listToRemove.add(it)
                        } else {
                            Timber.i("lee1234, expired match is not in match list so we cannot remove it")
                        }
                    }
                    presenter.newMatchesAndNotesList.removeAll(listToRemove)
                    handleGetMatchesAndNotesSuccess(false)
                }

                // Each entry pairs a connection id with a message. A new match is promoted to
                // active, an active match gets its last message updated, and an unknown id is
                // fetched by the presenter after a further second. All of them are stamped as read
                // now and never vibrate.
                chatListViewModel.chatMessagesToAddToChatList.value?.let {
                    for (chat in it) {
                        val match = presenter.newMatchesAndNotesList.firstOrNull { match -> match.connectionId == chat.first }
                        if (match is MatchProfile) {
                            makeNewMatchIntoActiveMatch(
                                match = match,
                                chatMessage = chat.second,
                                userId = signedInUserId,
                                lastMessageReadAt = Date(),
                                shouldVibrate = false
                            )
                        } else {
                            presenter.activeMatchesList.firstOrNull { match -> match.connectionId == chat.first }?.also { match ->
                                updateExistingMessage(
                                    match = match,
                                    chatMessage = chat.second,
                                    userId = signedInUserId,
                                    lastMessageReadAt = Date(),
                                    shouldVibrate = false
                                )
                            } ?: run {
                                handler.postDelayed(
                                    {
                                        presenter.getMatchByIdAndAddToChatList(chat.first, chat.second, false)
                                    },
                                    1000
                                )
                            }
                        }
                    }
                    chatListViewModel.setChatMessages(null)
                }

                chatListViewModel.favoritesToAddList.value?.let {
                    presenter.activeMatchesList.firstOrNull { match -> match.connectionId == it.connectionId }?.also { match ->
                        presenter.activeMatchesList.set(presenter.activeMatchesList.indexOf(match), it)
                        presenter.parseActiveMatches(presenter.activeMatchesList.toSet().toList())
                        handleGetMatchesAndNotesSuccess(false)
                    }
                    chatListViewModel.setFavoritesToAddList(null)
                }

                // shouldVibrate stays true until the first unread message has been handled. For
                // the messages read, read, unread, unread, the first three get true and the last
                // gets false. Since only unread messages can vibrate, at most one vibration
                // results.
                chatListViewModel.messagesList.value?.let {
                    var count = 0
                    it.forEach { message ->
                        if (count == 0) {
                            addMessageToChatList(message.value, true)
                        } else {
                            addMessageToChatList(message.value, false)
                        }

                        if (message.value.readAt == null) {
                            ++count
                        }
                    }
                    chatListViewModel.setMessagesList(null)
                }
                // asReversed gives a reversed view without copying, so the presenter receives the
                // items last first.
                chatListViewModel.newMatchesList.value?.let {
                    addNewMatchToChatList(it.asReversed())
                    chatListViewModel.setNewMatchesList(null)
                }

                chatListViewModel.newNotesList.value?.let {
                    addNewNoteToChatList(it.asReversed())
                    chatListViewModel.setNewNotesList(null)
                }
                chatListViewModel.userIdToMarkRead.value?.let {
                    presenter.activeMatchesList.firstOrNull { match -> match.connectionId == it }?.also { match ->
                        markMessageRead(match)
                    }
                    chatListViewModel.setUserIdToMarkRead(null)
                }
            },
            500
        )
    }

    /**
     * Promotes a new match to an active conversation. It leaves the new list, gets the message's
     * text, time and sender, goes to position 0 of the active list and is re-parsed and redrawn. A
     * missing createdAt uses the current time. It vibrates only when unread and allowed, and the
     * host cancels the match's expiration timer.
     */
    private fun makeNewMatchIntoActiveMatch(
        match: MatchProfile,
        chatMessage: ChatMessage,
        userId: String,
        lastMessageReadAt: Date?,
        shouldVibrate: Boolean
    ) {
        presenter.newMatchesAndNotesList.remove(match)
        val newActiveMatch = match.copy(
            lastMessageText = chatMessage.text,
            lastMessageAt = getStringFromDate(chatMessage.createdAt ?: Date()),
            lastMessageUserId = userId,
            lastMessageReadAt = lastMessageReadAt
        )
        // freshList is the presenter's own list object, not a copy, so the insert changes it in
        // place before parsing.
        val freshList = presenter.activeMatchesList
        freshList.add(0, newActiveMatch)
        presenter.parseActiveMatches(freshList)
        handleGetMatchesAndNotesSuccess(false)
        if (lastMessageReadAt == null && shouldVibrate) {
            vibrate(pref, context, "chat_list")
        }
        interactor.cancelTimer(match)
    }

    /**
     * Marking a conversation read also moves it to position 0 of the active list.
     */
    private fun markMessageRead(match: MatchProfile) {
        presenter.activeMatchesList.remove(match)
        val newActiveMatch = match.copy(
            lastMessageReadAt = Date()
        )
        val freshList = presenter.activeMatchesList
        freshList.add(0, newActiveMatch)
        presenter.parseActiveMatches(freshList)
        handleGetMatchesAndNotesSuccess(false)
    }

    /**
     * Same update as makeNewMatchIntoActiveMatch, but for a conversation already in the active
     * list: it is replaced at the top, with no new-list removal and no timer cancel.
     */
    private fun updateExistingMessage(
        match: MatchProfile,
        chatMessage: ChatMessage,
        userId: String,
        lastMessageReadAt: Date?,
        shouldVibrate: Boolean) {

        presenter.activeMatchesList.remove(match)
        val newActiveMatch = match.copy(
            lastMessageText = chatMessage.text,
            lastMessageAt = getStringFromDate(chatMessage.createdAt ?: Date()),
            lastMessageUserId = userId,
            lastMessageReadAt = lastMessageReadAt
        )
        val freshList = presenter.activeMatchesList
        freshList.add(0, newActiveMatch)
        presenter.parseActiveMatches(freshList)
        handleGetMatchesAndNotesSuccess(false)
        if (lastMessageReadAt == null && shouldVibrate) {
            vibrate(pref, context, "chat_list")
        }
    }

    fun addNewMatchToChatList(listOfNewMatchGsonObj: List<NewMatchGsonObj>) {
        presenter.getNewMatchesByIdAndAddToChatList(listOfNewMatchGsonObj)
    }

    fun addNewNoteToChatList(listOfComments: List<Comment>) {
        presenter.getNewNotesByIdAndAddToChatList(listOfComments)
    }

    /**
     * Matches with the list's contains. The list is refreshed only when something was actually
     * removed.
     */
    fun removeNewMatchFromChatList(match: MatchProfile) {
        if (presenter.newMatchesAndNotesList.contains(match)) {
            presenter.newMatchesAndNotesList.remove(match)
            handleGetMatchesAndNotesSuccess(false)
        }
    }

    /**
     * Routes an incoming message by its sender id: a new match is promoted, an active conversation
     * is updated, and anything else is fetched by the presenter. A null sender id becomes an empty
     * string in every branch.
     */
    fun addMessageToChatList(chatMessage: ChatMessage, shouldVibrate: Boolean) {
        val match =
            presenter.newMatchesAndNotesList.firstOrNull { it.connectionId == chatMessage.userId }
        if (match is MatchProfile) {
            makeNewMatchIntoActiveMatch(
                match,
                chatMessage,
                chatMessage.userId ?: "",
                chatMessage.readAt,
                shouldVibrate
            )
        } else {
            presenter.activeMatchesList.firstOrNull { theActiveMatch -> theActiveMatch.connectionId == chatMessage.userId }
                ?.also { theMatch ->
                    updateExistingMessage(
                        match = theMatch,
                        chatMessage = chatMessage,
                        userId = chatMessage.userId ?: "",
                        lastMessageReadAt = chatMessage.readAt,
                        shouldVibrate = shouldVibrate
                    )
                } ?: run {
                    presenter.getMatchByIdAndAddToChatList(
                        chatMessage.userId ?: "",
                        chatMessage,
                        shouldVibrate
                    )
                }
        }
    }

    /**
     * Refills the presenter from the view model's cached lists. If the active list is missing,
     * nothing happens and completion never runs. If only the new list is missing, the active list
     * is replaced but there is no refresh and no completion. toSet keeps the first occurrence of
     * each entry in order.
     */
    private fun loadFromViewModal(completion: () -> Unit) {
        chatListViewModel.activeMatchesList.value?.let {
            Timber.e("nullPointer $it")
            val list = it.toSet()
            presenter.activeMatchesList.clear()
            presenter.activeMatchesList.addAll(list)
            chatListViewModel.newMatchesAndNotesList.value?.let {
                presenter.newMatchesAndNotesList = it
                handleGetMatchesAndNotesSuccess(false)

                completion()
            }
        }
    }

    /**
     * Acts only when the match's id is among the unread senders and a badge number exists. For
     * example, badge 3 with senders a, b, c and match b sends 2 with a, c to the host. The view
     * model is not changed here, and without a host nothing happens.
     */
    internal fun lowerChatBadge(match: MatchProfile) {

        chatListViewModel.listOfUserIdsWhoHaveSentUnreadMessages.value?.let { userIds ->
            if (userIds.contains(match.id)) {
                chatListViewModel.badgeNumber.value?.let { badgeNumber ->
                    val setList = ArrayList<String>()
                    setList.addAll(userIds)
                    setList.remove(match.id)
                    @Suppress("RemoveRedundantQualifierName")
                    if (this::interactor.isInitialized)
                        interactor.onSetChatBadge(badgeNumber - 1, setList)
                }
            }
        }
    }

    /**
     * The guard lets only the first call navigate until onStart clears it, so a double tap opens
     * one chat. The viewed user id is recorded in the view model before navigating.
     */
    internal fun openIndividualChat(
        match: MatchProfile,
        callId: Long,
        isUnmatched: Boolean = false,
        isNewMatch: Boolean,
        channelId: String,
        isFromItsMutual: Boolean = false
    ) {

        if (!isOpeningIndividualChat) {
            isOpeningIndividualChat = true
            chatListViewModel.setCurrentlyViewedConversationUserId(match.id)
            val action = ChatListFragmentDirections.actionNavigationChatToNavigationSingleChat(
                matchProfile = match,
                callId = callId,
                isUnmatched = isUnmatched,
                isNewMatch = isNewMatch,
                isFromItsMutual = isFromItsMutual,
                channelId = channelId
            )
            navController.navigateSafe(action)
        }
    }

    private fun showHideNewMatchesLabel(hasNewMatchesOrSWLM: Boolean) {
        if (hasNewMatchesOrSWLM)
            binding?.newMatchesLabel?.visibility = View.VISIBLE
        else
            binding?.newMatchesLabel?.visibility = View.GONE
    }

    /**
     * Collapses the header by setting its height to 0. Its visibility is controlled separately by
     * the no-messages helpers, so both settings combine.
     */
    private fun prepScreenForNoNewMatches() {
        showHideNewMatchesLabel(false)
        binding?.divider?.visibility = View.GONE
        val params = binding?.conversationsHeader?.layoutParams
        params?.height = 0
        binding?.conversationsHeader?.layoutParams = params
    }

    private fun prepScreenForNewMatches() {
        showHideNewMatchesLabel(true)
        binding?.divider?.visibility = View.VISIBLE
        val params = binding?.conversationsHeader?.layoutParams
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.conversationsHeader?.layoutParams = params
    }

    private fun showNoMessagesLayout() {
        binding?.noMessages?.root?.visibility = View.VISIBLE
        binding?.noMessagesWhiteMargin?.visibility = View.VISIBLE
        binding?.conversationsHeader?.visibility = View.GONE
    }

    private fun hideNoMessagesLayout() {
        binding?.noMessages?.root?.visibility = View.GONE
        binding?.noMessagesWhiteMargin?.visibility = View.GONE
        binding?.conversationsHeader?.visibility = View.VISIBLE
    }

    /**
     * Fetched again on every resume. Only a Success replaces signedInUser, and errors are just
     * logged.
     */
    private fun subscribeToUser() {
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    when (response) {
                        is Response.Success -> {
                            signedInUser = response.data as User
                        }
                        else -> { /* Do nothing */ }
                    }
                },
                { Timber.e(it) }
            )
    }

    /**
     * Fetches the liked-me count off the main thread, then handles the result on it. A positive
     * count gives the adapter a see-who-likes-me tile. A zero count shows the archive tip without
     * recording it as seen. In both cases a preview is loaded for the photo's user once the
     * fragment is started. Non-success responses are ignored.
     */
    private fun makeCountAndListRequest() {
        GlobalScope.launch(Dispatchers.Main) {
            // The reload flag is inverted here: a missing flag counts as false, so shouldNotReload
            // becomes true.
            val shouldNotReload = !(chatListViewModel.shouldReloadLikedMeCount.value ?: false)
            val response = withContext(Dispatchers.Default) {
                likedMeCountResponse(shouldNotReload)
            }
            when (response) {
                is Response.Success<*> -> {
                    seeWhoLikesMeRequestMade = true
                    likedMeModel = response.data as LikedMeModel
                    val count = likedMeModel.count
                    val photo = likedMeModel.photo
                    if (count > 0) {
                        newMatchesAdapter?.seeWhoLikedMe = SeeWhoLikedMe(count, photo)
                    } else {
                        showArchiveCoachMark(false)
                    }
                    lifecycleScope.launchWhenStarted {
                        likedMePreview(likedMeModel.photo?.userId)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The entrance and starting side travel as extras. The outcome comes back through
     * paywallResultLauncher.
     */
    override fun openPaywall() {
        val intent = Intent(context, PaywallActivity::class.java)
        intent.putExtra("starting_side", context?.getString(R.string.see_who_likes_me))
        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.chat_see_who_likes_me as Serializable)
        paywallResultLauncher.launch(intent)
    }

    /**
     * A suspended account gets an alert instead of navigation. A null signedInUser does not equal
     * the suspended status, so it is allowed through.
     */
    override fun openSeeWhoLikesMe() {
        val userSuspended = signedInUser?.acctStatusId == AccountStatusEnum.SUSPENDED.num
        if (userSuspended) {
            activity?.let {
                showSeeWhoLikesMeDisabledWhenSuspendedAlert(it, resources)
            }
        } else {
            if (!isOpeningSeeWhoLikesMe) {
                isOpeningSeeWhoLikesMe = true
                navController.navigateSafe(ChatListFragmentDirections.actionNavigationChatToNavigationSeeWhoLikesMe())
            }
        }
    }

    /**
     * Returns without showing anything when the fragment has no context or activity, is not added,
     * or the activity is finishing.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        val context = context ?: return
        val activity = activity ?: return
        val builder = getAlertDialogBuilder(context, dialog)
        if (isAdded && !activity.isFinishing) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * The spinner stays up until handleGetMatchesAndNotesSuccess or handleGetMatchesAndNotesFail
     * hides it.
     */
    private fun startLoad() {
        binding?.loadingSpinnerLayout?.visibility = View.VISIBLE
        presenter.getActiveMatchesNewMatchesAndNotes()
    }

    /**
     * Records the current time as the cursor reset time, in this fragment and in the view model.
     * It gives the presenter fresh empty lists and null cursors and clears "reload_chat" so the
     * next resume does not reload again. Every queued update and paging field in the view model is
     * then cleared before loading starts.
     */
    override fun resetAndStartLoad() {
        cursorExpiringTimeStamp = Date()
        chatListViewModel.setCursorTimeStamp(cursorExpiringTimeStamp)
        presenter.activeMatchesList = ArrayList()
        presenter.newMatchesAndNotesList = ArrayList()
        presenter.currentActiveCursor = null
        presenter.currentActiveTimeStamp = null
        presenter.currentFavoriteTimeStamp = null
        presenter.currentFavoriteCursor = null
        presenter.currentNewCursor = null
        presenter.currentNewTimeStamp = null
        presenter.isLastPageMain = false
        presenter.isLastPageNew = false
        chatListViewModel.setIsInitialLoad(false)
        pref.edit().apply {
            putBoolean("reload_chat", false)
            apply()
        }

        chatListViewModel.setChatMessages(null)
        chatListViewModel.setMessagesList(null)
        chatListViewModel.setNewMatchesList(null)
        chatListViewModel.setUserIdToMarkRead(null)
        chatListViewModel.setIsLastPageMain(null)
        chatListViewModel.setHasMoreFavorites(null)
        chatListViewModel.setCurrentTimeStamp(null)
        chatListViewModel.setCurrentCursor(null)
        chatListViewModel.setCurrentFavoriteTimeStamp(null)
        chatListViewModel.setCurrentFavoriteCursor(null)
        chatListViewModel.setCurrentNewTimeStamp(null)
        chatListViewModel.setCurrentNewCursor(null)
        chatListViewModel.setIsLastPageNew(null)
        startLoad()
    }

    /**
     * runOnUiThread runs the block at once when already on the main thread and posts it otherwise.
     * A pending callId is used once and then cleared; with none, 0 is passed.
     */
    override fun openNewMatchChat(match: MatchProfile, isNewMatch: Boolean) {
        activity?.runOnUiThread {
            val callId = chatListViewModel.callId.value?.also {
                chatListViewModel.setCallId(null)
            } ?: 0L
            openIndividualChat(match, callId, isNewMatch = isNewMatch, channelId = "messaging:${match.matchId}")
            Timber.i("cidBug openNewMatchChat match id ${match.matchId}")

        }
    }

    /**
     * Lowers the badge first. Legacy mode navigates to the fragment's own chat screen, while
     * Stream mode hands the match id and callId to the view model.
     */
    override fun openMatchChatWithMatchId(match: MatchProfile, matchId: String) {
        activity?.runOnUiThread {

            lowerChatBadge(match)
            val callId = chatListViewModel.callId.value?.also {
                chatListViewModel.setCallId(null)
            } ?: 0L

            if(shouldLoadLegacyChat(pref)) {
                openIndividualChat(match, callId, isNewMatch = false, channelId = "messaging:${matchId}")
            } else {
                chatListViewModel.openGetStreamChannel(matchId, match, callId)
            }

        }
    }

    /**
     * Publishing to the view model is posted to the UI thread, but notifyDataSetChanged runs on
     * the caller's thread.
     */
    override fun updateChatList() {
        requireActivity().runOnUiThread {
            chatListViewModel.setActiveMatchesList(presenter.activeMatchesList)
        }
        conversationAdapter?.notifyDataSetChanged()
    }

    override fun handleGetMatchesAndNotesFail() {
        activity?.runOnUiThread {
            binding?.loadingSpinnerLayout?.visibility = View.GONE
        }
    }

    override fun addExpirationTimerToNewMatch(match: MatchProfile) {
        if (this::interactor.isInitialized) {
            interactor.addExpirationTimerToNewMatch(match)
        }
    }

    /**
     * The central refresh after any list change. launchWhenStarted holds updates that arrive while
     * stopped until the next start. It then publishes the lists, swaps the adapter data, sets the
     * header and empty state, re-attaches paging for the new-matches row and hides every loader.
     */
    override fun handleGetMatchesAndNotesSuccess(isFavoritesCall: Boolean) {
        lifecycleScope.launchWhenStarted {

            activity?.runOnUiThread {

                // An empty list is not published unless this is the initial load, so a transient
                // empty result cannot overwrite the cached list.
                if (presenter.activeMatchesList.isNotEmpty() || isInitialLoad) {
                    chatListViewModel.setActiveMatchesList(presenter.activeMatchesList)
                }
                Timber.i("lee123 count 2 ${presenter.activeMatchesList.size}")

                if (presenter.newMatchesAndNotesList.isNotEmpty() || isInitialLoad) {
                    isInitialLoad = false
                    chatListViewModel.setNewMatchesAndNotesList(presenter.newMatchesAndNotesList)
                }

                newMatchesAdapter?.list = presenter.newMatchesAndNotesList

                binding?.loadingSpinnerLayout?.visibility = View.GONE

                conversationAdapter?.notifyDataSetChanged()
                newMatchesAdapter?.notifyDataSetChanged()
                // One item together with a see-who-likes-me tile shows only the label and divider
                // and leaves the header height as it was. Zero items collapse the header, and any
                // other count expands it.
                if (newMatchesAdapter?.itemCount == 1 && newMatchesAdapter?.seeWhoLikedMe != null) {
                    showHideNewMatchesLabel(true)
                    binding?.divider?.visibility = View.VISIBLE
                } else if (newMatchesAdapter?.itemCount == 0) {
                    prepScreenForNoNewMatches()
                } else {
                    prepScreenForNewMatches()
                }

                // Favorites calls leave the empty state alone. Otherwise an empty conversation
                // list shows the no-messages layout, whatever hasNewMatches is, and any other
                // count hides it.
                if (!isFavoritesCall) {
                    if (conversationAdapter?.itemCount == 0 && !presenter.hasNewMatches) {
                        showNoMessagesLayout()
                    } else if (conversationAdapter?.itemCount == 0 && presenter.hasNewMatches) {
                        showNoMessagesLayout()
                    } else {
                        hideNoMessagesLayout()
                    }
                }

                // The old listener is removed before a new one is built, so refreshes do not stack
                // scroll listeners. A new one is attached only when the row uses a
                // LinearLayoutManager.
                newMatchesScrollListener?.also {
                    binding
                        ?.newMatchListInclude
                        ?.newMatchList
                        ?.removeOnScrollListener(it)
                }

                (binding?.newMatchListInclude?.newMatchList?.layoutManager as? LinearLayoutManager)?.also {
                    newMatchesScrollListener = ChatListFragmentMatchesScrollListener(it, this@ChatListFragment)
                    newMatchesScrollListener?.also { listener ->
                        binding?.newMatchListInclude?.newMatchList?.addOnScrollListener(listener)
                    }
                }

                removeLoadingFooter()
                removeNewMatchLoadingFooter()
            }
        }
    }

    /**
     * A dialog is shown only when the state carries an AlertDialog. The archive indicator takes
     * the state's visibility value as is.
     */
    override fun updateState(state: ChatListPresenter.State) {
        activity?.runOnUiThread {

            if (state.dialog is AlertDialog) {
                showAlertDialog(state.dialog)
            }
            binding?.archiveButtonNewIndicator?.root?.visibility = state.archiveButtonNewIndicatorVisibility
        }
    }

    /**
     * This setter and the ones below copy presenter paging state into the view model on the UI
     * thread. That is where onResume's restore branch reads it back.
     */
    override fun setIsLastPageNewToViewModel(isLastPage: Boolean) {
        activity?.runOnUiThread {
            chatListViewModel.setIsLastPageNew(isLastPage)
        }
    }

    override fun setNewCursorToViewModel(cursor: String?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentNewCursor(cursor)
        }
    }

    override fun setNewTimeStampToViewModel(timeStamp: Long?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentNewTimeStamp(timeStamp)
        }
    }

    override fun setFavoriteCursorToViewModel(cursor: String?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentFavoriteCursor(cursor)
        }
    }

    override fun setFavoriteTimeStampToViewModel(timeStamp: Long?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentFavoriteTimeStamp(timeStamp)
        }
    }

    override fun setMainCursorToViewModel(cursor: String?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentCursor(cursor)
        }
    }

    override fun setMainTimeStampToViewModel(timeStamp: Long?) {
        activity?.runOnUiThread {
            chatListViewModel.setCurrentTimeStamp(timeStamp)
        }
    }

    override fun setHasMoreFavoritesToViewModel(hasMoreFavorites: Boolean) {
        activity?.runOnUiThread {
            chatListViewModel.setHasMoreFavorites(hasMoreFavorites)
        }
    }

    override fun setIsLastPageMainToViewModel(isLastPage: Boolean) {
        activity?.runOnUiThread {
            chatListViewModel.setIsLastPageMain(isLastPage)
        }
    }

    /**
     * Any entry with the same connection id is removed before the profile is put at the front. A
     * repeated profile therefore moves to position 0 instead of appearing twice.
     */
    override fun addProfileToNewMatchList(match: MatchProfile) {
        presenter.newMatchesAndNotesList
            .firstOrNull { it.connectionId == match.connectionId }
            ?.let { presenter.newMatchesAndNotesList.remove(it) }

        val freshList = presenter.newMatchesAndNotesList
        freshList.add(0, match)
        presenter.parseNewMatchesAndNewNotes(freshList)
        handleGetMatchesAndNotesSuccess(false)
    }

    override fun addNoteToNewMatchList(note: NoteProfile) {
        presenter.newMatchesAndNotesList
            .firstOrNull { it.connectionId == note.connectionId }
            ?.let { presenter.newMatchesAndNotesList.remove(it) }

        val freshList = presenter.newMatchesAndNotesList
        freshList.add(0, note)
        presenter.parseNewMatchesAndNewNotes(freshList)
        handleGetMatchesAndNotesSuccess(false)
    }

    /**
     * Inserted at the front 500 ms later on the main looper. Unlike addProfileToNewMatchList, no
     * existing entry with the same connection id is removed first.
     */
    override fun addProfileToChatList(match: MatchProfile, shouldVibrate: Boolean) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                val freshList = presenter.activeMatchesList
                freshList.add(0, match)
                presenter.parseActiveMatches(freshList)
                handleGetMatchesAndNotesSuccess(false)
                if (shouldVibrate) vibrate(pref, context, "chat_list")
            },
            500
        )
    }

    override fun navigateHome() {
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * The note goes to the home view model with a false flag. Navigation goes straight to the home
     * destination with the bars darkened shortly after.
     */
    override fun openNoteInMain(noteProfile: NoteProfile) {
        homeViewModel.setNoteProfileData(Pair(noteProfile, false))
        setDark()
        navController.navigate(R.id.navigation_home)
    }

    /**
     * Builds the support dialog with the FAQ article list and the premium flag. Without a context
     * it logs the error code and message and returns null. An uninitialized user is replaced by an
     * empty one.
     */
    override fun getSupportModal(
        messageId: Int,
        dismissCallback: (() -> kotlin.Unit),
        errorCode: String?,
        errorMessage: String?
    ): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog? {
        context?.run {
            @Suppress("RemoveRedundantQualifierName")
            return getSupportDialog(SupportRequest(
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                messageId = messageId,
                customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                user = if (this@ChatListFragment::user.isInitialized) this@ChatListFragment.user else getEmptySimpleUser(),
                fragManager = childFragmentManager,
                isPremium = premiumBalanceModel?.enabled ?: false,
                errorCode = errorCode,
                errorMessage = errorMessage,
            ))
        } ?: Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
        return null
    }

    /* onClick Handlers */
    internal fun onUnmatch(userId: String, isLongPress: Boolean, isGetStream: Boolean) {
        // isGetStream is true on the Stream long-press path and false on the legacy swipe path.
        presenter.onConfirmUnmatch(userId, isLongPress, isGetStream)
    }

    /**
     * Hides the tab bar before opening the report flow. The unmatch fragment result listener shows
     * it again. Without a host interactor nothing happens.
     */
    override fun unmatch(userId: String) {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            interactor.openReport(userId, true, true, false, null, false)
        }
    }

    /**
     * Same report entry as unmatch, with the second flag false.
     */
    internal fun onReport(userId: String) {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            interactor.openReport(userId, true, false, false, null, false)
        }
    }

    internal fun onPin(isFavorite: Boolean, matchProfile: MatchProfile, channelId: String) {

        // The match id is the text after the last colon of the channel id. For example,
        // "messaging:abc" gives "abc", and an id with no colon is used whole.
        val matchId = channelId.split(":").last()
        // The request asks for the opposite of the current state, so a pinned chat is unpinned and
        // the other way round.
        val favoriteMatchBody = FavoriteMatchBody(userId = signedInUserId, matchId = matchId, favorite = !isFavorite)
        presenter.favoriteConversation(matchProfile, favoriteMatchBody)

    }

    /**
     * The dialog calls back into this fragment's pin, confirmUnmatch and report. The favorite
     * state shown in it is computed for the signed-in user.
     */
    internal fun openChatActions(channel: Channel, user: io.getstream.chat.android.models.User?) {
        val dialog = ComposeChatActionsDialogFragment.newInstance()
        dialog.interactor = this
        dialog.isFavorite = channel.isFavorite(signedInUserId)
        dialog.channel = channel
        dialog.user = user
        dialog.show(childFragmentManager, "chat_actions")

    }

    /**
     * Reads presenter.activeMatchesList directly, so any change to that list must be followed by a
     * notify, which handleGetMatchesAndNotesSuccess and updateChatList do.
     */
    inner class ConversationAdapter : RecyclerView.Adapter<ListViewHolder>() {

        /**
         * Tracks the open or closed swipe state of each row, keyed by match id.
         */
        private val viewBinderHelper = ViewBinderHelper()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The conversation list is used as the inflation parent for layout params. With a null
            // binding the root is null.
            val view = layoutInflater.inflate(R.layout.item_match_conversation, binding?.conversationList, false)
            return ConversationViewHolder(view)
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
            if (holder is ConversationViewHolder) {
                // The list can shrink between getItemCount and binding. An out-of-range position
                // is logged instead of indexed.
                if (position <= presenter.activeMatchesList.size - 1) {
                    val match = presenter.activeMatchesList[position]
                    viewBinderHelper.bind(
                        holder.swipeRevealLayout,
                        match.id
                    )
                    // Closing right after binding makes a recycled row start with its swipe
                    // actions hidden.
                    viewBinderHelper.closeLayout(match.id)
                    Timber.d("Bind Conversation: ${match.firstName ?: ""}  ${match.id}")
                    if (match.isFavorite) {
                        holder.swipeFavoriteImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.root.context,
                                R.drawable.swipe_unpin_icon
                            )
                        )
                        holder.swipeFavoriteTextView.text =
                            holder.root.context.resources.getString(R.string.chat_unpin)
                        holder.favorite.visibility = View.VISIBLE
                    } else {
                        holder.swipeFavoriteImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.root.context,
                                R.drawable.swipe_favorite_icon
                            )
                        )
                        holder.swipeFavoriteTextView.text =
                            holder.root.context.resources.getString(R.string.chat_pin)
                        holder.favorite.visibility = View.GONE
                    }

                    bindMatch(
                        context = holder.root.context,
                        match = match,
                        holder = holder,
                        signedInUserId = signedInUserId
                    )

                    // A tap lowers the badge and opens the chat on its "messaging:" channel with
                    // no call id.
                    holder.container.setOnClickListener {
                        lowerChatBadge(match)
                        openIndividualChat(match, 0, isNewMatch = false, channelId = "messaging:${match.matchId}")
                        Timber.i("cidBug match id ${match.matchId}")

                    }
                    holder.swipeReportLayout.setOnClickListener {
                        onReport(match.id)
                    }

                    holder.swipeDeleteLayout.setOnClickListener {
                        onUnmatch(match.id, isLongPress = false, isGetStream = false)
                    }

                    // Sends the opposite of the favorite state captured when the row was bound,
                    // and swaps the icon and label at once without waiting for the request.
                    holder.swipeFavoriteLayout.setOnClickListener {
                        context?.let { context ->
                            if (match.isFavorite) {
                                val favoriteMatchBody = FavoriteMatchBody(
                                    userId = signedInUserId, matchId = match.matchId, favorite = false
                                )
                                presenter.favoriteConversation(match, favoriteMatchBody)
                                holder.swipeFavoriteImageView.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.swipe_favorite_icon)
                                )
                                holder.swipeFavoriteTextView.text =
                                    it.resources.getString(R.string.chat_pin)
                            } else {
                                val favoriteMatchBody = FavoriteMatchBody(
                                    userId = signedInUserId, matchId = match.matchId, favorite = true
                                )
                                presenter.favoriteConversation(match, favoriteMatchBody)
                                holder.swipeFavoriteImageView.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.swipe_unpin_icon)
                                )
                                holder.swipeFavoriteTextView.text =
                                    it.resources.getString(R.string.chat_unpin)
                            }
                        }
                    }
                } else {
                    Timber.e("ConversationAdapter.onBindViewHolder: position would have caused an IndexOutOfBoundsException")
                }
            }
        }

        /**
         * Tied to the same list that onBindViewHolder indexes.
         */
        override fun getItemCount(): Int {
            return presenter.activeMatchesList.size
        }
    }

    companion object {
        var loadTimeStamp: Date? = null
    }

    /**
     * Does nothing unless both channel and user are present. The analytics event follows the
     * current state, then the channel is converted to a match profile and passed to onPin with its
     * cid.
     */
    override fun pin(isFavorite: Boolean, channel: Channel?, user: io.getstream.chat.android.models.User?) {

        channel?.let { channel ->
            user?.let { user ->

                if (isFavorite) {
                    Analytics.track("chat_selected_unpin_from_longpress", AnalyticsTrackerSelector.FIREBASE)
                } else {
                    Analytics.track("chat_selected_pin_from_longpress", AnalyticsTrackerSelector.FIREBASE)
                }

                onPin(isFavorite, channel.toMatchProfile(user), channel.cid)
            }
        }
    }

    override fun confirmUnmatch(channel: Channel?, user: io.getstream.chat.android.models.User?) {

        // The first other member of the channel is the unmatch target. If there is none, nothing
        // happens.
        val otherUser = channel?.let { channel -> channel.getOtherUsers(user)?.firstOrNull() }
        otherUser?.let { user->
            onUnmatch(user.id, true, isGetStream = true)
        }
    }

    override fun report(channel: Channel?, user: io.getstream.chat.android.models.User?) {
        // The analytics event is sent even when no other member is found and no report opens.
        Analytics.track("chat_selected_report_from_longpress", AnalyticsTrackerSelector.FIREBASE)
        val otherUser = channel?.let { channel -> channel.getOtherUsers(user)?.firstOrNull() }
        otherUser?.let { user->
            onReport(user.id)
        }
    }
}
