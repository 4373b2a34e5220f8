/*
 * Renders a small label-and-icon row for a sent message, choosing one of three text and drawable
 * pairs from two booleans the caller supplies. Nothing is stored here; the row is rebuilt from its
 * inputs on each recomposition, and the only action it can trigger is the caller's openPaywall
 * callback.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// The read-receipt icon and label shown beside a message, which varies with the
// premium state and whether the message has been read. Non-premium users get a
// clickable hint that opens the paywall.
@Composable
private fun CustomMessageReadIcon(
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    openPaywall: () -> Unit,
    isMessageRead: Boolean
) {
    // The premium check comes first, so isMessageRead has no effect for non-premium users: both
    // read states render the same hint.
    if (isPremium) {
        // The caller's modifier is used unchanged, so a premium row has no click handling.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Read state only swaps the string and the drawable; padding, color, style and the
            // 13dp icon size are the same in both branches.
            if (isMessageRead) {
                Text(
                    text = stringResource(id = R.string.chat_seen),
                    modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                // A null contentDescription marks the icon as decorative, so the text beside it
                // carries the meaning for accessibility.
                Image(
                    painter = painterResource(R.drawable.read_receipt_read),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
            } else {
                Text(
                    text = stringResource(id = R.string.chat_delivered),
                    modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                    color = AppTheme.colors.textDisabled,
                    style = AppTheme.typography.subtitle5
                )
                // This is the same delivered drawable that the non-premium branch reuses.
                Image(
                    painter = painterResource(R.drawable.read_receipt_delivered),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                )
            }
        }
    } else {
        // The click is chained after the caller's modifier, so any padding the caller set lies
        // outside the tap area, while the text and the icon are both inside it.
        Row(
            modifier = modifier.clickable(onClick = openPaywall),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.chat_see_when_read),
                modifier = Modifier.padding(start = 0.dp, end = 2.dp, top = 0.dp, bottom = 0.dp),
                color = AppTheme.colors.textDisabled,
                style = AppTheme.typography.subtitle5
            )
            // The delivered icon appears whatever the real read state is, so this branch never
            // reveals the actual status.
            Image(
                painter = painterResource(R.drawable.read_receipt_delivered),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
            )
        }
    }
}
