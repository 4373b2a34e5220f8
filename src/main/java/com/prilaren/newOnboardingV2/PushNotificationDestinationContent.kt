/*
 * Renders the push-notification destination with the activity's shared onboarding view model. When
 * that view model has no current screen, the predefined pushNotificationScreen is shown instead.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.newOnboardingV2.pushNotification.PushNotificationScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PushNotificationDestinationContent(private val activity: NewOnboardingMainActivity) {

    @Composable
    operator fun invoke(scope: AnimatedDestinationScope<PushNotificationScreenDestination.NavArgs>) {
        PushNotificationScreen(
            screen = activity.onboardingViewModel.currentScreen ?: pushNotificationScreen,
            onboardingViewModel = activity.onboardingViewModel,
        )
    }
}
