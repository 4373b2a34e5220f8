/*
 * Builds the Compose UI of the see-who-likes-me screen for its fragment, drawing every piece of
 * state from the fragment's view models through observeAsState. A nav bar comes first, in a
 * premium or non-premium form chosen by the premiumEnabled value. Below it sit a destinations nav
 * host for the SWLM graph, per-tab data loads picked by the header state, and a modal bottom sheet
 * around the body content. The fragment's composeNavController, coroutineScope and modalSheetState
 * fields are set during composition, and the scope and sheet state are assigned before
 * BottomSheetLayout reads them. The remaining effects turn values posted by the locked, premium
 * and you-liked view models into navigation, chat, feedback, action-sheet or badge calls on the
 * fragment.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.BottomSheetLayout
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.SWLMExtender
import com.prilaren.composables.SWLMState
import com.prilaren.composables.TitleType
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.PersistentSWLMBadgeCount
import com.prilaren.destinations.SeeWhoLikesMeScreenDestination
import com.prilaren.helper.getAdmirerFiltersAbTestEnabled
import com.prilaren.helper.getSWLMUpgradeShimmerAbTestEnabled
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.composable

/**
 * Holds only the fragment and reads every view model, preference, navigator and callback through
 * it, so the fragment's view models must exist before Content is composed.
 */
internal class SeeWhoLikesMePreviewContent(private val fragment: SeeWhoLikesMeFragment) {

    /**
     * Each observed LiveData wraps its data in an object read through .value, so a null holder
     * (before the first emission) and a null inner value both fall through to the defaults used
     * below.
     */
    @Composable
    fun Content() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Stacks the nav bar above the nav host so the bar stays at the top while the graph
            // fills the rest of the column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each observeAsState recomposes this column whenever its LiveData posts, which
                // rebuilds the nav bar and re-evaluates the header-state branch below.
                val massDeleteSelected by fragment.seeWhoLikesMeViewModel.massDeleteSelected.observeAsState()
                // The two undo flags come from different view models; the premium bar picks one by
                // tab, while the non-premium bar only ever uses the you-liked flag.
                val seeWhoLikesMePremiumUndo by fragment.seeWhoLikesMePremiumViewModel.undoEnabled.observeAsState()
                val youLikedUndo by fragment.youLikedViewModel.undoEnabled.observeAsState()
                val headerState by fragment.seeWhoLikesMeViewModel.headerState.observeAsState()
                val premiumEnabled by fragment.seeWhoLikesMeViewModel.premiumEnabled.observeAsState()
                val sortOption by fragment.seeWhoLikesMeViewModel.sortOption.observeAsState()
                val filteredCount by fragment.seeWhoLikesMeViewModel.filteredAdmirerCountString.observeAsState()
                val filtersCount by fragment.seeWhoLikesMeViewModel.filtersCount.observeAsState()

