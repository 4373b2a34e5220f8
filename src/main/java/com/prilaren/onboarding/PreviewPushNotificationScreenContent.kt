/*
 * Shows the push-notification onboarding step inside an animated navigation destination. It passes
 * a fixed null as the second argument and the activity's onboardingViewModel as the third.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable

import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.onboarding.pushNotification.PushNotificationScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class PreviewPushNotificationScreenContent(
    private val activity: OnboardingMainActivity
) {
    @Composable
    operator fun AnimatedDestinationScope<PushNotificationScreenDestination.NavArgs>.invoke() {
        // When currentScreen is null, pushNotificationScreen is shown. This is the same object
        // whose headerTitleId switches the continue label to Allow.
        PushNotificationScreen(activity.onboardingViewModel.currentScreen?: pushNotificationScreen,
            onboardingViewModel = activity.onboardingViewModel)
    }
}
