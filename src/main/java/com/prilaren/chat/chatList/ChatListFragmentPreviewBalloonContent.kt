/*
 * Wraps the coachmark content in a balloon built from the shared builder block, so that content
 * becomes the tooltip's anchor.
 */
package com.prilaren.chat.chatList

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import kotlin.jvm.internal.Ref

@Composable
internal fun ChatListFragmentPreviewBalloonContent(
    archiveEvent: Ref.ObjectRef<BalloonEvent>,
    tutorialPref: SharedPreferences,
    setArchiveEvent: Ref.ObjectRef<(BalloonEvent) -> Unit>,
) {
    // balloonContent is drawn inside the bubble, and content is the anchor it points at. The
    // builder block is a stateless object, so the remembered builder always gets the same
    // settings.
    Balloon(
        builder = rememberBalloonBuilder(block = ChatListFragmentPreviewBalloonBuilder),
        balloonContent = `ComposableSingletons$ChatListFragmentKt`.`lambda-5`,
        content = { ChatListFragmentCoachmarkContent(archiveEvent, tutorialPref, setArchiveEvent) },
    )
}
