/*
 * Switches the window's soft input mode to adjust-pan when the observed flag is true, then clears
 * the flag.
 */
package com.prilaren.onboarding

import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun handleAdjustPan(
    adjustPan: State<MutableState<Boolean>?>,
    activity: OnboardingMainActivity
) {
    val value = adjustPan.value
    if (value != null && value.value) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Resetting keeps the mode change one-shot.
        activity.onboardingViewModel.addChangeSoftInputModeToAdjustPan(false)
    }
}
