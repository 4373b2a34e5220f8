/*
 * Hosts the speed-dating list screen as a fragment whose view is a Compose tree backed by an
 * activity-scoped view model, with an injected presenter that reaches back through the View
 * callbacks for support modals and dialogs. onCreateView injects dependencies and runs setup,
 * which registers fragment-result listeners that reload the list, leave the screen or open a chat.
 * onResume resets the exit flag, hands the view model a close callback and the deep-link handler,
 * and consumes a pending one-shot list fetch. Deep-link arguments are removed after they are
 * handled, so later resumes find none and do nothing with them. Every exit path here ends in
 * close, which may forward a match to the previous destination before popping the back stack.
 */
package com.prilaren.speedDating.list

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.MobileNavigationDirections
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.openSpeedDatingChat
import com.prilaren.openSpeedDatingIncomingRequest
import com.prilaren.chat.isUnmatched
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.OpenSpeedDatingRequestToChat
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.NewOrientation
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_444444
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setNavBarLight
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXMinutesAgoOrMore
import com.prilaren.newMain.MainInteractor
import dagger.android.support.AndroidSupportInjection
import io.getstream.result.Result
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Implements the presenter's View so the presenter can ask for support modals and push State whose
 * dialog is shown on the UI thread.
 */
class SpeedDatingListFragment : Fragment(), SpeedDatingListPresenter.View {

