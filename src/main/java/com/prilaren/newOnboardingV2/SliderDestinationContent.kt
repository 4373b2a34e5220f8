/*
 * Shows the slider destination by gathering SliderScreen's inputs from the activity: a full-size
 * modifier, the current screen (birthdateScreen when the view model has none), the onboarding view
 * model, a null data collector and the slider view model.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.newOnboardingV2.slider.SliderScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

@Composable
fun SliderDestinationContent(
    scope: AnimatedDestinationScope<SliderScreenDestination.NavArgs>,
    activity: NewOnboardingMainActivity
) {
    val modifier = Modifier.fillMaxSize()

    val model = activity.onboardingViewModel
    val currentScreen = model.currentScreen ?: birthdateScreen
    val onboardingViewModel = activity.onboardingViewModel
    // This destination never passes a data collector.
    val dataCollector = null
    val sliderViewModel = activity.sliderViewModel
    // The onboarding view model is passed twice, as the screen's view model and again as
    // dataCollectionHelper.
    val dataCollectionHelper = activity.onboardingViewModel

    SliderScreen(modifier, currentScreen, onboardingViewModel, dataCollector, sliderViewModel, dataCollectionHelper)
}
