/*
 * Draws the channel list header: one large archive button that calls back into the fragment to
 * open the archive.
 */
package com.prilaren.chat.chatList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview

internal class ChannelListHeaderContent(
    private val fragment: ChatListFragment
) {
    @Composable
    operator fun RowScope.invoke() {
        AppPreview {
            // The new marker is read from the fragment's presenter whenever this row is composed.
            ActionButtonLarge(
                isNew = fragment.presenter.isArchiveListButtonNew(),
                onClick = { fragment.openArchive() },
                iconId = R.drawable.ic_archive_icon
            )
        }
    }
}
