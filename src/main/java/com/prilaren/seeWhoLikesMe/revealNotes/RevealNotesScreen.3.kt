/*
 * Draws the header row for a list of notes: a title, a bordered pill holding the count and, behind
 * an A/B flag, a free-reveal label pushed to the far right. The gold flag gives the pill the
 * accent color instead of the primary one and, like premium, hides the free-reveal area. When a
 * free reveal is available, the label shows alone; otherwise it is dimmed and stacked above the
 * caller's timer text.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prilaren.R
import com.prilaren.helper.abTests.AbTestViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * abTestViewModel defaults to viewModel(), so the flag comes from the view model of the current
 * owner. isPremium defaults to false, so callers that leave it out still get the free-reveal area.
 */
@Composable
private fun NoteListHeader(
    titleId: Int,
    timerString: String,
    count: Int,
    hasFreeNoteReveal: Boolean,
    isGoldNote: Boolean,
    isPremium: Boolean = false,
    abTestViewModel: AbTestViewModel = viewModel()
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = AppTheme.spaces.s)
    ) {
        Text(
            text = stringResource(titleId),
            style = AppTheme.typography.h5,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(end = AppTheme.spaces.xS)
        )
        val pillButtonBorder = AppTheme.shapes.pillButton
        // One color drives both the pill border and the count digits, so the two always match. For
        // example, a gold note gets an accent border and accent digits.
        val color = if (isGoldNote) AppTheme.colors.accent else AppTheme.colors.primary
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .border(BorderStroke(1.dp, color), pillButtonBorder)
                .background(AppTheme.colors.background, pillButtonBorder)
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            // The count is shown as-is, with no formatting or cap, so larger numbers make the pill
            // wider.
            Text(
                text = "$count",
                color = color,
                style = AppTheme.typography.h5,
            )
        }
        // All three conditions must hold. For example, a gold note with the flag on shows nothing
        // here.
        if (abTestViewModel.freeNoteRevealedEnabled && !isGoldNote && !isPremium) {
            // The weighted spacer takes up the row's leftover width, which pushes the following
            // text to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            if (hasFreeNoteReveal) {
                Text(
                    text = stringResource(R.string.notes_free_reveal),
                    style = AppTheme.typography.h6,
                    color = AppTheme.colors.textSecondary,
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                ) {
                    Text(
                        text = stringResource(R.string.notes_free_reveal),
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textTertiary,
                    )

                    // The timer string is shown verbatim. End alignment keeps it flush with the
                    // label above, inside a Column that also aligns to the end.
                    Text(
                        text = timerString,
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textTertiary,
                        textAlign = TextAlign.End,
                    )
                }

            }
        }
    }
}
