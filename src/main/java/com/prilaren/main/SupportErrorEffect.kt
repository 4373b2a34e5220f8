/*
 * Queues a support dialog with an empty dismiss callback, built from a non-null error, then calls
 * addError(null); a null error changes nothing.
 */
package com.prilaren.main

import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import kotlinx.coroutines.CoroutineScope

class SupportErrorEffect(private val error: Error?, private val activity: NewMainActivity): AsyncEffect {
    override suspend fun invoke(scope: CoroutineScope) {
        if (error != null) {
            activity.boostPurchasingViewModel.addDialog(activity.getSupportModal(error.messageId, {}, error.errorCode, error.errorMessage))
            @Suppress("UNCHECKED_CAST")
            (activity.boostPurchasingViewModel.errorItemImpl as androidx.compose.runtime.MutableState<Error?>).value = null
        }
    }
}
