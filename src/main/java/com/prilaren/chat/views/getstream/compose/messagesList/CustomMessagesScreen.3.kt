/*
 * Builds the rows of a long-press message menu in Compose. Two private actions each pass an icon,
 * a label and a click handler to one shared row composable: one opens a community standards page,
 * and the other copies a message's text. The row draws a tinted icon beside chat-theme text and
 * runs the handler when it is tapped.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.copyTextToClipBoard
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.chatReactionNotSelected
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.showSuccessToast
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message

@Composable
private fun ChatCommunityStandards() {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The label has every period removed from the localized string before display.
    LongPressDialogRowItem(
        R.drawable.stream_ui_ic_warning,
        stringResource(R.string.welcome3_agree_to_standard_2).replace(".", ""),
    ) {
        openUrl(context, "https://community.example/standards", "")
    }
}

// Copy the message
@Composable
private fun CopyMessage(message: Message) {
    val context = LocalContext.current
    LongPressDialogRowItem(
        R.drawable.stream_compose_ic_copy,
        stringResource(R.string.message_actions_copy)
    ) {
        // Only message.text goes to the clipboard; the success toast is shown after the copy call
        // returns.
        copyTextToClipBoard(context, message.text)
        showSuccessToast(context)
    }
}

/**
 * The base design of Row item for long press tooltip
 */
@Composable
private fun LongPressDialogRowItem(iconId: Int, text: String, onClick: () -> Unit) {
    // clickable comes after padding, so taps in the 12dp start and 8dp top inset don't trigger
    // onClick.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 8.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null contentDescription leaves the icon decorative for accessibility, since the Text
        // carries the label, and the tint gives every drawable the same color.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier,
            colorFilter = ColorFilter.tint(chatReactionNotSelected)
        )
        Text(
            text = text,
            style = ChatTheme.typography.body
        )
    }
}
