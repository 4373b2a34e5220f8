/*
 * Suspend effect block that registers the captured destination scope's navigator with the
 * activity's onboarding view model.
 */
package com.prilaren.onboarding

import com.ramcosta.composedestinations.scope.AnimatedDestinationScope
import kotlinx.coroutines.CoroutineScope

class SetNavControllerEffect (private val activity: OnboardingMainActivity,
                              private val scope: AnimatedDestinationScope<Unit>
)      : suspend (CoroutineScope) -> Unit

{
   override suspend fun invoke(scope: CoroutineScope) {
      // Here this.scope is the constructor property, not the CoroutineScope parameter of the same
      // name.
      activity.onboardingViewModel.destinationsNavController = this.scope.destinationsNavigator
   }

}
