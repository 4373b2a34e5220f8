/*
 * Shows the additional-information onboarding step inside an animated navigation destination. It
 * passes the activity's current screen, its pref object and onboardingViewModel.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.onboarding.additionalInformation.AdditionalInformationScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PreviewAdditionalInfoScreenContent(
    private val activity: OnboardingMainActivity
) {
    @Composable
    operator fun AnimatedDestinationScope<AdditionalInformationScreenDestination.NavArgs>.invoke() {
        // additionalInfoScreen is used only while currentScreen is null.
        AdditionalInformationScreen(activity.onboardingViewModel.currentScreen ?: additionalInfoScreen,
            activity.pref, activity.onboardingViewModel)
    }
}
