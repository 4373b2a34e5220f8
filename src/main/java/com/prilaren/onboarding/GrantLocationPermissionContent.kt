/*
 * Renders the location-permission destination by passing the activity's onboarding view model and
 * its current screen to GrantLocationPermissionScreen.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.advancedFiltering.getLocationScreen
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.onboarding.grantLocationPermission.GrantLocationPermissionScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class GrantLocationPermissionContent (private val activity: OnboardingMainActivity)      : @Composable (AnimatedDestinationScope<GrantLocationPermissionScreenDestination.NavArgs>) -> Unit

{
   @Composable
   override operator fun invoke(scope: AnimatedDestinationScope<GrantLocationPermissionScreenDestination.NavArgs>) {
      // When the view model has no current screen, getLocationScreen() supplies one, so the
      // composable always receives a non-null screen.
      GrantLocationPermissionScreen(activity.onboardingViewModel.currentScreen ?: getLocationScreen(), activity.onboardingViewModel)
   }

}
