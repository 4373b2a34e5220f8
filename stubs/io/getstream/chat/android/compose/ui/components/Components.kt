/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): small chat composables
 * (cancel icon, online and typing indicators, timestamps), a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.DateFormatType
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import java.text.DateFormat
import java.util.Date

@Composable
fun CancelIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.size(24.dp).background(ChatTheme.colors.overlay, CircleShape)) {
        Icon(Icons.Filled.Close, contentDescription = "Cancel", tint = Color.White)
    }
}

@Composable
fun OnlineIndicator(modifier: Modifier = Modifier) {
    Box(modifier.size(12.dp).background(Color.White, CircleShape)) {
        Box(Modifier.size(10.dp).background(ChatTheme.colors.infoAccent, CircleShape))
    }
}

/**
 * Shows a static ellipsis, while the SDK animates a row of dots.
 */
@Composable
fun TypingIndicator(modifier: Modifier = Modifier) {
    Text("…", modifier = modifier, color = ChatTheme.colors.textLowEmphasis, style = ChatTheme.typography.footnoteBold)
}

/** The date or time, in the device's short format. */
@Composable
fun Timestamp(
    date: Date? = null,
    modifier: Modifier = Modifier,
    formatType: DateFormatType = DateFormatType.DATE,
    time: Date? = null,
    dateFormatType: DateFormatType? = null,
) {
    // Uses java.text.DateFormat in the default locale, where the SDK formats through the theme's
    // date formatter.
    val shown = date ?: time ?: return
    val format = when (dateFormatType ?: formatType) {
        DateFormatType.TIME -> DateFormat.getTimeInstance(DateFormat.SHORT)
        else -> DateFormat.getDateInstance(DateFormat.SHORT)
    }
    Text(format.format(shown), modifier = modifier, style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis)
}
