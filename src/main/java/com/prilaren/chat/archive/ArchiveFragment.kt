/*
 * Shows the signed-in user's archived conversations and notes in one of two ways, chosen by
 * shouldLoadLegacyChat when the view is created. One way is a RecyclerView list fed by the
 * injected presenter. The other is a Compose screen backed by two GetStream channel list view
 * models. On the list path, the presenter is asked for data on resume and when the user scrolls to
 * the last row, and it answers through handleGetListSuccess, handleEmptyList and updateState. On
 * the Compose path, setupGetStreamViewModels runs before content is set, so the lazily built
 * factories create both view models in this fragment's store. Chat, home and report navigation go
 * through the nav controller, and the tab bar is shown or hidden through MainInteractor when the
 * host activity implements it.
 */
package com.prilaren.chat.archive

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.shouldLoadLegacyChat
import com.prilaren.chat.isFavorite
import com.prilaren.chat.chatList.ChatOrError
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.FragmentArchiveBinding
import com.prilaren.dataobjects.ConnectionProfile
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.NoteProfile
import com.prilaren.dialogFragments.ChatActionsInteractor
import com.prilaren.dialogFragments.ComposeChatActionsDialogFragment
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList
import com.prilaren.home.HomeViewModel
import com.prilaren.newMain.MainInteractor
import com.prilaren.newMain.NewMainPresenter
import dagger.android.support.AndroidSupportInjection
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Serves as the presenter's view, the list adapter's callback target and the chat actions dialog's
 * interactor.
 */