                // Only an explicit true selects the premium bar, so a missing or false premium
                // value shows the non-premium bar.
                if (premiumEnabled?.value == true) {
                    // In the premium bar, undo follows the current tab: on LIKES_YOU it reads and
                    // triggers the premium undo through the fragment, and otherwise it uses the
                    // you-liked flag, with headerState passed along so the fragment can tell the
                    // tabs apart.
                    NavBar(
                        item = NavBarItem(
                            leftIcon = R.drawable.ic_heart_outline,
                            onClick = { fragment.navigateToSwipesOnLeftIconClicked(headerState) },
                            swlmExtender = SWLMExtender(
                                massDeleteSelected = massDeleteSelected?.value == true,
                                undoEnabled = if (headerState?.value == SWLMState.LIKES_YOU) seeWhoLikesMePremiumUndo?.value == true else youLikedUndo?.value == true,
                                filterAbTest = fragment.pref.getAdmirerFiltersAbTestEnabled(),
                                filterCount = filteredCount?.value,
                                filtersCount = filtersCount?.value ?: 0,
                                likedYouSelected = fragment.seeWhoLikesMeViewModel.likedYouSelected.value == true,
                                sortOption = sortOption?.value ?: AdmirerSortOption.DISTANCE,
                                viewModel = fragment.seeWhoLikesMeViewModel,
                                onFiltersClick = {
                                    fragment.switchState { fragment.swlmNavigator.navigateToSwlmFilters() }
                                },
                                onSwitchClick = {
                                    fragment.seeWhoLikesMeViewModel.toggleLikedYouSelected()
                                },
                                onMassDeleteClicked = {
                                    fragment.seeWhoLikesMeViewModel.toggleMassDeleteSelected()
                                    fragment.updateToolbarForMassDelete()
                                },
                                onUndoClicked = {
                                    fragment.onUndoClicked(headerState)
                                }
                            ),
                            titleType = TitleType.LEFT,
                            navBarType = NavBarType.SWLM_PREMIUM,
                        ),
                    )
                } else {
                    // Differs from the premium bar in four ways: the left icon branches on the tab
                    // here, undo always goes straight to the you-liked view model, the shimmer
                    // tile flag is passed, and no navBarType is given.
                    NavBar(
                        item = NavBarItem(
                            leftIcon = R.drawable.ic_heart_outline,
                            onClick = {
                                when (headerState?.value) {
                                    // On LIKES_YOU, leaving for swipes also calls onSwipe after
                                    // the state switch; on YOU_LIKED only the switch happens.
                                    SWLMState.LIKES_YOU -> {
                                        fragment.switchState(fragment::navigateToSwipes)
                                        fragment.onSwipe()
                                    }

                                    // Any other or null header state leaves the left icon click
                                    // with no effect.
                                    SWLMState.YOU_LIKED -> fragment.switchState(fragment::navigateToSwipes)
                                    else -> {}
                                }
                            },
                            swlmExtender = SWLMExtender(
                                massDeleteSelected = massDeleteSelected?.value == true,
                                undoEnabled = youLikedUndo?.value == true,
                                filterAbTest = fragment.pref.getAdmirerFiltersAbTestEnabled(),
                                filterCount = filteredCount?.value,
                                filtersCount = filtersCount?.value ?: 0,
                                likedYouSelected = fragment.seeWhoLikesMeViewModel.likedYouSelected.value == true,
                                sortOption = sortOption?.value ?: AdmirerSortOption.DISTANCE,
                                viewModel = fragment.seeWhoLikesMeViewModel,
                                onFiltersClick = {
                                    fragment.switchState { fragment.swlmNavigator.navigateToSwlmFilters() }
                                },
                                onSwitchClick = {
                                    fragment.seeWhoLikesMeViewModel.toggleLikedYouSelected()
                                },
                                onUndoClicked = {
                                    fragment.youLikedViewModel.onUndoClicked()
                                },
                                onMassDeleteClicked = {
                                    fragment.seeWhoLikesMeViewModel.toggleMassDeleteSelected()
                                    fragment.updateToolbarForMassDelete()
                                },
                                shimmerTile = fragment.pref.getSWLMUpgradeShimmerAbTestEnabled(),
                            ),
                            titleType = TitleType.LEFT
                        ),
                    )
                }

                // The engine and nav controller are remembered, so recompositions keep the same
                // instances and the back stack survives.
                val engine = rememberAnimatedNavHostEngine()
                // Reassigned on every recomposition of this column, but rememberNavController
                // returns the same controller each time, so the fragment field keeps pointing at
                // the live controller.
                fragment.composeNavController = rememberNavController()

                // The let reads the field just set, giving the nav host a non-null local without
                // repeated null checks.
                fragment.composeNavController?.let { navController ->
                    DestinationsNavHost(
                        navGraph = NavGraphs.SWLM,
                        modifier = Modifier.fillMaxSize(),
                        engine = engine,
                        navController = navController,
                        manualComposableCallsBuilder = {
                            composable(SeeWhoLikesMeScreenDestination) {
                                // The navigator hands the screen all four view models plus
                                // fragment callbacks, so the screen can navigate, buy, report,
                                // delete and show snackbars without holding the fragment.
                                SeeWhoLikesMeScreen(
                                    navigator = SeeWhoLikesMeNavigator(
                                        likedYouViewModel = fragment.seeWhoLikesMeViewModel,
                                        youLikedViewModel = fragment.youLikedViewModel,
                                        premiumViewModel = fragment.seeWhoLikesMePremiumViewModel,
                                        lockedViewModel = fragment.seeWhoLikesMeLockedViewModel,
                                        swipes = { fragment.navigateToSwipes() },
                                        buySubscription = { purchaseMode, electConstant ->
                                            PremiumActivity.startToBuySub(
                                                fragment.requireContext(),
                                                fragment.viewModel.prefRepo.getMatchPartData(),
                                                purchaseMode,
                                                null,
                                                Screen.SWLM_BLUR_UPSELL,
                                                electConstant.value
                                            )
                                        },
                                        getSwipe = fragment::onSwipe,
                                        onNavigateToUserProfile = fragment::navigateToUserNotYetPostGetMatchProfile,
                                        onNavigateToSubscriptionOffers = {},
                                        getProfileForReport = fragment::getProfileToReport,
                                        getProfileForDelete = fragment::getProfileToDelete,
                                        getLocationFragmentSpData = fragment::getSpForLocation,
                                        showSnackbar = fragment.snackbarController::showSnackbar,
                                        isSubscriptionEnabledForUpgrade = fragment::isSubscriptionEnabledForUpgrade
                                    )
                                )
                            }
                        }
                    )
                }

