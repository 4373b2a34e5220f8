/*
 * Shows the slider onboarding step at full size inside an animated navigation destination. The
 * activity's onboardingViewModel goes into two argument positions, with a fixed null and
 * sliderViewModel between them.
 */
package com.prilaren.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.newOnboardingV2.slider.SliderScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PreviewSliderScreenContent(
    private val activity: OnboardingMainActivity
) {
    @Composable
    operator fun AnimatedDestinationScope<SliderScreenDestination.NavArgs>.invoke() {
        // birthdateScreen is used only when currentScreen is null. The fourth argument is always
        // null here.
        SliderScreen(
            Modifier.fillMaxSize(),
            activity.onboardingViewModel.currentScreen ?: birthdateScreen,
            activity.onboardingViewModel,
            null,
            activity.sliderViewModel,
            activity.onboardingViewModel
        )
    }
}
