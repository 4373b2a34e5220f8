/*
 * Routes the continue button's click: on the push notification screen it runs the view model's
 * continue handler, and on any other screen its forward handler. A handler that is null is
 * skipped.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen

class ContinueButtonHandler(private val titleObj: State<MutableState<Int>?>, private val activity: NewOnboardingMainActivity) : Function0<Unit> {
  override fun invoke() {
    if (titleObj.value?.value == pushNotificationScreen.headerTitleId) activity.onboardingViewModel.continueButtonCompletionHandler?.invoke()
    else {
      activity.onboardingViewModel.forwardButtonCompletionHandler?.invoke()
    }
  }
}
