package com.prilaren.seeWhoLikesMe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// Draws a tappable row with a mass-downswipe icon while mass delete is selected;
// tapping it deletes the admirer of a FullAdmirerItem.
@Composable
fun MassDelete(
    modifier: Modifier = Modifier,
    massDeleteSelected: Boolean,
    item: SWLMListState,
    onDelete: (admirer: PotentialMatch) -> Unit
) {
    // When mass delete is not selected nothing is emitted, so the row takes up no space.
    if (massDeleteSelected) {
        Row(
            modifier = modifier.clickable(onClick = {
                (item as? FullAdmirerItem)?.admirer?.let {
                    // Only a FullAdmirerItem with a non-null admirer reaches onDelete; for any
                    // other list state the tap does nothing.
                    onDelete(it)
                }
            }).padding(
                start = 0.dp,
                top = AppTheme.spaces.small,
                end = AppTheme.spaces.small,
                bottom = 0.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mass_downswipe),
                contentDescription = "",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp),
            )
        }
    }
}

/**
 * Both parameters have defaults so the preview can render without arguments; the default onToggle
 * ignores the value it gets.
 */
@Composable
@Preview
fun MassModeToggle(
    isActive: Boolean = false,
    onToggle: (isActive: Boolean) -> Unit = {
        it
    }
) {
    val colors = AppTheme.colors
    var buttonBackgroundColor = colors.background
    val iconBackgroundColor = colors.backgroundInvert

    if (isActive) {
        buttonBackgroundColor = colors.linkRegular
    }
    // The 20.dp corner radius is half the 40.dp height, so the border and background form a pill
    // with round ends. Clickable comes after the inner padding, so only the area inside that
    // padding reacts to taps.
    Box(
        Modifier
            .padding(
                start = AppTheme.spaces.none,
                top = AppTheme.spaces.medium,
                end = AppTheme.spaces.none,
                bottom = AppTheme.spaces.medium,
            )
            .height(40.dp)
            .border(1.dp, Color.Black, shape = RoundedCornerShape(20.dp))
            .background(
                buttonBackgroundColor,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(AppTheme.spaces.mediumXXSmall)
            .clickable {
                // The toggle keeps no state of its own. It reports the negated value, and the look
                // changes only once the caller passes that back as isActive.
                onToggle(!isActive)
            }
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                Modifier.background(
                    iconBackgroundColor, shape = RoundedCornerShape(50.dp)
                ).padding(vertical = 2.dp, horizontal = 1.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_mass_downswipe),
                    contentDescription = "",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                )
            }
            // While inactive only the icon shows, so the button shrinks to fit the icon.
            if (isActive) {
                Text(
                    text = "Done missing",
                    style = AppTheme.typography.footnoteStrong.copy(color = Color.White)
                )
            }
        }
    }
}
