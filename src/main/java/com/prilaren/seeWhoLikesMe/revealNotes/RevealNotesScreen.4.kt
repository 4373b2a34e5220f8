/*
 * Renders a note tip card: an icon, a title and a description chosen from whether the note is gold
 * and whether the user is premium, with a link row only for gold notes. A separate full-width row
 * carries a close button that only reports taps through onClose. The card keeps no state of its
 * own.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.Card
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// Tip card with a title, a description, an optional divider and link for paid notes,
// and a close button.
@Composable
private fun NoteTip(
    isGoldNote: Boolean,
    isPremium: Boolean,
    onClose: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(top = AppTheme.spaces.s)
            .fillMaxWidth(),
        backgroundColor = AppTheme.colors.grey100
    ) {
        // With TopStart alignment, both Rows start at the same top-left origin, so the
        // close-button row overlaps the content row instead of sitting below it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(AppTheme.spaces.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title depends only on isGoldNote; isPremium has no effect on it.
                val title = if (isGoldNote) R.string.paid_notes_section_title else R.string.standard_notes_section_title
                // isGoldNote takes precedence over isPremium. For example, gold=true with
                // premium=false gives the paid description, and gold=false with premium=true gives
                // the premium standard description.
                val description = if (isGoldNote) R.string.paid_notes_tip_description else if (isPremium) R.string.standard_notes_tip_description_premium else R.string.standard_notes_tip_description_free

                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = if (isGoldNote) R.drawable.ic_note_gold else R.drawable.ic_note_standard),
                    contentDescription = null
                )

                Column(
                    modifier = Modifier.padding(start = AppTheme.spaces.base),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = title),
                        style = AppTheme.typography.h5,
                        color = AppTheme.colors.cGrey900
                    )
                    Text(
                        text = stringResource(id = description),
                        style = AppTheme.typography.bodyBase,
                        color = AppTheme.colors.textTertiary
                    )

                    // The context is read here in composable scope because the clickable lambda
                    // runs outside composition and cannot read CompositionLocals. It is captured
                    // for noteTipClick.
                    val context = LocalContext.current
                    // Standard notes end after the description; only gold notes get the divider
                    // and the tappable link text.
                    if (isGoldNote) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(
                                    vertical = AppTheme.spaces.base
                                )
                        )
                        Text(
                            modifier = Modifier.clickable { noteTipClick(context) },
                            text = stringResource(R.string.paid_notes_tip_button),
                            style = AppTheme.typography.h5,
                            color = AppTheme.colors.primary
                        )
                    }

                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer fills whatever width remains, pushing the button to the end
                // edge; this relies on fillMaxWidth on the row.
                Spacer(modifier = Modifier.weight(1f))
                // Tapping close only calls onClose, so the caller must remove the card itself.
                ActionButtonLarge(
                    backgroundColor = AppTheme.colors.grey200,
                    onClick = onClose,
                    iconSize = 15.dp,
                    icon = R.drawable.ic_close
                )
            }
        }
    }
}
