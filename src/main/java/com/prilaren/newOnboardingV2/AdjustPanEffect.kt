/*
 * A coroutine effect that switches the activity window to adjust-pan soft input when asked, then
 * passes false to the view model's adjust-pan setter.
 */
package com.prilaren.newOnboardingV2

import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class AdjustPanEffect(
    private val adjustPan: State<MutableState<Boolean>?>,
    private val activity: NewOnboardingMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null outer State or a null inner MutableState counts as false, so the window mode is
        // left alone.
        if (adjustPan.value?.value == true) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            activity.onboardingViewModel.addChangeSoftInputModeToAdjustPan(false)
        }
    }
}
