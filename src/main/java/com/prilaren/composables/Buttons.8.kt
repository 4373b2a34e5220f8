package com.prilaren.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.NewOrientation
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Preview
@Composable
private fun ActionButtonLargePreviewShowingNewIndicator() {
    AppPreview {
        // Uses START because END is the default placement.
        ActionButtonLarge(isNew = true, orientation = NewOrientation.START)
    }
}

/**
 * A large tappable action button with an optional "new" indicator.
 *
 * @param modifier [Modifier] for styling and layout.
 * @param onClick Action when button is clicked.
 * @param iconId Drawable resource id of the icon to display.
 * @param isNew Whether to show the "new" indicator on the button.
 * @param shouldHaveTint Whether the icon should be tinted.
 * @param tintColor Color used to tint the icon (only if [shouldHaveTint] is true).
 * @param imageSize Size of the icon.
 * @param width Button width.
 * @param orientation Where to place the "new" indicator (`START` or `END`).
 * @param height Button height.
 */
@Composable
fun ActionButtonLarge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconId: Int = R.drawable.ic_more_options,
    isNew: Boolean = false,
    shouldHaveTint: Boolean = true,
    tintColor: Color = AppTheme.colors.iconTint,
    imageSize: Dp = 25.dp,
    width: Dp = 45.dp,
    orientation: NewOrientation = NewOrientation.END,
    height: Dp = 45.dp
) {
    // The Box takes the Row's size, so the indicator aligns to the button's own corners. The
    // caller's modifier goes on the Row, not the Box.
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = modifier
                .width(width)
                .height(height)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without tint, the drawable keeps its own colors and tintColor is ignored.
            if (shouldHaveTint) {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier.size(imageSize),
                    colorFilter = ColorFilter.tint(tintColor)
                )
            } else {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier.size(imageSize)
                )
            }
        }
        // The indicator is declared after the Row, so it draws on top of the icon.
        if (isNew) {
            // END sits at the top-end corner with 6.dp top and the theme's small space at the end.
            // START uses the same 10.dp on top and start.
            if (orientation == NewOrientation.END)
                NewIndicator(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 6.dp, end = AppTheme.spaces.small)
                )
            else {
                val offset = 10.dp
                NewIndicator(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = offset, top = offset)
                )
            }
        }

    }
}

@Preview
@Composable
private fun NewIndicatorPreview() {
    AppPreview { NewIndicator() }
}
