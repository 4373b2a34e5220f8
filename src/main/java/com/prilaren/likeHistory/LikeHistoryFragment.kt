/*
 * Hosts the like-history screen as a Compose view inside a fragment and connects activity-scoped
 * view models to navigation, dialogs and the hosting activity. onCreateView injects dependencies,
 * then setup registers fragment result listeners that forward comment, dislike and block results
 * into the view models, and only then is Preview composed. Preview renders the nav bar and
 * LikeHistoryScreen and reacts to one-shot events from vm (click actions, profile expansion,
 * action sheet). It clears each event to null after handling so it is not handled again. Most
 * calls on interactor are guarded because it is set only when the hosting activity implements
 * MainInteractor.
 */
package com.prilaren.likeHistory

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.composables.AppPreview
import com.prilaren.databinding.FragmentSeeWhoLikesMeBinding
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.SWLMExtender
import com.prilaren.composables.SWLMState
import com.prilaren.composables.TitleType
import com.prilaren.getMediaPairFromBundle
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.main.MainInteractor
import com.prilaren.openViewProfile
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryScreen
import com.prilaren.seeWhoLikesMe.youLiked.LikeHistoryViewModel
import com.prilaren.sharedAlerts.onError
import com.prilaren.toSimpleUser
import javax.inject.Inject

/**
 * Implements SeeWhoLikesMeMoreOptionsInteractor so the more-options dialog opened from the nav bar
 * can call back into turnOnMassDownSwipe and undoLastAction.
 */
class LikeHistoryFragment : Fragment(), SeeWhoLikesMeMoreOptionsInteractor {

    /**
     * Filled by Injection.inject in onCreateView, so it must not be read before the view is
     * created.
     */
    @Inject
    lateinit var pref: SharedPreferences

    private lateinit var navController: NavController

    var binding: FragmentSeeWhoLikesMeBinding? = null

    @Inject
    lateinit var melviNiaHandler: MelviNiaHandler

    @Inject
    lateinit var premiumHandler: PremiumHandler

    /**
     * Assigned in onAttach only when the context implements MainInteractor; otherwise it stays
     * uninitialized and any unguarded read throws.
     */
    lateinit var interactor: MainInteractor

    /**
     * All three view models are scoped to the activity, so their state outlives this fragment;
     * that is why close resets the open flag and the mass-delete selection before leaving.
     */
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel by activityViewModels()
    private val distanceSliderViewModel: AdmirerDistanceFiltersViewModel by activityViewModels()
    private val vm: LikeHistoryViewModel by activityViewModels()

    /**
     * Replaced with a fresh dialog on every menu tap, so only the most recent one is referenced.
     */
    private var swlmMoreOptionsDialogFragment: SeeWhoLikesMeMoreOptionsDialogFragment? = null

    private var shouldReload: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to run before setup, because setup calls premiumHandler.getPremium() and a
        // lateinit field read before injection would throw.
        Injection.inject(this)
        setup()
        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        activity?.let {
            it.setLightStatusBar()
        }
        seeWhoLikesMeViewModel.getFilters(true)
        premiumHandler.getPremium()

