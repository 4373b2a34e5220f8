/*
 * Callback that passes its captured request to dismissRequest when invoked. A null request makes
 * the call a no-op.
 */
package com.prilaren.composables

import com.prilaren.dataobjects.MatchRequestedEvent

internal class PendingRequestSlideDownDismiss(
    private val request: MatchRequestedEvent?,
    private val dismissRequest: (MatchRequestedEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        request?.let { dismissRequest(it) }
    }

}
