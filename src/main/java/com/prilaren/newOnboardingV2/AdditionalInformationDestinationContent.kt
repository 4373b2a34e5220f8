/*
 * Shows the additional-information destination: it takes the onboarding view model's
 * currentScreen, or additionalInfoScreen when that is null, and passes it to
 * AdditionalInformationScreen along with the activity's pref and that same view model.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.newOnboardingV2.additionalInformation.AdditionalInformationScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

@Composable
fun AdditionalInformationDestinationContent(
    scope: AnimatedDestinationScope<AdditionalInformationScreenDestination.NavArgs>,
    activity: NewOnboardingMainActivity
) {
    val model = activity.onboardingViewModel
    val currentScreen = model.currentScreen ?: additionalInfoScreen
    val onboardingViewModel = activity.onboardingViewModel
    AdditionalInformationScreen(currentScreen, activity.pref, onboardingViewModel)
}
