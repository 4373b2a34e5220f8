/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the chat screen's header, a
 * plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.messages.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User

/**
 * typingUsers and onBackPressed are ignored here, since the default leading content is empty; the
 * SDK header shows who is typing and by default leads with a back button that calls onBackPressed.
 */
@Composable
fun MessageListHeader(
    channel: Channel,
    currentUser: User?,
    modifier: Modifier = Modifier,
    typingUsers: List<User> = emptyList(),
    connectionState: ConnectionState = ConnectionState.Connected,
    onBackPressed: () -> Unit = {},
    leadingContent: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable RowScope.() -> Unit = {
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(channel.name.ifEmpty { channel.getOtherUsers(currentUser).joinToString { it.name } }, style = ChatTheme.typography.title3Bold)
            Text(
                if (connectionState == ConnectionState.Connected) "${channel.memberCount} members" else "Waiting for network",
                style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis,
            )
        }
    },
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    Surface(modifier = modifier.fillMaxWidth(), color = ChatTheme.colors.barsBackground) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            leadingContent()
            centerContent()
            trailingContent()
        }
    }
}
