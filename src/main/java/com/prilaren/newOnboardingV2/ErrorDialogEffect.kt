/*
 * A coroutine effect that turns a pending Error into a support modal, queues it on the view model,
 * then hands null to addError.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import kotlinx.coroutines.CoroutineScope

class ErrorDialogEffect(
    private val error: Error?,
    private val activity: NewOnboardingMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (error != null) {

            val messageId = error.messageId
            val errorCode = error.errorCode
            val errorMessage = error.errorMessage

            // The modal gets an empty lambda as its second argument, with the id, code and message
            // read from the error above.
            activity.onboardingViewModel.addDialog(
                activity.getSupportModal(messageId,
                    { }, errorCode = errorCode, errorMessage = errorMessage
                )
            )
            // error is a constructor value, so this call does not change what this effect instance
            // holds.
            activity.onboardingViewModel.addError(null)

        }
    }
}
