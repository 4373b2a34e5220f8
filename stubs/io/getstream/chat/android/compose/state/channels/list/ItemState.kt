/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): channel list items, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.state.channels.list

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

sealed class ItemState {
    data class ChannelItemState(
        val channel: Channel,
        val isMuted: Boolean = false,
        val typingUsers: List<User> = emptyList(),
    ) : ItemState()
}