                // Each LaunchedEffect keyed on Unit runs once when its branch enters composition;
                // switching tabs drops one branch and enters another, so returning to a tab loads
                // its data again.
                when (headerState?.value) {
                    SWLMState.LIKES_YOU -> {
                        if (premiumEnabled?.value == true) {
                            // Premium users on LIKES_YOU refetch user data using the stored user
                            // id and the required field of the match part data.
                            LaunchedEffect(key1 = Unit) {
                                fragment.viewModel.getUserData(
                                    fragment.prefRepo.getUserId(),
                                    fragment.prefRepo.getMatchPartData().required
                                )
                            }
                        } else {
                            // Non-premium users on LIKES_YOU load the upgrade data and then reset
                            // the liked-you header, in that order, inside one coroutine.
                            LaunchedEffect(key1 = Unit) {
                                fragment.seeWhoLikesMeViewModel.getUpgradeToPremiumData()
                                fragment.seeWhoLikesMeViewModel.resetLikedYouHeaderReverse()
                            }
                        }
                    }

                    // YOU_LIKED loads its list whatever the premium value, since this branch does
                    // not check it.
                    SWLMState.YOU_LIKED -> {
                        LaunchedEffect(key1 = Unit) {
                            fragment.youLikedViewModel.getData()
                        }
                    }

                    else -> {}
                }
            }

            // Assigned before BottomSheetLayout below, which takes this scope as its argument; the
            // remembered scope lives as long as this part of the composition.
            fragment.coroutineScope = rememberCoroutineScope()

            // skipHalfExpanded and an always-true confirmStateChange limit the sheet to Hidden or
            // Expanded and let every requested change through.
            fragment.modalSheetState =
                rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    confirmStateChange = { true },
                    skipHalfExpanded = true
                )
            // Keyed on the sheet's current value, so each settled transition relaunches the
            // effect; because the sheet starts Hidden, resume also runs once on first composition,
            // and again on each return to Hidden, such as Hidden, then Expanded, then Hidden,
            // which calls resume twice.
            LaunchedEffect(fragment.modalSheetState.currentValue) {
                when (fragment.modalSheetState.currentValue) {
                    ModalBottomSheetValue.Hidden -> {
                        // Both activity and popResumeUseCase are read with safe calls, so a
                        // detached fragment or missing use case skips the resume.
                        fragment.activity?.popResumeUseCase?.resume()
                    }
                    else -> {}
                }
            }

            // The sheet layout receives the same scope and state stored on the fragment, so the
            // fragment's own code and this layout act on one sheet.
            BottomSheetLayout(
                coroutineScope = fragment.coroutineScope,
                modalSheetState = fragment.modalSheetState
            ) {
                SeeWhoLikesMeBodyContent(fragment = fragment)
            }
        }

        // These effects sit outside the Box, so they run at the top level of Content; each one is
        // keyed on the observed inner value and reruns only when that value changes to one that is
        // not equal.
        val locked by fragment.seeWhoLikesMeLockedViewModel.expandProfile.observeAsState()

        LaunchedEffect(
            key1 = locked?.value,
        ) {
            // A null value does nothing, and posting an equal value again does not relaunch the
            // effect, so a repeated expand of the same profile is not handled until the value
            // changes.
            locked?.value?.let { data ->
                if (data.recieverData?.isVerified == true) fragment.navigateToUserProfile(data.recieverData)
                else fragment.navigateToUserProfileMaybe(data.recieverData)
            }
        }

        // Opens chat with the receiver data and a null second argument whenever a new locked
        // openChat value arrives.
        val lockedChat by fragment.seeWhoLikesMeLockedViewModel.openChat.observeAsState()

        LaunchedEffect(
            key1 = lockedChat?.value,
        ) {
            lockedChat?.value?.let { data ->
                fragment.viewModel.matchChatRepository.openChat(data.recieverData, null)
            }
        }

        // The badge effects for the locked, premium and you-liked view models all send the same
        // message type, so the channel gets whichever count changed last.
        val lockedBadge by fragment.seeWhoLikesMeLockedViewModel.persistentSWLMBadgeCount.observeAsState()

        LaunchedEffect(
            key1 = lockedBadge?.value,
        ) {
            // Destructuring takes the first component of the posted value as the count; the match
            // count is left null, and trySend does not suspend, its result is not checked.
            lockedBadge?.value?.let { (swlmCount) ->
                fragment.activity?.persistentBadgeCountChannel?.trySend(
                    PersistentSWLMBadgeCount(
                        count = swlmCount,
                        matchCount = null
                    )
                )
            }
        }

        // Any non-null value sends the user back to swipes; what the value holds is not read.
        val backToSwiping by fragment.seeWhoLikesMePremiumViewModel.backToSwiping.observeAsState()

        LaunchedEffect(
            key1 = backToSwiping?.value,
        ) {
            backToSwiping?.value?.let {
                fragment.navigateToSwipes()
            }
        }

        // Same verified check as the locked effect: a verified receiver opens the full profile,
        // and a receiver that is unverified or missing goes through navigateToUserProfileMaybe.
        val premium by fragment.seeWhoLikesMePremiumViewModel.expandProfile.observeAsState()

        LaunchedEffect(
            key1 = premium?.value,
        ) {
            premium?.value?.let { data ->
                if (data.recieverData?.isVerified == true) fragment.navigateToUserProfile(data.recieverData)
                else fragment.navigateToUserProfileMaybe(data.recieverData)
            }
        }

        // Mirrors the locked chat effect for the premium view model, with the same null second
        // argument to openChat.
        val premiumChat by fragment.seeWhoLikesMePremiumViewModel.openChat.observeAsState()

        LaunchedEffect(
            key1 = premiumChat?.value,
        ) {
            premiumChat?.value?.let { data ->
                fragment.viewModel.matchChatRepository.openChat(data.recieverData, null)
            }
        }

        // Premium badge counts use the same channel and message shape as the locked badge above.
        val premiumBadge by fragment.seeWhoLikesMePremiumViewModel.persistentSWLMBadgeCount.observeAsState()

        LaunchedEffect(
            key1 = premiumBadge?.value,
        ) {
            premiumBadge?.value?.let { (swlmCount) ->
                fragment.activity?.persistentBadgeCountChannel?.trySend(
                    PersistentSWLMBadgeCount(
                        count = swlmCount,
                        matchCount = null
                    )
                )
            }
        }

        // You-liked profile expansion reuses the same verified check as the locked and premium
        // effects.
        val youLikedExpand by fragment.youLikedViewModel.expandProfile.observeAsState()

        LaunchedEffect(
            key1 = youLikedExpand?.value,
        ) {
            youLikedExpand?.value?.let { data ->
                if (data.recieverData?.isVerified == true) fragment.navigateToUserProfile(data.recieverData)
                else fragment.navigateToUserProfileMaybe(data.recieverData)
            }
        }

        // Only the presence of a new value matters; any non-null value opens the feedback screen.
        val youLikedGiveFeedBack by fragment.youLikedViewModel.giveFeedback.observeAsState()

        LaunchedEffect(
            key1 = youLikedGiveFeedBack?.value,
        ) {
            youLikedGiveFeedBack?.value?.let {
                fragment.navigateToGiveFeedback()
            }
        }

        // Third badge source; like the others it passes the count on and leaves matchCount null.
        val youLiked by fragment.youLikedViewModel.persistentSWLMBadgeCount.observeAsState()

        LaunchedEffect(
            key1 = youLiked?.value,
        ) {
            youLiked?.value?.let { (swlmCount) ->
                fragment.activity?.persistentBadgeCountChannel?.trySend(
                    PersistentSWLMBadgeCount(
                        count = swlmCount,
                        matchCount = null
                    )
                )
            }
        }

        // Mirrors the premium back-to-swiping effect for the you-liked view model.
        val youLikedBackToSwiping by fragment.youLikedViewModel.backToSwiping.observeAsState()

        LaunchedEffect(
            key1 = youLikedBackToSwiping?.value,
        ) {
            youLikedBackToSwiping?.value?.let {
                fragment.navigateToSwipes()
            }
        }

        // The posted value itself is passed to openActionSheet, so the sheet is opened with
        // whatever the view model supplied.
        val youLikedAction by fragment.youLikedViewModel.openActionSheet.observeAsState()

        LaunchedEffect(
            key1 = youLikedAction?.value,
        ) {
            youLikedAction?.value?.let {
                fragment.openActionSheet(it)
            }
        }
    }
}
