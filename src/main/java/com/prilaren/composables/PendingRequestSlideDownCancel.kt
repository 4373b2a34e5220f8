/*
 * Callback that sets the shared xVisible state to false and declineVisible to true, so any
 * composable reading either state recomposes.
 */
package com.prilaren.composables

import androidx.compose.runtime.MutableState

internal class PendingRequestSlideDownCancel(
    private val xVisible: MutableState<Boolean>,
    private val declineVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        xVisible.value = false
        declineVisible.value = true
    }

}
