/*
 * Draws a coach-mark tip as a Column: a 12 dp square rotated 45 degrees and filled with the card
 * colour serves as the pointer, followed by the card itself, which holds a header row, the body
 * text and an optional action label. Both the close icon and the action label call the same
 * onDismissClicked, so the caller decides what closing means; nothing here hides the tip by
 * itself.
 */
package com.prilaren.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * A tip bubble: a small pointer above a coloured card with an icon, a title, the tip's text and a
 * close button. [pointerModifier] places the pointer; an [actionText] adds a tappable label that
 * closes the tip like the close button does.
 */
@Composable
fun CoachMark(
    modifier: Modifier = Modifier,
    pointerModifier: Modifier = Modifier,
    actionText: String? = null,
    color: Color,
    drawableId: Int? = null,
    titleString: String,
    bodyString: String,
    maxLines: Int = 2,
    onDismissClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // pointerModifier comes first in the chain, so the theme's start padding and the 12 dp
        // size are added on top of whatever the caller sets.
        Spacer(
            modifier = pointerModifier
                .padding(start = AppTheme.spaces.large)
                .size(12.dp)
                .rotate(45f)
                .background(color)
        )
        // Background uses the theme's medium shape before the inner padding, so the colour fills
        // the padding area too.
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .background(color, AppTheme.shapes.medium)
                .padding(AppTheme.spaces.medium)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no drawableId the row starts directly with the title.
                drawableId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = AppTheme.spaces.medium)
                            .size(20.dp)
                    )
                }
                // Weight 1 lets the title take the row's remaining width, keeping the close icon
                // at the end.
                Text(
                    text = titleString,
                    style = AppTheme.typography.subtitle3,
                    color = AppTheme.colors.white,
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_close_white),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onDismissClicked() }
                )
            }
            // Body text beyond maxLines, two by default, is cut with an ellipsis.
            Text(
                text = bodyString,
                style = AppTheme.typography.body4,
                color = AppTheme.colors.white,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = AppTheme.spaces.small)
            )
            // When actionText is null, no label is shown and the close icon is the only way to
            // dismiss.
            actionText?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.subtitle3,
                    color = AppTheme.colors.white,
                    modifier = Modifier
                        .padding(top = AppTheme.spaces.medium)
                        .clickable { onDismissClicked() }
                )
            }
        }
    }
}
