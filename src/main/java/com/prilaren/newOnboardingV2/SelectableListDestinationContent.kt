/*
 * Renders the selectable-list destination full screen. It takes the screen to show, the onboarding
 * view model and the selectable-list view model from the activity, so the content depends on
 * shared activity state rather than on anything built here.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.newOnboardingV2.list.SelectableListScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class SelectableListDestinationContent(private val activity: NewOnboardingMainActivity) {

    /**
     * The screen shown is read from view model state at composition time, not from the navigation
     * arguments in scope.
     */
    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<SelectableListScreenDestination.NavArgs>) {
        // One onboardingViewModel fills both onboardingViewModel and helper.
        // When it has no current screen, firstNameScreen is used instead.
        SelectableListScreen(
            modifier = Modifier.fillMaxSize(),
            screen = activity.onboardingViewModel.currentScreen ?: firstNameScreen,
            onboardingViewModel = activity.onboardingViewModel,
            vm = activity.selectableListViewModel,
            helper = activity.onboardingViewModel,
        )
    }
}
