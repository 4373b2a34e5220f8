/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the channel list's header, a
 * plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.channels.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User

/**
 * currentUser is ignored and the leading and trailing slots are empty by default, while the SDK's
 * header shows the user's avatar at the start and an action button at the end.
 */
@Composable
fun ChannelListHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    currentUser: User? = null,
    connectionState: ConnectionState = ConnectionState.Connected,
    elevation: Dp = 4.dp,
    leadingContent: @Composable RowScope.() -> Unit = {},
    centerContent: @Composable RowScope.() -> Unit = {
        Text(
            if (connectionState == ConnectionState.Connected) title else "Waiting for network",
            modifier = Modifier.weight(1f), style = ChatTheme.typography.title3Bold,
        )
    },
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    Surface(modifier = modifier.fillMaxWidth(), elevation = elevation, color = ChatTheme.colors.barsBackground) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            leadingContent()
            centerContent()
            trailingContent()
        }
    }
}
