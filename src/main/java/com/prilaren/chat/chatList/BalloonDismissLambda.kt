/*
 * Parameterless callback that resets the SWLM balloon event to NONE, then sets the archive balloon
 * event to OPEN.
 */
package com.prilaren.chat.chatList

import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent

internal class BalloonDismissLambda(
    private val setSWLMEvent: (BalloonEvent) -> Unit,
    private val setArchiveEvent: (BalloonEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        setSWLMEvent(BalloonEvent.NONE)
        setArchiveEvent(BalloonEvent.OPEN)
    }
}
