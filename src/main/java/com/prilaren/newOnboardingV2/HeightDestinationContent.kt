/*
 * Shows the height destination by gathering HeightScreen's inputs from the activity: a full-size
 * modifier, the current screen (heightScreen when the view model has none), the onboarding view
 * model, a null data collector and the height view model.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.advancedFiltering.heightScreen
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.newOnboardingV2.height.HeightScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

@Composable
fun HeightDestinationContent(
    scope: AnimatedDestinationScope<HeightScreenDestination.NavArgs>,
    activity: NewOnboardingMainActivity
) {
    val modifier = Modifier.fillMaxSize()
    val model = activity.onboardingViewModel
    val currentScreen = model.currentScreen ?: heightScreen
    val onboardingViewModel = activity.onboardingViewModel
    // This destination never passes a data collector.
    val dataCollector = null
    // The onboarding view model fills two parameters, once as the screen's view model and again as
    // dataCollectionHelper.
    val dataCollectionHelper = activity.onboardingViewModel
    val heightViewModel = activity.heightViewModel

    HeightScreen(modifier, currentScreen, onboardingViewModel, dataCollector, heightViewModel, dataCollectionHelper)
}
