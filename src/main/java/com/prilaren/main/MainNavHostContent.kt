/*
 * Builds the navigation host for the bottom-sheet graph and wires three sheet destinations to
 * their screens by hand (the activity's bottom-sheet content composes it). Every sheet reads its state from view models owned by the hosting
 * activity and sends clicks back to that activity, so those view models and callbacks are the
 * state the sheets share. The paywall sheet draws BoostPaywallBottomSheetContent, while the complete
 * and active sheets collect view-model flows and redraw on each new value.
 */
package com.prilaren.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.MobileNavigationDirections
import com.prilaren.NavGraphs
import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.boost.completed.BoostCompleteScreen
import com.prilaren.boost.completed.BoostCompletedViewModel
import com.prilaren.boost.active.BoostActiveScreen
import com.prilaren.boost.active.BoostActiveViewModel
import com.prilaren.destinations.BoostActiveScreenDestination
import com.prilaren.destinations.BoostCompleteScreenDestination
import com.prilaren.destinations.BoostPaywallScreenDestination
import com.prilaren.openEditProfile
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.spec.NavHostEngine
import java.util.Date

class MainNavHostContent
@OptIn(ExperimentalMaterialNavigationApi::class)
constructor(
    private val navHostEngine: NavHostEngine,
    private val navHostController: NavHostController,
    private val activity: NewMainActivity,
) {

    // Must be called inside composition; the engine and controller passed to the constructor
    // decide which sheet is shown.
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    fun Content() {
        // Material Navigation
        DestinationsNavHost(
            navGraph = NavGraphs.mainBottomSheet,
            engine = navHostEngine,
            navController = navHostController,
            manualComposableCallsBuilder = {
                bottomSheetComposable(BoostPaywallScreenDestination) { BoostPaywallBottomSheetContent(activity) }

                bottomSheetComposable(BoostCompleteScreenDestination) {
                    // This is the activity's own instance, not one scoped to this destination, so
                    // its state outlives closing and reopening the sheet.
                    val boostCompletedViewModel: BoostCompletedViewModel =
                        activity.boostCompletedViewModel
                    // Collection pauses while the lifecycle is below STARTED, and each new value
                    // recomposes the screen.
                    val boostCompleteState by boostCompletedViewModel.boostCompletionState.collectAsStateWithLifecycle()

                    val boostPurchasingViewModel: BoostPurchasingViewModel =
                        activity.boostPurchasingViewModel
                    val boostPurchasingViewState by boostPurchasingViewModel.purchasingViewState.collectAsStateWithLifecycle()
                    // A purchase goes through the activity, as on the paywall sheet.
                    BoostCompleteScreen(
                        screen = boostCompleteState.currentScreen,
                        purchaseButtonEnabled = boostPurchasingViewState.purchaseButtonEnabled,
                        boostCompletionState = boostCompleteState,
                        purchaseButtonString = boostPurchasingViewState.purchaseButtonText,
                        improveProfile = {
                            activity.onCloseComposeBottomSheet()
                            openEditProfile(
                                activity.navController,
                                MobileNavigationDirections.actionGlobalNavigationEditProfileHome(true),
                                "MainActivity.improveProfile",
                            )
                        },
                        onPurchase = activity::purchaseOneDayBoost,
                        onClose = { activity.onCloseComposeBottomSheet() },
                    )
                }
                bottomSheetComposable(BoostActiveScreenDestination) {
                    val activeBoostViewModel: BoostActiveViewModel =
                        activity.boostActiveViewModel
                    val activeBoostState by activeBoostViewModel.activeBoostState.collectAsStateWithLifecycle()
                    // The Unit key runs this request once each time the destination enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        activity.boostActiveViewModel.getPremium("activeBoostScreen", false)
                    }
                    BoostActiveScreen(
                        activeBoostTimerText = activeBoostState.boostPillText,
                        startDate = activeBoostState.startDate ?: Date(),
                        endDate = activeBoostState.endDate ?: Date(),
                        onClose = { activity.onCloseComposeBottomSheet() },
                    )

                }

            },
        )
    }
}
