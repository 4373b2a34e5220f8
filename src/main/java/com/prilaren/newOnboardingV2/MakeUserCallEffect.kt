/*
 * A coroutine effect that, when the nested flag reads true, asks the activity's presenter to make
 * the user call and then passes false to addMakeUserCall.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class MakeUserCallEffect(
    private val makeUserCall: State<MutableState<Boolean>?>,
    private val activity: NewOnboardingMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null outer or inner state is treated as false.
        if (makeUserCall.value?.value == true) {
            activity.presenter.makeUserCall()
            activity.onboardingViewModel.addMakeUserCall(false)
        }
    }

}