    @Inject lateinit var pref : SharedPreferences
    @Inject lateinit var simpleUserHandler : SimpleUserInteractor
    @Inject @field:Named("user__id") @JvmField var signedInUserId : String = ""
    @Inject lateinit var premiumHandler : PremiumHandler
    @Inject lateinit var presenter: SpeedDatingListPresenter
    @Inject lateinit var melviNiaHandler: MelviNiaHandler
    /**
     * Filled later by the asynchronous getUser callback in setup; getSupportModal checks
     * isInitialized and substitutes an empty user until it arrives.
     */
    lateinit var user : SimpleUser
    /**
     * Assigned only when the host activity implements MainInteractor, so each use below is guarded
     * by isInitialized.
     */
    lateinit var interactor: MainInteractor
    /**
     * Activity-scoped, so the same instance is shared with other fragments of this activity, such
     * as the chat and request screens opened from here.
     */
    internal val vm: SpeedDatingListViewModel by activityViewModels()
    /**
     * Captured once in setup and then used by result listeners and the asynchronous channel
     * callback.
     */
    internal lateinit var navController : NavController
    /**
     * Set back to true on each resume and set to false on every path that navigates onward to a
     * settings, request or chat screen.
     */
    internal var shouldExitSpeedDating : Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setup, which reads the injected presenter, simpleUserHandler and
        // premiumHandler; touching those lateinit fields before injection would throw.
        AndroidSupportInjection.inject(this)
        setup()
        // The screen is drawn entirely in Compose; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host that implements MainInteractor gets its tab bar hidden and nav view
        // lightened; with any other host these calls are skipped.
        if (context is MainInteractor) {
            interactor = context
        }
        if (this::interactor.isInitialized) {
            interactor.hideTabBar()
            interactor.setLightNavView(true)
        }
        // Status and navigation bars are switched to light styling on attach; nothing here
        // switches them back.
        activity?.setLightStatusBar()
        activity?.setNavBarLight()
    }

    override fun onDetach() {
        super.onDetach()
        if (this::interactor.isInitialized) {
            // Undoes the hideTabBar call made in onAttach.
            interactor.showTabBar()
        }
    }

    override fun onStart() {
        super.onStart()
        // Presenter start and stop follow the fragment's start and stop; premium handling is
        // stopped alongside it.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The flag goes back to true each time the screen returns to the foreground, so only a
        // fresh onward navigation can clear it again.
        shouldExitSpeedDating = true
        // The view model receives both callbacks and decides whether to close the screen or to
        // process the navigation arguments.
        vm.onResume(
            { close() },
            { setArguments() }
        )
        // The flag is cleared before fetching, so a later resume does not fetch again unless
        // something sets it anew.
        if (vm.getShouldGetList().value?.value == true) {
            vm.addShouldGetList(false)
            getList()
        }
    }

    private fun setup(){
        // Asynchronous; until the callback runs, user is uninitialized.
        simpleUserHandler.getUser(presenter.userId) { user = it }
        premiumHandler.getPremium()
        // Needs this fragment to be hosted by a NavHost; it is resolved during onCreateView, after
        // the fragment is attached.
        navController = findNavController()

        // Delivered when another fragment sets a result under this key, once this fragment is at
        // least started.
        setFragmentResultListener("result_speed_dating_incoming_request_should_close") { _, bundle ->
            val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                (bundle.getSerializable("EXTRA_MATCH") as? MatchProfile)
            }
            val matchId = bundle.getString("match_id")
            @Suppress("DEPRECATION")
            val accepted = bundle.getSerializable("speed_dating_user") as? SpeedDatingUser
            // This path closes only when both the match and its id arrived. An accepted request
            // (its requester and match id) opens its speed-dating chat; otherwise the list stays open.
            if (match != null && matchId != null) {
                // Both values present, so close forwards the match and its id before popping.
                close(match, matchId)
            } else if (accepted != null && matchId != null) {
                // Example: matchId "m7" records "m7" in the view model and opens the chat on
                // channel "messaging:m7" while keeping the list in the back stack.
                shouldExitSpeedDating = false
                vm.addSpeedDatingMatchId(matchId)
                openSpeedDatingChat(navController, vm, accepted, "messaging:$matchId")
            }
        }

        setFragmentResultListener("result_speed_dating_reload_list") { _, bundle ->
            val shouldReload = bundle.getBoolean("result_speed_dating_reload_list")
            if (shouldReload) {
                getList()
            }
        }

        // Closes on request even when the match or id is missing; close then pops without
        // forwarding a result.
        setFragmentResultListener("result_speed_dating_main_list_should_close") { _, bundle ->
            val shouldClose = bundle.getBoolean("result_speed_dating_main_list_should_close")
            val match = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("EXTRA_MATCH", MatchProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                (bundle.getSerializable("EXTRA_MATCH") as? MatchProfile)
            }
            val matchId = bundle.getString("match_id")
            if (shouldClose) {
                close(match, matchId)
            }
        }
    }

    /**
     * Does nothing when the fragment has no arguments or no deepLinkData.
     */
    private fun setArguments() {
        arguments?.let { args ->
            val deepLinkType = SpeedDatingListFragmentArgs.fromBundle(args).deepLinkType
            SpeedDatingListFragmentArgs.fromBundle(args).deepLinkData?.let { realMatch ->
                // Opened from a push, not from the landing screen's join: the list is fetched here.
                getList()

                when (deepLinkType) {
                    SpeedDatingDeepLinks.INCOMING_REQUEST -> {
                        shouldExitSpeedDating = false
                        // Builds the requester's profile from the deep-link payload; the last
                        // field is left null.
                        val profile = SpeedDatingUser(realMatch.userId, realMatch.age, realMatch.location, realMatch.name, realMatch.photo, null)

                        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
                            MatchRequestedEvent(realMatch.speedDatingMatchId, null, profile),
                            true
                        ))
                    }
                    SpeedDatingDeepLinks.ACCEPT -> {
                        // Example: realMatchId "abc" gives the channel cid "messaging:abc", which
                        // already names the channel type "messaging".
                        val channelId = "messaging:${realMatch.realMatchId}"
                        // With no client, the whole chain is skipped and neither
                        // onConversationNotAvailable nor the chat navigation runs.
                        MutualApplication.client?.channel(channelId)?.watch()?.enqueue { result ->
                            if (result is Result.Success) {
                                result.getOrNull()?.let { channel ->
                                    Timber.i("speedDatingDeepLink unmatched ${channel.isUnmatched()} member count ${channel.memberCount}")
                                    // Only a matched channel with exactly two members continues;
                                    // for example a channel with 3 members, or one marked
                                    // unmatched, is reported as not available.
                                    if (channel.isUnmatched() || channel.memberCount != 2) {
                                        vm.onConversationNotAvailable()
                                    } else if (realMatch.matchedAt?.wasXMinutesAgoOrMore(5f) == true) {
                                        Timber.i("speedDatingDeepLink was 5 minutes ago")
                                        vm.onConversationNotAvailable()
                                    } else {
                                        shouldExitSpeedDating = false
                                        vm.addSpeedDatingMatchId(realMatch.speedDatingMatchId)
                                        val profile = SpeedDatingUser(realMatch.userId, realMatch.age, realMatch.location, realMatch.name, realMatch.photo, null)
                                        realMatch.matchedAt?.let { vm.handleChatTimer(it) }
                                        openSpeedDatingChat(navController, vm, profile, channelId)
                                    }
                                    // Makes the let block return a non-null value, so the elvis
                                    // fallback fires only when getOrNull itself is null.
                                    Unit
                                } ?: vm.onConversationNotAvailable()
                            } else vm.onConversationNotAvailable()
                        }
                    }
                    else -> {}
                }
                // The keys are removed from the fragment's own arguments bundle, so a later
                // setArguments call finds no deepLinkData and does not replay the deep link.
                args.remove("deepLinkType")
                args.remove("deepLinkData")
            }
        }
    }

    /**
     * This is the real screen content set in onCreateView, not a design-time preview.
     */
    @Composable
    private fun Preview() {
        AppPreview {
            Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
                SpeedDatingList()
            }
        }
    }

    @Composable
    internal fun SpeedDatingList() {
        // The State object itself is kept so it can be handed to SpeedDatingListItems, which then
        // reads the latest value during composition.
        val visibleUsersState = vm.getVisibleUsers().observeAsState()
        val visibleUsers by visibleUsersState
        val shouldResetToTop by vm.getShouldResetToTop().observeAsState()

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Column {
                // Drives the new-profiles marker on the refresh button.
                val profilesToAddCountState = vm.getProfilesToAddCount().observeAsState()
                val profilesToAddCount by profilesToAddCountState

                Row(
                    Modifier
                        .padding(
                            start = 18.dp,
                            end = 18.dp
                        )
                ) {
                    // Exit goes through finish, so the view model confirms before close runs.
                    ActionButtonLarge(
                        onClick = { finish() },
                        iconId = R.drawable.ic_exit,
                        width = 50.dp,
                        height = 50.dp
                    )

                    Spacer(Modifier.weight(1f))

                    // A null count is treated as 0; for example a count of 3 shows the marker, 0
                    // does not.
                    ActionButtonLarge(
                        onClick = { vm.updateList() },
                        iconId = R.drawable.ic_refresh_30,
                        isNew = (profilesToAddCount?.value ?: 0) > 0,
                        width = 50.dp,
                        orientation = NewOrientation.START,
                        height = 50.dp
                    )

                    // Clears the exit flag before navigating to settings.
                    ActionButtonLarge(
                        onClick = {
                            shouldExitSpeedDating = false
                            navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings())
                        },
                        iconId = R.drawable.ic_account_settings,
                        width = 50.dp,
                        height = 50.dp
                    )
                }

                // A null or empty list both show the empty-state card instead of the LazyColumn.
                if (!visibleUsers.isNullOrEmpty()) {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        contentPadding = PaddingValues(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL, bottom = 12.dp),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.xxL)
                    ) {
                        // The call returns a block that is invoked with this LazyListScope;
                        // passing the fragment gives the items access to its members.
                        SpeedDatingListItems(profilesToAddCountState, visibleUsersState, this@SpeedDatingListFragment)(this)
                    }

                    // The flag is cleared during composition so the scroll runs only once per
                    // request; the constant effect key keeps recomposition from relaunching it.
                    if (shouldResetToTop?.value == true) {
                        vm.addShouldResetToTop(false)
                        val scope = rememberCoroutineScope()
                        LaunchedEffect("should_reset_to_top") {
                            scope.launchListStateScroll(listState)
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .padding(start = AppTheme.spaces.xxL, top = AppTheme.spaces.medium, end = AppTheme.spaces.xxL)
                            .clip(AppTheme.shapes.card)
                            .fillMaxWidth()
                            .background(AppTheme.colors.grey50)
                            .height(400.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_speed_dating_out_of_profiles),
                            contentDescription = null,
                            modifier = Modifier.padding(top = AppTheme.spaces.xxL))
                        Text(text = "You're the first one here!",
                            color = grey_444444,
                            style = AppTheme.typography.h8,
                            modifier = Modifier.padding(top = AppTheme.spaces.xL))
                        Text(text = "We will display profiles here once someone else joins.",
                            color = grey_444444,
                            style = AppTheme.typography.body4,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 60.dp, top = AppTheme.spaces.medium, end = 60.dp))
                    }
                }
            }
            // Drawn inside the Box on top of the list, bound to the view model's dialog and its
            // setter for dismissal.
            Dialog(vm.getDialog(), vm::addDialog)
        }

        // The declined-chat value is set to null before opening the incoming-request screen, and
        // the exit flag is cleared.
        OpenSpeedDatingRequestToChat(vm) {
            shouldExitSpeedDating = false
            vm.addDeclinedChat(null)
            openSpeedDatingIncomingRequest(navController, vm, it, true)
        }
    }

    /**
     * The view model receives close as a callback it can invoke to leave the screen.
     */
    private fun getList() = vm.getList { close() }

    fun finish() {
        // Closing is delegated to the view model's confirmation step, which receives close as its
        // callback.
        vm.onConfirmExitSpeedDating { close() }
    }

    /**
     * A result is sent only when both arguments are non-null: close(match, "m7") forwards both,
     * while close(match, null) or close() just pops.
     */
    fun close(match: MatchProfile? = null, matchId: String? = null) {
        match?.let {
            if (matchId != null) {
                setFragmentResult(
                    "result_speed_dating_main_should_deep_link_to_chat",
                    bundleOf(
                        "result_speed_dating_main_should_deep_link_to_chat" to true,
                        "EXTRA_MATCH" to match,
                        "match_id" to matchId
                    )
                )
            }
        }
        // Runs in every case, whether or not a result was sent.
        navController.popBackStack()
    }

    /**
     * The builder is created whenever an activity exists, but it is shown only while the activity
     * is running and not finishing.
     */
    private fun showAlertDialog(dialog: AlertDialog) {
        activity?.let {
            it.getAlertDialogBuilder(dialog).let { alertDialog ->
                if (!it.isFinishing && it.isRunning()) {
                    alertDialog.showAlertDialogWithDefaultInsets()
                }
            }
        }
    }

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): AlertDialog? {
        // With no attached context no dialog can be built, so the error code and message are
        // logged and null is returned.
        context?.let {
            return getSupportDialog(
                SupportRequest(
                    messageId = messageId,
                    context = it,
                    dismissCallback = dismissCallback,
                    user = if (this::user.isInitialized) user else getEmptySimpleUser(),
                    customFAQArticleIds = getListOfPrilaRenFAQArticleIds(),
                    isPremium = premiumHandler.isPremium(),
                    fragManager = childFragmentManager,
                    errorCode = errorCode,
                    errorMessage = errorMessage,
                    melviNiaHandler = melviNiaHandler
                )
            )
        } ?: run {
            Timber.e("ErrorCode: $errorCode, ErrorMessage: $errorMessage")
            return null
        }
    }

    /**
     * The presenter may call this from any thread, so showing the dialog is posted to the UI
     * thread; a dialog that is not an AlertDialog, or a missing activity, shows nothing.
     */
    override fun updateState(state: SpeedDatingListPresenter.State) {
        activity?.runOnUiThread {
            (state.dialog as? AlertDialog)?.let { showAlertDialog(it) }
        }
    }
}
