package com.prilaren.chat.archive

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared no-content lambda, reused on every pass.
 */
object ComposableSingletonsArchiveFragmentKt {
    // Empty content slot passed to ChannelListHeader.
    internal val emptyHeaderContent: @Composable RowScope.() -> Unit = {
    }
}