        // Each listener reads its own key, acts, then clears the bundle; registering the same
        // request key again when the view is recreated replaces the earlier listener instead of
        // adding a second one.
        setFragmentResultListener("result_back_from_admirer_filters") { _, result ->
            shouldReload =
                result.getBoolean("result_back_from_admirer_filters")
            result.clear()
        }
        // Captured here, before any navigation, because close, navigateHome, backToSwiping and
        // expandProfile all use this field.
        navController = findNavController()
        setFragmentResultListener("result_update_comment_in_you_liked_swlm") { _, result ->
            val comment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("you_liked_comment", Comment::class.java)
            } else {
                result.getSerializable("you_liked_comment") as? Comment
            }
            val id = result.getString("you_liked_id")
            // The like runs only when both comment and id are present; a partial result is
            // dropped, and the bundle is cleared in either case.
            if (comment != null && id != null) {
                vm.likeAfterSendingComment(comment, true, id)
            }
            result.clear()
        }

        setFragmentResultListener("result_disliked_from_action_sheet_swlm") { _, result ->
            val admirer = result.getAdmirer()
            // The pair feeds onDislike as (MediaSwipeType, media id), matching its parameter
            // order.
            val mediaPair = result.getMediaPairFromBundle()
            if (admirer != null) {
                onDislike(admirer, mediaPair.first, mediaPair.second)
            }
            result.clear()
        }

        setFragmentResultListener("result_blocked_from_view_profile") { _, result ->
            val admirer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("admirer_to_block", PotentialMatch::class.java)
            } else {
                result.getSerializable("admirer_to_block") as? PotentialMatch
            }
            // A missing or wrong-typed admirer is passed on as null rather than skipped.
            seeWhoLikesMeViewModel.setAdmirerToBlock(admirer)
            result.clear()
        }

        // Same handling as the action-sheet dislike above, for a dislike that comes from a swipe.
        setFragmentResultListener("result_disliked_from_swipe_swlm") { _, result ->
            val admirer = result.getAdmirer()
            val mediaPair = result.getMediaPairFromBundle()
            if (admirer != null) {
                onDislike(admirer, mediaPair.first, mediaPair.second)
            }
            result.clear()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainInteractor) {
            interactor = context
        }
        if (::interactor.isInitialized) {
            // The string is a caller tag passed with the light-nav request; backToSwiping sends
            // false with its own tag to undo it.
            interactor.setLightNavView(true, "likeHistory.onAttach")
        }
    }

    /**
     * Shared by both dislike listeners, which read the admirer under the same key.
     */
    private fun Bundle.getAdmirer() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializable("admirer_to_swipe_on", PotentialMatch::class.java)
        } else {
            this.getSerializable("admirer_to_swipe_on") as? PotentialMatch
        }

    @Composable
    private fun Preview() {
        AppPreview {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
            ) {
                // Keyed on Unit, so filtersInit runs once when this composable enters the
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    distanceSliderViewModel.filtersInit(false)
                }

                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // These LiveData values are wrappers and are null until the first
                        // emission; the == true checks below treat null as false.
                        val undoEnabled by vm.undoEnabled.observeAsState()

                        val massDeleteSelected by seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()

                        val headerState by seeWhoLikesMeViewModel.headerState.observeAsState()

                        NavBar(
                            NavBarItem(
                                iconId = R.drawable.ic_like_history,
                                titleId = R.string.like_history_title,
                                onCLick = {
                                    if (headerState?.value == SWLMState.YOU_LIKED)
                                        Analytics.track("you_liked_menu_tap", AnalyticsTrackerSelector.FIREBASE)
                                    swlmMoreOptionsDialogFragment =
                                        SeeWhoLikesMeMoreOptionsDialogFragment.newInstance()
                                    swlmMoreOptionsDialogFragment?.canUndo = true
                                    swlmMoreOptionsDialogFragment?.shouldHaveSelect = true
                                    val outOfAdmirers =
                                        (vm.outOfProfilesIsVisible.value?.value ?: false)
                                    swlmMoreOptionsDialogFragment?.selectIsEnabled = !outOfAdmirers
                                    swlmMoreOptionsDialogFragment?.shouldOnlyHaveSelect = true
                                    swlmMoreOptionsDialogFragment?.interactor = this@LikeHistoryFragment
                                    swlmMoreOptionsDialogFragment?.show(
                                        childFragmentManager,
                                        "swlm_more_options"
                                    )
                                },
                                onBack = {
                                    close()
                                },
                                extender = SWLMExtender(
                                    massDownSwipeSelected = massDeleteSelected?.value == true,
                                    undoEnabled = undoEnabled?.value == true,
                                    onDone = {
                                        seeWhoLikesMeViewModel.addMassDeleteSelected(false)
                                    },
                                    onUndo = { vm.undoLastAction() },
                                    viewModel = seeWhoLikesMeViewModel
                                ),
                                titleType = TitleType.CENTERED,
                                type = NavBarType.LIKE_HISTORY,
                            )
                        )

                        LikeHistoryScreen(
                            vm = vm,
                            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                            fragmentManager = childFragmentManager,
                            onDelete = { admirer, mediaType, mediaId ->
                                onDislike(admirer, mediaType, mediaId)
                            },
                            interactor = interactor,
                            pref = pref
                        )
                    }
                }

                // Handled as a one-shot event. For example, GIVE_FEEDBACK starts the effect keyed
                // on it, giveFeedback runs, and addOnClickAction(null) makes the next key null, so
                // the relaunched effect finds null and does nothing.
                val onClickAction = vm.onClickAction.observeAsState().value?.value

                LaunchedEffect(onClickAction) {
                    onClickAction?.let {
                        when (it) {
                            ComposeActions.GIVE_FEEDBACK -> giveFeedback()
                            ComposeActions.BACK_TO_SWIPING -> backToSwiping()
                            ComposeActions.NAVIGATE_HOME -> navigateHome()
                            else -> {}
                        }

                        vm.addOnClickAction(null)
                    }
                }

                val expandProfileYouLikedValue = vm.expandProfile.observeAsState().value?.value

                // Same event pattern: the profile opens once, then the event is reset so returning
                // to this screen does not open it again.
                LaunchedEffect(expandProfileYouLikedValue) {
                    expandProfileYouLikedValue?.let {
                        expandProfile(
                            admirer = it.admirer,
                            isAdmirer = it.isAdmirer,
                            tags = it.tags,
                            sharedTraitsCount = it.sharedTraitsCount
                        )

                        vm.addExpandProfile(null)
                    }
                }

                val openActionSheetValue = vm.openActionSheet.observeAsState().value?.value

                LaunchedEffect(openActionSheetValue) {
                    openActionSheetValue?.let {
                        // Without an interactor the sheet is not opened, but the event is still
                        // cleared, so the request is dropped rather than retried. This interactor's sheet takes a media and a type.
                        if (::interactor.isInitialized && it.media != null && it.type != null) {
                            interactor.openActionSheet(
                                it.media,
                                it.gender,
                                it.actionSheetState,
                                it.commentModalState,
                                it.potentialMatch,
                                it.type
                            )
                        }
                        vm.addOpenActionSheet(null)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with close, which sets the flag back to false before popping.
        vm.likeHistoryIsOpen = true
        seeWhoLikesMeViewModel.subscribeToUser()
        activity?.let {
            Analytics.setCurrentScreen(it, "See Who Likes Me", null)
        }
        // Acts only if the suspension LiveData already holds a value; a null value changes
        // nothing, and this is checked again on each start.
        seeWhoLikesMeViewModel.isSuspended.value?.let { isSuspended ->
            if (isSuspended) {
                binding?.blackBackgroundForSuspensions?.visibility = View.VISIBLE
                vm.onSuspended()
            } else {
                binding?.blackBackgroundForSuspensions?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the tab bar that expandProfile hides before opening a profile.
        if (::interactor.isInitialized) {
            interactor.showTabBar()
        }
    }

    override fun onStop() {
        super.onStop()
        premiumHandler.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this screen.
    }

    /**
     * Purchase outcomes are forwarded to vm unchanged; the fragment keeps no purchase state.
     */
    fun onBoostPurchaseSuccess() {
        vm.onBoostPurchaseSuccess()
    }

    fun onNotePurchaseSuccess() {
        vm.onNotePurchaseSuccess()
    }

    /**
     * Single entry for dislikes from both result listeners and from LikeHistoryScreen, so every
     * path reaches vm.dislike the same way.
     */
    fun onDislike(potentialMatch: PotentialMatch, type: MediaSwipeType, mediaId: String) {
        vm.dislike(potentialMatch, type, mediaId)
    }

    /**
     * Switches the nav view and status bar back to dark before leaving, reversing the light
     * settings made in onAttach and setup.
     */
    private fun backToSwiping() {
        if (::interactor.isInitialized) {
            interactor.setLightNavView(false, "swlm.backToSwiping")
        }
        activity?.let {
            it.setDarkStatusBar()
        }
        // Uses navigateSafe here, while navigateHome calls navController.navigate directly with
        // the same destination.
        navigateSafe(navController, MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * openUrl returns false when the link cannot be opened, and only then is the error dialog
     * built; with no context attached nothing happens.
     */
    private fun giveFeedback() {
        context?.let {
            val result = openUrl(it, C.socialMediaLinks.giveFeedback, "give_feed_back_viewed")
            if (!result) {
                showCantOpenLinkError()
            }
        }
    }

    private fun showCantOpenLinkError() {
        // Falls back to an empty simple user when the view model has no user. The trailing lambda
        // receives the built dialog and hands it to vm.addDialog for display.
        context?.let { ctxt ->
            onError(
                {},
                melviNiaHandler,
                seeWhoLikesMeViewModel.user?.toSimpleUser() ?: getEmptySimpleUser(),
                childFragmentManager,
                premiumHandler.isPremium(),
                com.prilaren.R.string.error_cant_open_url,
                null,
                "can't open give feedback link",
                ctxt
            ) {
                vm.addDialog(it)
            }
        }
    }

    private fun navigateHome() {
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * The first tag list becomes likes and the second dislikes, converted to arrays for the
     * navigation arguments; a null admirer id is sent as an empty username.
     */
    fun expandProfile(
        admirer: PotentialMatch,
        isAdmirer: Boolean,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
        sharedTraitsCount: Int
    ) {
        if (::interactor.isInitialized) {
            // Hidden while the profile is shown; onResume shows it again on return.
            interactor.hideTabBar()
        }
        val likes = tags.first.toTypedArray()
        val dislikes = tags.second.toTypedArray()
        openViewProfile(
            navController,
            LikeHistoryFragmentDirections.actionGlobalNavigationViewProfile(
                userId = admirer.id ?: "",
                isLoggedInUser = false,
                isMatched = false,
                isSameGender = false,
                isAdmirer = isAdmirer,
                canSwipe = false,
                isLikeHistoryUser = true,
                sharedTraitsCount = sharedTraitsCount,
                sharedTags = likes,
                otherTags = dislikes,
                userExtra = admirer
            ),
            "SWLM.expandProfile"
        )
    }

    /**
     * Passes childFragmentManager so the modal is hosted by this fragment.
     */
    fun openCommentModal(
        media: CommentModalMedia?,
        gender: Gender,
        state: CommentModalState,
        potentialMatch: PotentialMatch
    ) {
        vm.openCommentModal(media, gender, state, potentialMatch, childFragmentManager)
    }

    /**
     * Sets the flag that Preview reads as massDeleteSelected, which turns on deleteSelected in the
     * nav bar extender; onDeleteCancelled and close set it back to false.
     */
    override fun turnOnMassDownSwipe() {
        seeWhoLikesMeViewModel.addMassDeleteSelected(true)
    }

    override fun undoLastAction() {
        vm.undoLastAction()
    }

    override fun confirmBringEveryoneBack() {

    }

    /**
     * Clears the open flag and the mass-delete selection first, because the view models are
     * activity-scoped and would otherwise carry this state into the next time the screen opens.
     */
    fun close() {
        vm.likeHistoryIsOpen = false
        seeWhoLikesMeViewModel.addMassDeleteSelected(false)
        navController.popBackStack()
    }
}
