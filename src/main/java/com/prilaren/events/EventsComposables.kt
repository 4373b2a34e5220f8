/*
 * Builds a themed card that shows an event's name, date and location, all read from DynamicConfig
 * by key each time it composes. Whether the caller passes a ticket callback decides the layout.
 * With a callback, the card also shows a "free" badge, a divider and a row of two buttons. Without
 * one, only the icon and the text lines appear.
 */
package com.prilaren.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.Card
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl

/**
 * The nullable openEventTicket is the one switch for every optional part of the card, so callers
 * pass null to show a read-only summary.
 */
@Composable
fun EventInfo(openEventTicket: (() -> Unit)?) {
    Card(
        modifier = Modifier.padding(horizontal = AppTheme.spaces.xL),
        backgroundColor = AppTheme.colors.grey50,
        shape = AppTheme.shapes.radiusMedium,
    ) {

        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The calendar icon has a null contentDescription, so accessibility services skip it
            // as decoration.
            Image(
                painterResource(R.drawable.ic_calendar),
                contentDescription = null)
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.s),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each text line reads its string from DynamicConfig by a fixed key, and
                    // changing a key here changes what is shown.
                    Text(
                        DynamicConfig.getString("qr_event_name"),
                        style = AppTheme.typography.h5)
                    // A weighted Spacer takes all width the name does not use, which pushes the
                    // badge to the row's right edge.
                    Spacer(Modifier.weight(1f))
                    // The "free" badge is only shown when a ticket can be opened
                    if (openEventTicket != null) {
                        // The badge text is uppercased after the localized resource is loaded, so
                        // it follows the device language.
                        Text(
                            text = stringResource(id = R.string.free).uppercase(),
                            modifier = Modifier
                                .clip(AppTheme.shapes.pillButton)
                                .background(AppTheme.colors.brandColorPrimary)
                                .padding(horizontal = 8.dp),
                            color = AppTheme.colors.cWhite,
                            style = AppTheme.typography.h6
                        )
                    }


                }
                Text(DynamicConfig.getString("qr_event_date"), style = AppTheme.typography.bodyS)
                Text(DynamicConfig.getString("qr_event_location"), style = AppTheme.typography.bodyS)
                // The same null check as the badge keeps the badge, divider and buttons showing or
                // hiding together.
                if (openEventTicket != null) {
                    HorizontalDivider()
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // LocalContext.current is a composable read, so it is captured here and
                        // cannot be read inside the onClick lambda.
                        val context = LocalContext.current
                        // Both buttons use weight 1f, so the row's width is split equally between
                        // them.
                        Button(
                            onClick = {
                                openUrl(context, DynamicConfig.getString("qr_event_info"), "qr_event_info_visited")
                            },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors().copy(
                                containerColor = AppTheme.colors.textDisabled
                            )
                        ) {
                            EventInfoLabel()
                        }
                        // openEventTicket is a read-only parameter, so inside the null check the
                        // compiler smart-casts it to non-null and it can be passed straight to
                        // onClick.
                        Button(
                            onClick = openEventTicket,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors().copy(
                                containerColor = AppTheme.colors.brandColorPrimary
                            )
                        ) {
                            TicketLabel()
                        }
                    }
                }
            }
        }
    }
}
