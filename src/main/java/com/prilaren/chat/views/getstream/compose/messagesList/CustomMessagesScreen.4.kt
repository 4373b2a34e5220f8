/*
 * Renders an overlay for a bounced message: when a message is given, a full-screen dimmed layer
 * dismisses on tap, and a centered card shows the community standards above a copy of the message.
 * The caller holds the visibility state, since the overlay disappears only once null is passed in.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.composables.Card
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.transparent_grey_272525
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.models.Message

// Shows a bounced message in a dialog over a dimmed background.
@Composable
fun BouncedMessageDialog(
    message: Message?,
    dismissBouncedMessage: () -> Unit
) {
    // A null message renders nothing, so the overlay stays visible only while the caller holds a
    // message.
    if (message != null) {
        // The layer fills the whole screen so that a tap anywhere outside the card reaches the
        // dismiss callback.
        Box(
            Modifier
                .fillMaxSize()
                .background(color = transparent_grey_272525)
                .clickable { dismissBouncedMessage() },
            contentAlignment = Alignment.Center,
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spaces.xL)
                    // Consumes clicks so they don't reach the dismissing background
                    .clickable {  },
                backgroundColor = AppTheme.colors.background,
            ) {
                // The standards come first and the message copy below them, both start-aligned.
                Column(
                    modifier = Modifier.padding(top = 10.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ChatCommunityStandards()

                    // The null check above smart-casts the message to non-null here.
                    CopyMessage(message = message)
                }
            }
        }
    }
}