class ArchiveFragment : Fragment(), ArchivePresenter.View, ArchiveListAdapter.Activity,
    ChatActionsInteractor {

    /**
     * Read by both channel filters and by the favorite check in openChatActions, so it must be
     * injected before either factory is first accessed.
     */
    @Inject @Named("user__id") @JvmField var signedInUserId: String = ""
    @Inject lateinit var presenter: ArchivePresenter
    @Inject lateinit var adapter: ArchiveListAdapter
    @Inject lateinit var pref: SharedPreferences

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * openNoteInMain hands note data to the home screen through it.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    lateinit var interactor: MainInteractor
    internal var composeNavController: NavHostController? = null
    private val chatListViewModel: ChatListViewModel by activityViewModels()
    /**
     * Stays null until setupGetStreamViewModels runs on the Compose path.
     */
    internal var archiveConversationsChatListViewModel: ChannelListViewModel? = null

    internal var archiveNotesChatListViewModel: ChannelListViewModel? = null

    /**
     * Matches messaging channels that are archived, have exactly two members and include the
     * signed-in user, with the most recent last message first and a channel limit of 15.
     */
    private val archiveConversationsFactory by lazy {
        val filters: FilterObject = Filters.and(
            Filters.`in`("members", listOf(signedInUserId)),
            Filters.eq("member_count", 2),
            Filters.eq("archived", true),
            Filters.eq("type", "messaging")
        )
        val querySorter: QuerySorter<Channel> = QuerySortByField.descByName("last_message_at")
        val client = MutualApplication.client
        // Only when MutualApplication.client is set is the custom archive event handler factory
        // used; otherwise the global ChatClient instance gets the default handler.
        if (client != null) {
            ChannelViewModelFactory(
                client,
                querySorter,
                filters,
                15,
                chatEventHandlerFactory = ArchiveListEventHandlerFactory()
            )
        } else {
            ChannelViewModelFactory(ChatClient.instance(), querySorter, filters, 15)
        }
    }

    /**
     * Matches archived, non-hidden note channels with two members that include the signed-in user
     * but were not created by them, newest first, with a channel limit of 30.
     */
    private val archiveNotesFactory by lazy {
        val filters: FilterObject = Filters.and(
            Filters.eq("type", "note"),
            Filters.eq("hidden", false),
            Filters.ne("created_by_id", signedInUserId),
            Filters.`in`("members", listOf(signedInUserId)),
            Filters.eq("member_count", 2),
            Filters.eq("archived", true)
        )
        val querySorter: QuerySorter<Channel> = QuerySortByField.descByName("created_at")
        val client = MutualApplication.client
        if (client != null) {
            ChannelViewModelFactory(
                client,
                querySorter,
                filters,
                30,
                chatEventHandlerFactory = ArchiveListEventHandlerFactory()
            )
        } else {
            ChannelViewModelFactory(ChatClient.instance(), querySorter, filters, 30)
        }
    }

    /**
     * interactor is only assigned when the host implements MainInteractor, so every later use
     * first checks isInitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainInteractor) {
            interactor = context
        }
    }

    var binding: FragmentArchiveBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            val inflater = TransitionInflater.from(it)
            enterTransition = inflater.inflateTransition( R.transition.slide_right)
            exitTransition = inflater.inflateTransition( R.transition.slide_left)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection happens here rather than in onAttach, so injected fields such as presenter and
        // adapter cannot be used before the view is created.
        AndroidSupportInjection.inject(this)

        binding = FragmentArchiveBinding.inflate(inflater, container, false)

        // navController is lateinit, so finish and the navigation methods throw if they are called
        // before this line runs.
        navController = findNavController()

        if (this::interactor.isInitialized)
            interactor.hideTabBar()

        binding?.archiveList?.itemAnimator = null
        binding?.archiveList?.layoutManager?.supportsPredictiveItemAnimations()
        // The adapter uses the presenter's user id, not signedInUserId.
        adapter.signedInUserId = presenter.userId
        binding?.archiveList?.run {
            adapter = this@ArchiveFragment.adapter
            // Read once when the listener is installed; a layout manager swapped in later would
            // not be seen.
            val archiveLayoutManager = this@ArchiveFragment.binding?.archiveList?.layoutManager
            // Shows the footer loader and requests the list again once the last row is reached
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = archiveLayoutManager as? LinearLayoutManager ?: return
                    // Fires only on a downward scroll while the last row is visible. For example,
                    // with 20 items it fires once findLastVisibleItemPosition returns 19.
                    if (dy > 0 &&
                        linearLayoutManager.findLastVisibleItemPosition() == this@ArchiveFragment.adapter.itemCount - 1
                    ) {
                        addLoadingFooter()
                        presenter.getListData()
                    }
                }
            })
        }

        setupClickListeners()

        // The binding is inflated and wired on both paths, but only the legacy path returns it as
        // the view.
        return if (shouldLoadLegacyChat(pref)) {
            Timber.i("cidBug legacy archive list loaded")
            binding?.root
        } else {
            Timber.i("cidBug getstream archive list loaded")
            setupGetStreamViewModels()
            ComposeView(requireContext()).apply {
                setContent {
                    // Passes the current stream user; Preview falls back to the same source again
                    // if this is null.
                    Preview(NewMainPresenter.getStreamUser)
                }
            }
        }
    }

    @Composable
    private fun Preview(user: User?) {
        // finish is handed to ChatOrError as its first callback. ArchiveList is composed only when
        // a user is available, so nothing renders if both the argument and
        // NewMainPresenter.getStreamUser are null.
        ChatOrError({
            finish()
        }, chatListViewModel) {
            (user ?: NewMainPresenter.getStreamUser)?.let { ArchiveList(it) }
        }
    }

    @Composable
    private fun ArchiveList(user: User) {
        AppPreview {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppTheme.colors.background
            ) {
                ArchiveListContent(this, user)
            }
        }
    }

    private lateinit var navController: NavController

    /**
     * The null checks keep the view models from being fetched twice. The distinct keys are needed
     * because both view models share one class in one store, and without them the second lookup
     * would return the first instance.
     */
    internal fun setupGetStreamViewModels() {
        if (archiveConversationsChatListViewModel == null) {
            archiveConversationsChatListViewModel = ViewModelProvider(
                this.viewModelStore,
                archiveConversationsFactory
            )["conversations", ChannelListViewModel::class.java]
        }

        if (archiveNotesChatListViewModel == null) {
            archiveNotesChatListViewModel = ViewModelProvider(
                this.viewModelStore,
                archiveNotesFactory
            )["notes", ChannelListViewModel::class.java]
        }
    }

    internal fun getNoteProfileAndOpenItInMain(userId: String) {
        presenter.getNoteProfileAndOpenItInMain(userId)
    }

    override fun onStart() {
        super.onStart()

        activity?.let { Analytics.setCurrentScreen(it, "Archive List", null) }
        // Paired with presenter.onStop in onStop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the list on every resume, including the first one.
        presenter.getListData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so that later presenter callbacks, which reach views through safe calls,
        // change nothing once the view is gone.
        binding = null
    }

    private fun setupClickListeners() {
        binding?.backnav?.setOnClickListener {
            finish()
        }
    }

    /**
     * The dialog is dropped silently when there is no context or activity, or when the activity is
     * finishing or not running.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        context?.let {
            val builder = getAlertDialogBuilder(it, dialog, 0)
            val activity = activity
            if (activity != null && !activity.isFinishing && activity.isRunning()) {
                builder.showAlertDialogWithDefaultInsets()
            }
        }
    }

    /**
     * Hidden again by removeLoadingFooter once either list result arrives.
     */
    internal fun addLoadingFooter() {
        binding?.listLoader?.visibility = View.VISIBLE
    }

    private fun removeLoadingFooter() {
        binding?.listLoader?.visibility = View.GONE
    }

    /**
     * An empty id is ignored. Otherwise the first entry with a matching connectionId is removed
     * from presenter.sortedList in place, and the list is handed back through handleSortedList. If
     * no entry matches, nothing happens.
     */
    fun finishUnmatchingOrBlocking(userId: String) {
        if (userId.isEmpty()) return
        presenter.sortedList.find { it.connectionId == userId }?.let { matchToRemove ->
            val list = presenter.sortedList
            list.remove(matchToRemove)
            presenter.handleSortedList(list.toArrayList())
        }
    }

    internal fun openIndividualChat(match: MatchProfile, channelId: String, isUnmatched: Boolean = false) {
        val action = ArchiveFragmentDirections.actionNavigationArchiveToNavigationSingleChat(
            match, 0L, false, true,
            channelId = channelId, isUnmatched = isUnmatched
        )
        navController.navigateSafe(action)
    }

    /**
     * Views are updated on the UI thread. If the fragment has no activity, the result is dropped.
     */
    override fun handleGetListSuccess(list: List<ConnectionProfile>) {
        activity?.runOnUiThread {
            adapter.list = list
            removeLoadingFooter()
            binding?.archiveList?.visibility = View.VISIBLE
            binding?.noMessagesOrNotes?.visibility = View.GONE
        }
    }

    override fun handleEmptyList() {
        activity?.runOnUiThread {
            removeLoadingFooter()
            binding?.archiveList?.visibility = View.GONE
            binding?.noMessagesOrNotes?.visibility = View.VISIBLE
        }
    }

    /**
     * Only an AlertDialog is shown; a null dialog just updates the spinner visibility.
     */
    override fun updateState(state: ArchivePresenter.State) {
        activity?.runOnUiThread {
            when (val dialog = state.dialog) {
                is AlertDialog -> showAlertDialog(dialog)
                null -> {}
            }

            binding?.loadingSpinnerLayout?.visibility = state.loaderVisibility
        }
    }

    /**
     * Shows the tab bar that onCreateView hid, then leaves this screen.
     */
    override fun finish() {
        if (this::interactor.isInitialized)
            interactor.showTabBar()

        navController.popBackStack()
    }

    override fun openIndividualConversation(match: MatchProfile) {
        // The channel id is built from the match id; for example, matchId "42" gives
        // "messaging:42".
        openIndividualChat(match, "messaging:${match.matchId}", false)
    }

    /**
     * The note profile is paired with true and published on the shared home view model before
     * navigating to the home destination.
     */
    override fun openNoteInMain(noteProfile: NoteProfile) {
        homeViewModel.setNoteProfileData(noteProfile to true)
        activity?.setDarkStatusBar()

        if (this::interactor.isInitialized) {
            interactor.setLightNavView(false)
            interactor.showTabBar()
        }

        navController.navigate(R.id.navigation_home)
    }

    /**
     * report and unmatch differ only in the third argument passed to openReport; both do nothing
     * without an interactor.
     */
    override fun report(id: String) {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            interactor.openReport(id, true, false, false, null, true)
        }
    }

    override fun unmatch(id: String) {
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            interactor.openReport(id, true, true, false, null, true)
        }
    }

    /**
     * The dialog is always flagged as archived and gets this fragment as its interactor, so its
     * actions come back to confirmUnmatch, report and pin here.
     */
    internal fun openChatActions(channel: Channel, user: User?) {
        ComposeChatActionsDialogFragment.newInstance().apply {
            this.interactor = this@ArchiveFragment
            this.isFavorite = channel.isFavorite(signedInUserId)
            this.channel = channel
            this.user = user
            this.isArchived = true
        }.show(this.childFragmentManager, "chat_actions")
    }

    /**
     * Uses the first member other than the given user; with no channel or no other member, nothing
     * happens.
     */
    override fun confirmUnmatch(channel: Channel?, user: User?) {
        channel?.getOtherUsers(user)?.firstOrNull()?.id?.let { id ->
            presenter.onConfirmUnmatch(id, true)
        }
    }

    override fun report(channel: Channel?, user: User?) {
        // The analytics event is tracked even when no user id can be found for the report.
        Analytics.track("chat_selected_report_from_longpress", AnalyticsTrackerSelector.FIREBASE)
        channel?.getOtherUsers(user)?.firstOrNull()?.id?.let { id ->
            report(id)
        }
    }

    override fun pin(isFavorite: Boolean, channel: Channel?, user: User?) {

    }
}
