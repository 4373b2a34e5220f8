/*
 * Renders the boost paywall inside a bottom sheet by passing two view models' state into
 * BoostPaywallScreen and routing its callbacks back to the activity.
 */
package com.prilaren.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.prilaren.MobileNavigationDirections
import com.prilaren.boost.paywall.BoostPaywallScreen
import com.prilaren.destinations.BoostPaywallScreenDestination
import com.prilaren.openEditProfile
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScope

// Content of the boost paywall bottom sheet destination
@Composable
internal fun BottomSheetDestinationScope<BoostPaywallScreenDestination.NavArgs>.BoostPaywallBottomSheetContent(
    activity: NewMainActivity,
) {
    // Both flows are collected with lifecycle awareness, so the sheet recomposes on each new state
    // while the activity is at least started.
    val boostPaywallState by activity.boostPaywallViewModel.boostPaywallState.collectAsStateWithLifecycle()
    val viewState by activity.boostPurchasingViewModel.purchasingViewState.collectAsStateWithLifecycle()

    // The arguments are positional, so their order must match BoostPaywallScreen's parameter list.
    BoostPaywallScreen(
        boostPaywallState.currentScreen,
        viewState.purchaseButtonText,
        viewState.purchaseButtonEnabled,
        { activity.boostPaywallViewModel.getPhotosAndPrompts() },
        {
            // The sheet is closed first, and then the app navigates to edit-profile home with a
            // source tag string.
            activity.onCloseComposeBottomSheet()
            openEditProfile(
                activity.navController,
                MobileNavigationDirections.actionGlobalNavigationEditProfileHome(true),
                "MainActivity.onProfileBoostNotReady",
            )
        },
        activity::purchaseOneDayBoost,
        {
            // The dismiss callback only closes the sheet.
            activity.onCloseComposeBottomSheet()
        },
    )
}
