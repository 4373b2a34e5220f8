/*
 * Shows the edit-text onboarding step inside an animated navigation destination. It is driven by
 * the activity's current onboarding screen and by its onboarding and edit-text view models.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.onboarding.editText.EditTextScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PreviewEditTextScreenContent(
    private val activity: OnboardingMainActivity
) {
    @Composable
    operator fun AnimatedDestinationScope<EditTextScreenDestination.NavArgs>.invoke() {
        // firstNameScreen is used only when currentScreen is null.
        EditTextScreen(activity.onboardingViewModel.currentScreen ?: firstNameScreen,
            activity.onboardingViewModel, activity.editTextViewModel)
    }
}
