/*
 * Switches the window's soft input mode to adjust-resize when the observed flag is true.
 */
package com.prilaren.onboarding

import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun handleAdjustResize(
    adjustResize: State<MutableState<Boolean>?>,
    activity: OnboardingMainActivity
) {
    val value = adjustResize.value
    if (value != null && value.value) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Resetting to false makes each request apply only once.
        activity.onboardingViewModel.addChangeSoftInputModeToAdjustResize(false)
    }
}
