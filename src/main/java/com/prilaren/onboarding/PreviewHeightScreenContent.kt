/*
 * Shows the height onboarding step at full size inside an animated navigation destination. The
 * activity's onboardingViewModel goes into two argument positions, with a fixed null and
 * heightViewModel between them.
 */
package com.prilaren.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.newOnboardingV2.height.HeightScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PreviewHeightScreenContent(
    private val activity: OnboardingMainActivity,
) {
    @Composable
    operator fun AnimatedDestinationScope<HeightScreenDestination.NavArgs>.invoke() {
        // heightScreen is used only when currentScreen is null. The fourth argument is always null
        // here.
        HeightScreen(
            Modifier.fillMaxSize(),
            activity.onboardingViewModel.currentScreen ?: heightScreen,
            activity.onboardingViewModel,
            null,
            activity.heightViewModel,
            activity.onboardingViewModel
        )
    }
}
