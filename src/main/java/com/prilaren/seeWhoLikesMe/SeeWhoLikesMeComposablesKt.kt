/*
 * Draws a filter action button with an optional count badge pinned to its bottom-right corner,
 * plus a light-mode preview. The badge is drawn over the button and shifts by spacing according to
 * premium status.
 */
package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.ActionButtonLarge
import com.prilaren.composables.AppPreview
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun AdmirerFiltersButton(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    count: Int,
    onClick: () -> Unit
) {
    // Because later children draw over earlier ones, the badge covers the button. BottomEnd
    // alignment places it at the bottom-right of this fixed 45dp box, while the caller's modifier
    // goes only to the button.
    Box(
        modifier = Modifier.width(45.dp),
        contentAlignment = Alignment.BottomEnd
    ) {

        ActionButtonLarge(
            modifier = modifier,
            onClick = { onClick() },
            iconId = R.drawable.ic_filters_30_by_30
        )

        // Badge with the count, drawn over the bottom end of the button
        if (count > 0) {
            // Zero or negative counts show no badge. Padding comes before clip and background, so
            // the circle is inset: for premium it sits a medium space in from the right edge,
            // otherwise a large space, and 6dp up from the bottom.
            Row(
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = if (isPremium) AppTheme.spaces.medium else AppTheme.spaces.large,
                        bottom = 6.dp
                    )
                    .clip(AppTheme.shapes.circle)
                    .background(AppTheme.colors.primary),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Small start and end padding widen the circle into a pill, so multi-digit counts
                // such as 12 still fit.
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.spaces.small,
                        top = 0.dp,
                        end = AppTheme.spaces.small,
                        bottom = 0.dp
                    ),
                    text = count.toString(),
                    style = AppTheme.typography.body7,
                    color = Color.White
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    name = "Light Mode"
)
@Composable
fun AdmirerFiltersButtonPreview() = AppPreview {
    // With count 2 and isPremium true, the preview shows the badge "2" at its medium inset.
    AdmirerFiltersButton(
        count = 2,
        isPremium = true,
        onClick = {}
    )
}
