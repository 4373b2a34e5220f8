/*
 * Renders the selectable-list destination full size, passing the activity's onboarding and
 * selectable-list view models to SelectableListScreen. The onboarding view model also serves as
 * the data collection helper.
 */
package com.prilaren.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prilaren.dataobjects.advancedFiltering.getFirstNameScreen
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.newOnboardingV2.list.SelectableListScreen
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class SelectableListContent(private val activity: OnboardingMainActivity)      : @Composable (AnimatedDestinationScope<SelectableListScreenDestination.NavArgs>) -> Unit

{
   @Composable
   override operator fun invoke(scope: AnimatedDestinationScope<SelectableListScreenDestination.NavArgs>) {
      // Falls back to getFirstNameScreen() when no current screen has been set.
      val screen = activity.onboardingViewModel.currentScreen ?: getFirstNameScreen()
      SelectableListScreen(
         Modifier.fillMaxSize(),
         screen,
         activity.onboardingViewModel,
         vm = activity.selectableListViewModel,
         helper = activity.onboardingViewModel
      )
   }

}
