/*
 * Composable labels meant to be placed inside a Row: event-info text, and a QR-code icon followed
 * by ticket text.
 */
package com.prilaren.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun RowScope.EventInfoLabel() {
    Text(text = stringResource(R.string.events_view_event_info))
}

@Composable
fun RowScope.TicketLabel() {
    Image(
            painter = painterResource(id = R.drawable.ic_qr_code),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.spaces.s)
    )
    Text(text = stringResource(R.string.events_view_ticket))
}
