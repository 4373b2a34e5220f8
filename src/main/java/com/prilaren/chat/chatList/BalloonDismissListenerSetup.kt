/*
 * Registers a BalloonDismissLambda as the balloon window's dismiss listener, so each dismissal
 * runs its two setters: the SWLM event becomes NONE, then the archive event becomes OPEN.
 */
package com.prilaren.chat.chatList

import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent
import com.skydoves.balloon.compose.BalloonWindow

internal class BalloonDismissListenerSetup(
    private val balloonWindow: BalloonWindow,
    private val setSWLMEvent: (BalloonEvent) -> Unit,
    private val setArchiveEvent: (BalloonEvent) -> Unit
) {

    operator fun invoke() {
        balloonWindow.setOnBalloonDismissListener(
            BalloonDismissLambda(
                setSWLMEvent,
                setArchiveEvent
            )
        )
    }
}
