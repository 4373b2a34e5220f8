/*
 * Shows the edit-text destination: the onboarding view model's currentScreen, or firstNameScreen
 * when it is null, goes to EditTextScreen along with the onboarding view model and the activity's
 * editTextViewModel; the scope argument is not read.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.newOnboardingV2.editText.EditTextScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

@Composable
fun EditTextDestinationContent(
    scope: AnimatedDestinationScope<EditTextScreenDestination.NavArgs>,
    activity: NewOnboardingMainActivity
) {
    val model = activity.onboardingViewModel
    val currentScreen = model.currentScreen ?: firstNameScreen
    val onboardingViewModel = activity.onboardingViewModel
    EditTextScreen(currentScreen, onboardingViewModel, activity.editTextViewModel)
}
