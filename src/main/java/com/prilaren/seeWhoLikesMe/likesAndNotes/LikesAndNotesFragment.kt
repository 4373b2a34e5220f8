/*
 * Shows the likes-and-notes screen as Compose UI inside a fragment. A two-tab header (notes,
 * likes) drives an inner Compose navigation host that moves between a notes screen, a locked likes
 * screen and a premium likes screen. Several activity-scoped view models supply the data.
 * Composition observes their LiveData, and keyed LaunchedEffects turn one-off values (click
 * actions, expand-profile and open-chat requests) into navigation on the outer fragment
 * NavController. Results from other destinations arrive through fragment result listeners, which
 * choose the view model to act on by matching the inner host's current route. The host activity's
 * interactor is optional, and most uses check first that it is set.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.C
import com.prilaren.MobileNavigationDirections
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.getEmptyMatchProfile
import com.prilaren.getMediaPairFromBundle
import com.prilaren.getSortOption
import com.prilaren.openDatingTipsAndTricks
import com.prilaren.openPhotoUpload
import com.prilaren.openViewProfile
import com.prilaren.shareProfile
import com.prilaren.toSimpleUser
import com.prilaren.api.repos.ChatRepository
import com.prilaren.user.UserRepository
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.NotesAndLikesState
import com.prilaren.composables.SWLMButtons
import com.prilaren.composables.SWLMExtender
import com.prilaren.composables.SWLMState
import com.prilaren.composables.TitleType
import com.prilaren.databinding.FragmentSeeWhoLikesMeBinding
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.ComposeActions
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.ExpandProfileNotes
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.ui.paywall.PaywallActivity
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.dataobjects.toMatchProfile
import com.prilaren.destinations.RevealNotesScreenDestination
import com.prilaren.destinations.SWLMLockedScreenDestination
import com.prilaren.destinations.SWLMPremiumScreenDestination
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsDialogFragment
import com.prilaren.dialogFragments.SeeWhoLikesMeMoreOptionsInteractor
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceFiltersViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.helper.MelviNiaHandler
import com.prilaren.helper.PremiumHandler
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.setDarkStatusBar
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.main.MainInteractor
import com.prilaren.seeWhoLikesMe.AdmirersViewModel
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.seeWhoLikesMe.locked.SWLMLockedScreen
import com.prilaren.seeWhoLikesMe.locked.SeeWhoLikesMeLockedViewModel
import com.prilaren.seeWhoLikesMe.premium.SWLMPremiumScreen
import com.prilaren.seeWhoLikesMe.premium.SeeWhoLikesMePremiumViewModel
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesScreen
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel
import com.prilaren.sharedAlerts.getOnConfirmBringEveryoneBackAlert
import com.prilaren.sharedAlerts.getOnConstructProfileLinkFailedAlert
import com.prilaren.sharedAlerts.onError
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.NavHostEngine
import javax.inject.Inject
import java.util.Date

/**
 * Also serves as the interactor of the more-options dialog: confirmBringEveryoneBack,
 * turnOnMassDownSwipe and undoLastAction are called back from that dialog after it is shown from
 * the likes header.
 */
class LikesAndNotesFragment : Fragment(), SeeWhoLikesMeMoreOptionsInteractor {
    var binding: FragmentSeeWhoLikesMeBinding? = null
    /**
     * Every view model below is activity-scoped, so its state outlives this fragment's view and is
     * shared with any other fragment of the same activity that asks for the same type.
     */
    internal val vm: SeeWhoLikesMeViewModel by activityViewModels()
    private val chatListViewModel by activityViewModels<ChatListViewModel>()
    private val seeWhoLikesMePremiumViewModel by activityViewModels<SeeWhoLikesMePremiumViewModel>()
    private val seeWhoLikesMeLockedViewModel by activityViewModels<SeeWhoLikesMeLockedViewModel>()
    private val admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel by activityViewModels()
    private val distanceSliderViewModel: AdmirerDistanceFiltersViewModel by activityViewModels()
    private val notesViewModel: RevealNotesViewModel by activityViewModels()
    private val admirersViewModel: AdmirersViewModel by activityViewModels()

    /**
     * These lateinit fields are filled by Injection.inject in onCreateView, which runs before
     * setup; reading any of them earlier throws.
     */
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var userRepo: UserRepository
    @Inject lateinit var chatRepo: ChatRepository
    @Inject lateinit var premiumHandler: PremiumHandler
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var melviNiaHandler: MelviNiaHandler

    private lateinit var navController: NavController
    /**
     * Kept so that onBringEveryoneBack can dismiss the options dialog it opened before it starts
     * the bulk action.
     */
    private var swlmMoreOptionsDialogFragment: SeeWhoLikesMeMoreOptionsDialogFragment? = null

    /**
     * Set from the admirer-filters result and read in onResume's delayed check, which resets it so
     * each result triggers at most one reload.
     */
    private var shouldReload: Boolean = false

    /**
     * Assigned during composition of the screen root and read by the route checks in the result
     * listeners and in reloadSwlm. While it is still null, those checks all fail and the listeners
     * only clear their bundles.
     */
    private var composeNavController: NavHostController? = null
    lateinit var interactor: MainInteractor

    /**
     * Loaded from preferences in setup; it starts as DISTANCE until then.
     */
    private var currentSortOption = AdmirerSortOption.DISTANCE

