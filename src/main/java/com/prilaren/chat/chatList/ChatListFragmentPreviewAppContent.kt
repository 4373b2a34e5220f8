/*
 * Shows the archive coachmark balloon inside the app's preview wrapper, passing the event holders
 * and tutorial preferences straight through.
 */
package com.prilaren.chat.chatList

import android.content.SharedPreferences
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.ui.BalloonEvent
import kotlin.jvm.internal.Ref

/**
 * The holders are mutable, so the callee reads the current event and setter rather than copies
 * fixed at call time.
 */
@Composable
internal fun RowScope.ChatListFragmentPreviewAppContent(
    archiveEvent: Ref.ObjectRef<BalloonEvent>,
    tutorialPref: SharedPreferences,
    setArchiveEvent: Ref.ObjectRef<(BalloonEvent) -> Unit>,
) {
    AppPreview {
        ChatListFragmentPreviewBalloonContent(archiveEvent, tutorialPref, setArchiveEvent)
    }
}
