/*
 * A coroutine effect that calls the activity's onNewUserFlowFinish when the nested flag reads
 * true.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class NewUserFinishEffect(
    private val onNewUserFinish: State<MutableState<Boolean>?>,
    private val activity: NewOnboardingMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // No false is written back here, so each run of this effect that sees true calls
        // onNewUserFlowFinish again.
        if (onNewUserFinish.value?.value == true) {
            activity.onNewUserFlowFinish()
        }

    }
}