    /**
     * Root composable of the screen, set as the ComposeView content in onCreateView. It observes
     * the shared view models, shows the tab header, the likes header and the inner nav host, hosts
     * two dialog slots, and installs the effects that turn view-model events into navigation.
     */
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun Preview() {
        AppPreview {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // Keyed on Unit, so the badge count is pushed to the interactor once when this
                // composable enters composition, not on every recomposition.
                LaunchedEffect(Unit) { setPersistentSWLMBadgeCount() }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each observeAsState subscribes to the LiveData for as long as this
                    // composable is in composition and triggers recomposition when the value
                    // changes.
                    val admirerCount = vm.admirerCount.observeAsState()

                    val headerState = vm.notesLikesHeaderState.observeAsState()

                    val premiumEnabled = vm.premiumEnabled.observeAsState()

                    val filteredAdmirerCountString = vm.filteredAdmirerCountString.observeAsState()

                    val filtersCount = vm.filtersCount.observeAsState()

                    // A missing suspension value counts as not suspended, so the normal content is
                    // shown until the LiveData holds true.
                    val isSuspended = vm.isSuspended.observeAsState().value ?: false

                    // The out-of-profiles flags of both likes view models are read here. The
                    // header below uses whichever one belongs to the screen currently valid for
                    // the user's premium status.
                    val lockedOopVisible = seeWhoLikesMeLockedViewModel.outOfProfilesIsVisible.observeAsState().value?.value
                    val premiumOopVisible = seeWhoLikesMePremiumViewModel.outOfProfilesIsVisible.observeAsState().value?.value

                    // Missing lists count as empty, so the notes tab count is the sum of the two
                    // sizes: for example, 3 notes plus 1 active gold note gives a badge of 4.
                    val notes = admirersViewModel.notes.observeAsState().value?.value ?: emptyList()
                    val goldNotes = admirersViewModel.activeGoldNotes.observeAsState().value?.value ?: emptyList()

                    if (isSuspended) {
                        // When suspended, the normal content is not composed at all and
                        // vm.onSuspended is posted to the main looper 50 ms later instead of being
                        // called during composition.
                        LaunchedEffect(Unit) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                vm.onSuspended()
                            }, 50)
                        }
                    } else {
                        val engine = rememberAnimatedNavHostEngine()
                        // rememberNavController returns the same instance across recompositions,
                        // so this assignment keeps the field pointing at the controller that the
                        // nav host below uses.
                        composeNavController = rememberNavController()
                        // The tab row is composed before the nav host. Its navigation calls sit
                        // inside LaunchedEffects, which run after composition, so they act on the
                        // controller that LikesAndNotesContent attaches to the graph.
                        LikesAndNotesNavigation(
                            vm,
                            notes.size + goldNotes.size,
                            admirerCount.value ?: 0,
                            headerState.value,
                            premiumEnabled.value
                        )
                        val hasPremium = premiumEnabled.value?.value == true
                        // The likes header (counts, filters and options buttons) appears only
                        // while the likes tab is active. The out-of-profiles flag comes from the
                        // premium view model for premium users and from the locked one otherwise.
                        if (headerState.value?.value == NotesAndLikesState.LIKES) {
                            AllLikesHeaderContent(
                                filtersCount.value,
                                filteredAdmirerCountString.value,
                                if (hasPremium) premiumOopVisible == true else lockedOopVisible == true,
                                admirerCount.value,
                                vm
                            )
                        }
                        LikesAndNotesContent(engine = engine, LocalContext.current)
                    }
                }
                // Two independent dialog slots. Alerts built by this fragment are routed through
                // vm.addDialog, and the notes view model has its own slot, so each view model can
                // show or clear its own dialog.
                Dialog(vm.dialog, vm::addDialog)
                Dialog(notesViewModel.dialog, notesViewModel::addDialog)
            }
            // These effect groups sit outside the Box but inside AppPreview. They run only while
            // the root is composed, so events emitted while the view is gone are handled when the
            // values are next observed.
            ExpandProfileLaunchedEffects()

            OpenChatLaunchedEffects()

            OnClickLaunchedEffects()
        }
    }

    /**
     * One tab label: a centred title followed by a count pill that appears only when count is
     * above zero. A count of 0 shows the title alone. The clickable has no ripple indication, and
     * this click is what actually switches tabs.
     */
    @Composable
    private fun TabButton(
        @StringRes titleId: Int,
        isActive: Boolean,
        count: Int,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equal-weight spacers on both sides centre the title and pill within the tab's full
            // width.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier.padding(end = AppTheme.spaces.xS),
                text = stringResource(id = titleId),
                style = AppTheme.typography.h5,
                color = AppTheme.colors.textPrimary
            )

            // The pill is primary-coloured on the active tab and grey400 on the inactive one, with
            // white text in both cases.
            if (count > 0) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .background(
                            shape = AppTheme.shapes.pillButton,
                            color = if (isActive) AppTheme.colors.primary else AppTheme.colors.grey400
                        )
                ) {
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        text = "$count",
                        style = AppTheme.typography.h5,
                        color = AppTheme.colors.cWhite
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Draws the notes/likes tab row and, depending on the header state, pushes the matching
     * destination onto the inner nav host.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LikesAndNotesNavigation(
        vm: SeeWhoLikesMeViewModel,
        notesCount: Int,
        likesCount: Int,
        headerState: MutableState<NotesAndLikesState>?,
        premiumEnabled: MutableState<Boolean>?
    ) {
        // The initial tab comes from the header state: NOTES gives index 0, and LIKES or no value
        // gives 1. Because remember has no key, later header-state changes do not move the
        // indicator; only the tab clicks below call setSelectedTabIndex.
        val (selectedTabIndex, setSelectedTabIndex) = remember { mutableStateOf(if (headerState?.value == NotesAndLikesState.NOTES) 0 else 1) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            // The dividers on both sides share the width that the tab row (90%) leaves over, so
            // the underline spans the full row.
            HorizontalDivider(modifier = Modifier.weight(1f))
                // The indicator is positioned from the tab positions list using selectedTabIndex,
                // so it always sits under the tab picked by the local state.
                TabRow(selectedTabIndex = selectedTabIndex,
                    modifier = Modifier
                        .fillMaxWidth(fraction = .9f),
                    containerColor = AppTheme.colors.background,
                    contentColor = AppTheme.colors.primary,
                    indicator = { tabIndicator ->
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(
                                tabIndicator[selectedTabIndex]
                            ),
                            color = AppTheme.colors.primary
                        )
                    },
                    tabs = {
                        Tab(
                            modifier = Modifier
                                .padding(
                                    top = AppTheme.spaces.s,
                                    start = AppTheme.spaces.l,
                                    end = AppTheme.spaces.s,
                                    bottom = AppTheme.spaces.s
                                )
                                .background(
                                    color = if (selectedTabIndex == 0) {
                                        // The selected tab gets a grey300 background, the other
                                        // keeps the screen background.
                                        AppTheme.colors.grey300
                                    } else {
                                        AppTheme.colors.background
                                    }
                                ),
                            text = {
                                TabButton(
                                    titleId = R.string.notes_title,
                                    isActive = selectedTabIndex == 0,
                                    count = notesCount
                                ) {
                                    // Switching to notes updates the local index and the shared
                                    // header state, and turns mass-delete off so that a selection
                                    // mode from the likes tab is not carried over. It then
                                    // refreshes the badge count.
                                    setSelectedTabIndex(0)
                                    // This writes into the inner state held by the LiveData. If
                                    // the LiveData is empty, nothing changes here, although the
                                    // tab index has already moved.
                                    vm.notesLikesHeaderState.value?.value = NotesAndLikesState.NOTES
                                    vm.addMassDeleteSelected(false)
                                    setPersistentSWLMBadgeCount()
                                }
                            },
                            selected = true,
                            onClick = {
                            }
                        )
                        Tab(
                            modifier = Modifier
                                .padding(
                                    top = AppTheme.spaces.s,
                                    start = AppTheme.spaces.s,
                                    end = AppTheme.spaces.l,
                                    bottom = AppTheme.spaces.s
                                )
                                .background(
                                    color = if (selectedTabIndex == 1) {
                                        AppTheme.colors.grey300
                                    } else {
                                        AppTheme.colors.background
                                    }
                                ),
                            text = {
                                TabButton(
                                    titleId = R.string.admirers_like_you,
                                    isActive = selectedTabIndex == 1,
                                    count = likesCount
                                ) {
                                    // Switching to likes leaves the mass-delete flag as it is,
                                    // unlike the notes tab.
                                    setSelectedTabIndex(1)
                                    vm.notesLikesHeaderState.value?.value = NotesAndLikesState.LIKES
                                    setPersistentSWLMBadgeCount()
                                }
                            },
                            selected = true,
                            onClick = {
                            }
                        )
                    }
                )
                HorizontalDivider(modifier = Modifier.weight(1f))
            }
        // Each branch holds its own LaunchedEffect(Unit). Changing the header state removes one
        // branch from composition and adds the other, so the navigation effect runs once per tab
        // switch. It runs again only when the branch is left and entered again.
        when (headerState?.value) {
            NotesAndLikesState.NOTES -> {
                LaunchedEffect(Unit) {
                    // The route check stops a second reveal-notes entry from being pushed when the
                    // effect runs while that screen is already current.
                    if (composeNavController?.currentDestination?.route?.contains("reveal_notes_screen") != true) {
                        composeNavController?.navigate(
                            RevealNotesScreenDestination().route
                        )
                    }
                }
            }

            NotesAndLikesState.LIKES -> {
                // Example: LIKES with premium enabled navigates to the premium screen unless the
                // current route already contains its name. Otherwise the locked screen is used.
                // When premium becomes enabled while LIKES is shown, the if-branch is swapped and
                // its effect runs.
                if (premiumEnabled?.value == true) {
                    LaunchedEffect(Unit) {
                        if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") != true) {
                            composeNavController?.navigate(
                                SWLMPremiumScreenDestination().route
                            )
                        }
                    }
                } else {
                    LaunchedEffect(Unit) {
                        if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") != true) {
                            composeNavController?.navigate(
                                SWLMLockedScreenDestination().route
                            )
                        }
                    }
                }
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Header row for the likes tab: a count line on the left and the SWLM buttons (more options,
     * filters, mass delete, undo) on the right.
     */
    @Composable
    private fun AllLikesHeaderContent(
        filtersCount: MutableState<Int>?,
        filteredAdmirerCountString: MutableState<String?>?,
        outOfProfilesIsVisible: Boolean,
        admirerCount: Int?,
        vm: SeeWhoLikesMeViewModel
    ) {
        val massDeleteSelected = vm.massDeleteSelected.observeAsState()
        val undoEnabled = seeWhoLikesMePremiumViewModel.undoEnabled.observeAsState()
        val swlmHeaderState = vm.headerState.observeAsState()
        Row(
            modifier = Modifier.padding(
                start = AppTheme.spaces.m,
                end = AppTheme.spaces.s
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count text is hidden entirely while the out-of-profiles view is showing.
            if (!outOfProfilesIsVisible) {
                // Active filters take priority. With filtersCount 2, the precomputed filtered
                // string is shown. With no filters and admirerCount 5, the plural-style resource
                // is formatted with 5. With zero or unknown admirers, nothing is shown.
                if ((filtersCount?.value ?: 0) > 0) {
                    Text(
                        text = filteredAdmirerCountString?.value ?: "",
                        style = AppTheme.typography.subtitle4,
                        color = AppTheme.colors.grey900
                    )
                } else if ((admirerCount ?: 0) > 0) {
                    Text(
                        text = stringResource(id = R.string.admirers_people_liked_you_count, admirerCount ?: 0),
                        style = AppTheme.typography.subtitle4,
                        color = AppTheme.colors.grey900
                    )
                } else {
                    //Do nothing
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            SWLMButtons(
                NavBarItem(
                    iconId = R.drawable.ic_heart_outline,
                    onCLick = {
                        swlmMoreOptionsDialogFragment = SeeWhoLikesMeMoreOptionsDialogFragment.newInstance()
                        swlmMoreOptionsDialogFragment?.let {
                            it.canUndo = seeWhoLikesMePremiumViewModel.state.canUndo
                            it.shouldHaveSelect = true
                            // Select is disabled while the premium out-of-profiles view is
                            // visible; a missing value leaves it enabled.
                            it.selectIsEnabled = !(seeWhoLikesMePremiumViewModel.outOfProfilesIsVisible.value?.value == true)
                            it.shouldOnlyHaveSelect = false
                            it.interactor = this@LikesAndNotesFragment
                            it.show(childFragmentManager, "all_likes_premium_more_options")
                        }
                    },
                    extender = SWLMExtender(
                        massDownSwipeSelected = massDeleteSelected.value?.value == true,
                        undoEnabled = undoEnabled.value?.value == true,
                        filtersOnClick = {
                            openFilters()
                        },
                        filtersCount = filtersCount?.value ?: 0,
                        filtersEnabled = vm.notesLikesHeaderState.value?.value == NotesAndLikesState.LIKES && !outOfProfilesIsVisible,
                        likedYouSelected = vm.likedYouSelected.value == true,
                        viewModel = vm,
                        onDone = {
                            vm.addMassDeleteSelected(false)
                        },
                        onUndo = {
                            if (swlmHeaderState.value?.value == SWLMState.LIKES_YOU) {
                                context?.let { seeWhoLikesMePremiumViewModel.undoLastAction(it, vm) }
                            }
                        }
                    ),
                    titleType = TitleType.LEFT,
                    type = NavBarType.SWLM_PREMIUM
                )
            )
        }
    }

    /**
     * Builds the inner nav host for the SWLM graph. The three screens are supplied manually so
     * each receives this fragment, and the notes screen also gets the paywall launcher.
     */
    @Composable
    private fun LikesAndNotesContent(
        engine: NavHostEngine,
        context: Context
    ) {
        // When the paywall activity returns RESULT_OK, premium is marked enabled on the shared
        // view model. With the likes tab active, the navigation branch then switches to the
        // premium screen.
        val paywallResultLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    vm.setPremiumEnabled(true)
                }
            }
        )
        // Nothing is drawn until composeNavController has been assigned, which the root does just
        // before composing this.
        composeNavController?.let { composeNavController ->
            DestinationsNavHost(
                navGraph = NavGraphs.SWLM,
                modifier = Modifier.fillMaxSize(),
                engine = engine,
                navController = composeNavController,
                manualComposableCallsBuilder = {
                    composable(SWLMLockedScreenDestination) {
                        SWLMLockedScreen(
                            childFragmentManager,
                            seeWhoLikesMeLockedViewModel,
                            vm,
                            viewModel(viewModelStoreOwner = requireActivity()),
                            viewModel(viewModelStoreOwner = requireActivity())
                        )
                    }
                    composable(SWLMPremiumScreenDestination) {
                        SWLMPremiumScreen(
                            seeWhoLikesMePremiumViewModel,
                            childFragmentManager,
                            chatListViewModel,
                            viewModel(viewModelStoreOwner = requireActivity()),
                            viewModel(viewModelStoreOwner = requireActivity()),
                            vm
                        )
                    }
                    composable(RevealNotesScreenDestination) {
                        RevealNotesScreen(
                            notesViewModel,
                            admirersViewModel,
                            { userId, isExpanded -> notesViewModel.addExpandProfile(ExpandProfileNotes(userId, isExpanded)) },
                            { admirerId, firstName -> onDislike(admirerId, firstName, MediaSwipeType.NONE, "") },
                            {
                                // Marks the launch with the notes_tab_locked entrance.
                                paywallResultLauncher.launch(Intent(context, PaywallActivity::class.java).apply {
                                    putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.notes_tab_locked)
                                })
                            },
                            vm,
                            pref
                        )
                    }
                }
            )
        }
    }

    /**
     * Forwards click actions from four view models to handleComposeAction. Each LaunchedEffect is
     * keyed on the observed action, so it runs again only when a different (non-equal) value
     * arrives. It also runs once with null on entry, which handleComposeAction ignores.
     */
    @Composable
    private fun OnClickLaunchedEffects() {
        val vmAction = vm.onClickAction.observeAsState().value?.value
        LaunchedEffect(vmAction) {
            handleComposeAction(vmAction)
        }
        // The premium view model reports its back-to-swiping tap on its own holder.
        val premiumAction = seeWhoLikesMePremiumViewModel.backToSwiping.observeAsState().value?.value
        LaunchedEffect(premiumAction) {
            premiumAction?.let { handleComposeAction(ComposeActions.BACK_TO_SWIPING) }
        }
        val notesAction = notesViewModel.onClickAction.observeAsState().value?.value
        LaunchedEffect(notesAction) {
            handleComposeAction(notesAction)
        }
    }

    /**
     * Maps a compose action to a fragment-side navigation or command. Null and action types not
     * listed fall through to the empty branch and do nothing.
     */
    private fun handleComposeAction(action: ComposeActions?) {
        when (action) {
            ComposeActions.BACK_TO_SWIPING -> backToSwiping()
            ComposeActions.NAVIGATE_HOME -> navigateHome()
            ComposeActions.GIVE_FEEDBACK -> giveFeedback()
            ComposeActions.SET_PERSISTENT_SWLM_BADGE_VISIBLE -> setPersistentSWLMBadgeCount()
            else -> {}
        }
    }

    /**
     * Turns expand-profile requests into view-profile navigation. The likes view models carry the
     * full admirer, interest tags and shared-trait count; the notes view model carries only an id
     * and a boost flag, so it uses expandNoteProfile.
     */
    @Composable
    private fun ExpandProfileLaunchedEffects() {
        val lockedExpandProfile = seeWhoLikesMeLockedViewModel.expandProfile
            .observeAsState().value?.value
        LaunchedEffect(lockedExpandProfile) {
            // The null check matters because each effect also runs once on first composition with
            // whatever value is currently held.
            lockedExpandProfile?.let { expandProfile(it.admirer, it.isAdmirer, it.tags, it.sharedTraitsCount) }
        }
        val premiumExpandProfile = seeWhoLikesMePremiumViewModel.expandProfile
            .observeAsState().value?.value
        LaunchedEffect(premiumExpandProfile) {
            premiumExpandProfile?.let { expandProfile(it.admirer, it.isAdmirer, it.tags, it.sharedTraitsCount) }
        }
        val notesExpandProfile = notesViewModel.expandProfile
            .observeAsState().value?.value
        LaunchedEffect(notesExpandProfile) {
            notesExpandProfile?.let { expandNoteProfile(it.id, it.fromBoost) }
        }
    }

    /**
     * All three view models request a chat the same way, by match id and admirer id, so they share
     * openChat.
     */
    @Composable
    private fun OpenChatLaunchedEffects() {
        val lockedOpenChat = seeWhoLikesMeLockedViewModel.openChat
            .observeAsState().value?.value
        LaunchedEffect(lockedOpenChat) {
            lockedOpenChat?.let { openChat(it.matchId, it.admirer.id ?: "") }
        }
        val premiumOpenChat = seeWhoLikesMePremiumViewModel.openChat
            .observeAsState().value?.value
        LaunchedEffect(premiumOpenChat) {
            premiumOpenChat?.let { openChat(it.matchId, it.admirer.id ?: "") }
        }
        val notesOpenChat = notesViewModel.openChat
            .observeAsState().value?.value
        LaunchedEffect(notesOpenChat) {
            notesOpenChat?.let { openChat(it.matchId, it.admirer.id ?: "") }
        }
    }

    /**
     * Injection must come before setup, because setup reads the injected preferences and premium
     * handler. The returned view is a bare ComposeView, so the screen's whole UI is the composable
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Injection.inject(this)
        setup()

        return ComposeView(requireContext()).apply {
            setContent {
                Preview()
            }
        }
    }

    private fun setup() {
        // Applies a light status bar for this screen; backToSwiping switches it back to dark on
        // the way out.
        activity?.setLightStatusBar()
        // Reads the saved admirer sort option from the injected preferences.
        currentSortOption = getSortOption(pref)
        // The initial load uses getFilters(true); the refreshes elsewhere in this fragment pass
        // false.
        vm.getFilters(true)
        premiumHandler.getPremium()
        setFragmentResultListeners()
        Analytics.track("swlm_screen_viewed", AnalyticsTrackerSelector.FIREBASE)
        // The outer NavController is resolved here and again while the result listeners are
        // registered. The listener lambdas read the field only when a result arrives.
        navController = findNavController()
    }

    /**
     * Registers one listener per result key. Each reads its data, acts on it, then clears the
     * bundle. Results are delivered while the fragment is at least started, and a later result on
     * the same key replaces an earlier one not yet handled.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener("result_start_conversation") { _, bundle ->
            val match = bundle.getSerializable("EXTRA_MATCH") as? MatchProfile
            val likedId = bundle.getString("match_id")
            // Without a MatchProfile under EXTRA_MATCH nothing happens; the chat tag is
            // "messaging:" plus the match_id string, which may be null.
            match?.let {
                navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationChat(it, true, "messaging:$likedId"))
            }
            bundle.clear()
        }

        setFragmentResultListener("result_back_from_admirer_filters") { _, bundle ->
            shouldReload = bundle.getBoolean("result_back_from_admirer_filters")
            bundle.clear()
        }

        navController = findNavController()

        // A like sent with a comment from the modal. The current inner route picks the view model:
        // premium screen, locked screen or notes. If no route matches, the result is dropped.
        setFragmentResultListener("result_liked_from_sent_comment_modal_swlm") { _, bundle ->
            val media = bundle.getMediaPairFromBundle()
            val admirer = bundle.getAdmirer()
            if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
                admirer?.let {
                    // The context check skips the like once the fragment is detached. Both likes
                    // view models get the same arguments, with the second argument true; the swipe
                    // listener passes false. The callbacks open the mutual screen and refresh
                    // counts.
                    if (context != null) {
                        seeWhoLikesMePremiumViewModel.like(it, true, requireContext(), vm, chatListViewModel, true)
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
                admirer?.let {
                    if (context != null) {
                        seeWhoLikesMeLockedViewModel.like(it, true, requireContext(), vm, chatListViewModel, true)
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("reveal_notes_screen") == true) {
                admirer?.let {
                    noteLike(it, shouldOpenChat = true, swipeType = media.first, mediaId = media.second)
                }
            }
            bundle.clear()
        }

        setFragmentResultListener("result_blocked_from_view_profile") { _, bundle ->
            val admirerToBlock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("admirer_to_block", PotentialMatch::class.java)
            } else {
                bundle.getSerializable("admirer_to_block") as? PotentialMatch
            }
            // On either likes screen the block is handed to the shared view model. On any other
            // route, including notes, the admirer's note is removed instead, falling back to an
            // empty id when the admirer or its id is missing, and counts are refreshed after.
            if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
                vm.setAdmirerToBlock(admirerToBlock)
            } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
                vm.setAdmirerToBlock(admirerToBlock)
            } else {
                val admirerId = admirerToBlock?.id ?: ""
                admirersViewModel.removeNote(admirerId) { fetchCount() }
            }
            bundle.clear()
        }

        // Same dispatch as the comment-modal listener, but with the like's second argument false
        // and the chat not opened from notes.
        setFragmentResultListener("result_liked_from_swipe_swlm") { _, bundle ->
            val media = bundle.getMediaPairFromBundle()
            val admirerToSwipeOn = bundle.getAdmirer()
            if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
                admirerToSwipeOn?.let {
                    if (context != null) {
                        seeWhoLikesMePremiumViewModel.like(it, false, requireContext(), vm, chatListViewModel, true)
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
                admirerToSwipeOn?.let {
                    if (context != null) {
                        seeWhoLikesMeLockedViewModel.like(it, false, requireContext(), vm, chatListViewModel, true)
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("reveal_notes_screen") == true) {
                admirerToSwipeOn?.let {
                    noteLike(it, shouldOpenChat = false, swipeType = media.first, mediaId = media.second)
                }
            }
            bundle.clear()
        }

        setFragmentResultListener("result_disliked_from_swipe_swlm") { _, bundle ->
            val media = bundle.getMediaPairFromBundle()
            val admirerToSwipeOn = bundle.getAdmirer()
            // getBoolean returns false when note_profile is absent, so only an explicit true
            // routes to the note-deleting dislike variants.
            val shouldDeleteNote = bundle.getBoolean("note_profile")
            if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
                admirerToSwipeOn?.let {
                    if (context != null) {
                        // For the likes screens, a note dislike passes only the admirer, while a
                        // regular dislike also passes the swipe type and media id; both refresh
                        // counts when done.
                        if (shouldDeleteNote) {
                            seeWhoLikesMePremiumViewModel.dislike(it, requireContext(), vm, chatListViewModel)
                        } else {
                            seeWhoLikesMePremiumViewModel.dislike(it, requireContext(), vm, chatListViewModel)
                        }
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
                admirerToSwipeOn?.let {
                    if (context != null) {
                        if (shouldDeleteNote) {
                            seeWhoLikesMeLockedViewModel.dislike(it, requireContext(), vm, chatListViewModel)
                        } else {
                            seeWhoLikesMeLockedViewModel.dislike(it, requireContext(), vm, chatListViewModel)
                        }
                    }
                }
            } else if (composeNavController?.currentDestination?.route?.contains("reveal_notes_screen") == true) {
                admirerToSwipeOn?.let {
                    if (shouldDeleteNote) {
                        // The notes view model takes the id and first name as strings, so missing
                        // values are passed as empty strings.
                        notesViewModel.dislikeNote(
                            it.id ?: "",
                            it.firstName ?: "",
                            chatListViewModel
                        ) { fetchCount() }
                    } else {
                        notesViewModel.dislike(
                            it.id ?: "",
                            it.firstName ?: "",
                            vm,
                            chatListViewModel,
                            media.first,
                            media.second
                        ) { fetchCount() }
                    }
                }
            }
            bundle.clear()
        }

        setFragmentResultListener("result_liked_from_more_info_panel_swlm") { _, bundle ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val admirerToSwipeOn = bundle.getAdmirer()
                    if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
                        admirerToSwipeOn?.let {
                            if (context != null) {
                                // No media is involved here, so the swipe type is NONE with an
                                // empty media id, and the fifth argument is false, unlike the
                                // swipe and modal listeners.
                                seeWhoLikesMePremiumViewModel.like(it, false, requireContext(), vm, chatListViewModel, false)
                            }
                        }
                    } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
                        admirerToSwipeOn?.let {
                            if (context != null) {
                                seeWhoLikesMeLockedViewModel.like(it, false, requireContext(), vm, chatListViewModel, false)
                            }
                        }
                    } else if (composeNavController?.currentDestination?.route?.contains("reveal_notes_screen") == true) {
                        admirerToSwipeOn?.let {
                            noteLike(admirer = it, shouldOpenChat = false, swipeType = MediaSwipeType.NONE, mediaId = "")
                        }
                    }
                    bundle.clear()
                },
                200
            )
        }
    }

    /**
     * Likes an admirer from the notes screen. Id and first name fall back to empty strings, and a
     * mutual result opens the mutual screen for the same admirer object.
     */
    private fun noteLike(admirer: PotentialMatch, shouldOpenChat: Boolean, swipeType: MediaSwipeType, mediaId: String) {
        notesViewModel.like(admirer.id ?: "", admirer.firstName ?: "", shouldOpenChat, vm, chatListViewModel, true, swipeType, mediaId) { openItsMutual(admirer) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The interactor is set only when the host context implements MainInteractor. Otherwise it
        // stays uninitialised, and the guarded calls elsewhere skip it.
        if (context is MainInteractor) {
            interactor = context
        }
        if (::interactor.isInitialized) {
            // Switches the activity's nav view to its light style; backToSwiping passes false to
            // undo this.
            interactor.setLightNavView(true, "swlm.onAttach")
        }
    }

    /**
     * Reads the admirer stored under admirer_to_swipe_on, choosing the typed or untyped
     * getSerializable by API level as in the block listener.
     */
    private fun Bundle.getAdmirer(): PotentialMatch? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializable("admirer_to_swipe_on", PotentialMatch::class.java)
        } else {
            getSerializable("admirer_to_swipe_on") as? PotentialMatch
        }
    }

    /**
     * Converts the admirer to a MatchProfile and opens the mutual screen, tagging the source as
     * LikesAndNotes.
     */
    private fun openItsMutual(potentialMatch: PotentialMatch) {
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationItsMutual(potentialMatch.toMatchProfile(), "LikesAndNotes"))
    }

    private fun openFilters() {
        navController.navigateSafe(LikesAndNotesFragmentDirections.actionNavigationLikesAndNotesToNavigationAdmirerFilters())
    }

    /**
     * Refreshes filters and counts, then posts a ReloadSWLM to whichever likes view model matches
     * the current route. On the notes route only the filter refresh happens.
     */
    private fun reloadSwlm() {
        vm.getFilters(false)
        if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_premium_screen") == true) {
            seeWhoLikesMePremiumViewModel.addReloadSWLM(ReloadSWLM())
        } else if (composeNavController?.currentDestination?.route?.contains("s_w_l_m_locked_screen") == true) {
            seeWhoLikesMeLockedViewModel.addReloadSWLM(ReloadSWLM())
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload check is deferred by 200 ms after resume, and the flag is cleared before
        // reloading so a second resume does not repeat it.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (shouldReload) {
                    shouldReload = false
                    reloadSwlm()
                }
            },
            200
        )
        // Restores the tab bar that the profile-opening methods hide before navigating away.
        if (::interactor.isInitialized) {
            interactor.showTabBar()
        }
    }

    override fun onStart() {
        super.onStart()
        // The user subscription starts on every start of the fragment.
        vm.subscribeToUser()
        activity?.let { Analytics.setCurrentScreen(it, "See Who Likes Me", null) }
        // The view state is touched only when the suspension value is known: true shows the black
        // background and triggers the suspension flow, false hides it, and null leaves it as is.
        // The safe calls mean nothing is shown when binding is null.
        val isSuspended = vm.isSuspended.value
        if (isSuspended == true) {
            binding?.blackBackgroundForSuspensions?.visibility = View.VISIBLE
            vm.onSuspended()
        } else if (isSuspended == false) {
            binding?.blackBackgroundForSuspensions?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Hands the stop event to the premium handler, which setup asked to load premium status.
        premiumHandler.onStop()
    }

    /**
     * Opens a chat without a full match profile by copying the empty profile with the current
     * time, the match id and the admirer's id as uuid. The chat tag is "messaging:" plus the match
     * id.
     */
    fun openChat(matchId: String, admirerId: String) {
        val emptyMatchProfile =
            getEmptyMatchProfile().copy(
                matchedAt = Date(),
                matchId = matchId,
                connectionId = admirerId
            )
        navController.navigateSafe(LikesAndNotesFragmentDirections.actionGlobalNavigationChat(emptyMatchProfile, true, "messaging:$matchId"))
    }

    /**
     * Marks premium as enabled on the shared view model, which moves the likes tab from the locked
     * screen to the premium one.
     */
    fun upgradeToPremium() {
        vm.setPremiumEnabled(true)
    }

    /**
     * Asks the notes view model to confirm the dislike. Only when its completion callback runs is
     * the note removed locally and the count refreshed.
     */
    internal fun onDislike(admirerId: String, firstName: String, type: MediaSwipeType, mediaId: String) {
        notesViewModel.confirmDislike(
            admirerId,
            firstName,
            vm,
            chatListViewModel,
            type,
            mediaId
        ) {
            admirersViewModel.removeNote(admirerId) { fetchCount() }
        }
    }

    /**
     * Counts are refreshed by reloading filters on the shared view model; this is the callback
     * most like and dislike flows pass in.
     */
    fun fetchCount() {
        vm.getFilters(false)
    }

    /**
     * No-op when the host did not provide an interactor.
     */
    private fun setPersistentSWLMBadgeCount() {
        if (::interactor.isInitialized) {
            interactor.setPersistentSWLMBadgeCount()
        }
    }

    /**
     * Reverses the light styling set on attach and in setup before navigating home, so the home
     * screen starts with the dark nav view and status bar.
     */
    private fun backToSwiping() {
        if (::interactor.isInitialized) {
            interactor.setLightNavView(false, "swlm.backToSwiping")
        }
        activity?.setDarkStatusBar()
        navController.navigateSafe(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    private fun giveFeedback() {
        context?.let {
            // openUrl reports whether the link could be opened; on false an error alert is shown
            // through the shared dialog slot.
            if (!openUrl(it, C.socialMediaLinks.giveFeedback, "give_feed_back_viewed")) {
                showCantOpenLinkError()
            }
        }
    }

    /**
     * Builds the error alert from the current user, or an empty simple user when none is loaded,
     * plus premium status and the child fragment manager. The finished dialog goes to
     * vm.addDialog, so it appears in the root's first Dialog slot.
     */
    private fun showCantOpenLinkError() {
        context?.let { context ->
            val user = vm.user?.toSimpleUser() ?: getEmptySimpleUser()

            onError(
                {},
                melviNiaHandler,
                user,
                childFragmentManager,
                premiumHandler.isPremium(),
                R.string.error_cant_open_url,
                null,
                "can't open give feedback link",
                context
            ) { vm.addDialog(it) }
        }
    }

    private fun onBringEveryoneBack() {
        // The options dialog is dismissed first so it does not stay over the screen while the bulk
        // action runs; filters are reloaded once the premium view model reports completion.
        swlmMoreOptionsDialogFragment?.dismiss()
        if (context != null) {
            seeWhoLikesMePremiumViewModel.onBringEveryoneBack(requireContext(), vm) {
                vm.getFilters(false)
            }
        }
    }

    private fun navigateHome() {
        // Requires interactor to have been set in onAttach, because an unset lateinit throws when
        // read. It swaps the badge number for a dot before going home.
        interactor.removeSWLMBadgeNumberAndShowPinkDot()
        navController.navigate(MobileNavigationDirections.actionGlobalNavigationHome())
    }

    /**
     * Hides the tab bar, then opens the full profile of a likes admirer. The tag pair is split
     * with first as interests and second as preferences, and the admirer is passed along so the
     * profile screen can report likes or dislikes back through the swipe result keys.
     */
    fun expandProfile(admirer: PotentialMatch, isAdmirer: Boolean, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, sharedTraitsCount: Int) {
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        openViewProfile(
            navController,
            LikesAndNotesFragmentDirections.actionGlobalNavigationViewProfile(
                userId = admirer.id ?: "",
                isLoggedInUser = false,
                isMatched = false,
                isSameGender = false,
                isAdmirer = isAdmirer,
                canSwipe = true,
                userExtra = admirer,
                sharedTraitsCount = sharedTraitsCount,
                sharedTags = tags.first.toTypedArray(),
                otherTags = tags.second.toTypedArray()
            ),
            "SWLM.expandProfile"
        )
    }

    /**
     * The note variant only knows the id and boost flag, so it always marks the user as an admirer
     * and sets ignoreSimilarScore.
     */
    private fun expandNoteProfile(id: String, fromBoost: Boolean) {
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        openViewProfile(
            navController,
            LikesAndNotesFragmentDirections.actionGlobalNavigationViewProfile(
                userId = id,
                isLoggedInUser = false,
                isMatched = false,
                isSameGender = false,
                isAdmirer = true,
                canSwipe = true,
                isFromBoost = fromBoost,
                isFromNoteTab = true
            ),
            "SWLM.notes.expandProfile"
        )
    }

    /**
     * Shows a confirm alert through the shared dialog slot. Both buttons clear the slot with
     * addDialog(null), and only confirm goes on to run onBringEveryoneBack; the third callback
     * does nothing.
     */
    override fun confirmBringEveryoneBack() {
        vm.addDialog(
            getOnConfirmBringEveryoneBackAlert(
                res,
                {
                    vm.addDialog(null)
                    onBringEveryoneBack()
                },
                {
                    vm.addDialog(null)
                },
                {}
            )
        )
    }

    override fun turnOnMassDownSwipe() {
        // Turns on mass-delete mode; the notes tab and the header's mass-delete button turn it off
        // again.
        vm.addMassDeleteSelected(true)
    }

    override fun undoLastAction() {
        // Runs only while the fragment is attached, and always goes to the premium view model.
        if (context != null) {
            seeWhoLikesMePremiumViewModel.undoLastAction(requireContext(), vm)
        }
    }

    /**
     * Opens the user's own profile, identified by vm.userId, as a link view, hiding the tab bar
     * first as the other profile openers do.
     */
    private fun openViewProfileFromSWLM() {
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        openViewProfile(
            navController,
            LikesAndNotesFragmentDirections.actionGlobalNavigationViewProfile(
                userId = vm.userId,
                isLoggedInUser = true,
                isMatched = false,
                isSameGender = false,
                isAdmirer = false,
                canSwipe = false
            ),
            "SWLM"
        )
    }

    private fun openPhotosFromSWLM(analytic: String) {
        // The analytics event name comes from the action itself, so different buttons can log
        // different events for the same navigation.
        Analytics.track(analytic, AnalyticsTrackerSelector.FIREBASE)
        if (::interactor.isInitialized) {
            interactor.hideTabBar()
        }
        openPhotoUpload(navController, MobileNavigationDirections.actionGlobalNavigationUploadPhoto(), "SWLM")
    }

    private fun openDatingTipsFromSWLM() {
        // Passes the nullable context straight through.
        openDatingTipsAndTricks(context)
    }

    private fun shareProfileFromSWLM() {
        Analytics.track("admirers_action_profile_shared", AnalyticsTrackerSelector.FIREBASE)
        // The gender flag is true only when the loaded user's gender is exactly "male". On failure
        // the callback checks the fragment's context again rather than reusing the captured one,
        // so no alert is built after detaching. The alert then goes to the shared dialog slot.
        context?.let { context ->
            shareProfile(
                vm.userId,
                vm.user?.uuid,
                vm.user?.firstName ?: "",
                vm.user?.gender == "male",
                resources,
                true,
                activity,
                this,
                pref,
                context
            ) { error ->
                this@LikesAndNotesFragment.context?.let {
                    val user = vm.user?.toSimpleUser() ?: getEmptySimpleUser()

                    getOnConstructProfileLinkFailedAlert(
                        {},
                        melviNiaHandler,
                        user,
                        childFragmentManager,
                        premiumHandler.isPremium(),
                        null,
                        error,
                        it
                    ) { dialog -> vm.addDialog(dialog) }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally does not save any state.
    }
}
