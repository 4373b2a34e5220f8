/*
 * Shows a pending error as a support modal, then clears it.
 */
package com.prilaren.onboarding

import com.prilaren.helper.mutualcommonandnetworking.utils.Error

internal fun handleError(
    error: Error?,
    activity: OnboardingMainActivity
) {
    if (error != null) {
        val messageId = error.messageId
        val errorCode = error.errorCode
        val errorMessage = error.errorMessage
        activity.onboardingViewModel.addDialog(
            activity.getSupportModal(messageId, NoOpCallback, errorCode, errorMessage)
        )
        // Clearing to null stops a later call from queuing the same dialog again.
        activity.onboardingViewModel.addError(null)
    }
}
