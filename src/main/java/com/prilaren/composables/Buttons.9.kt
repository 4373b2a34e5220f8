package com.prilaren.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun NewIndicator(modifier: Modifier = Modifier) {
    // A 12dp square is clipped to a circle before filling, so the primary color shows as a round
    // dot.
    Row(
        modifier = modifier
            .width(12.dp)
            .height(12.dp)
            .clip(AppTheme.shapes.circle)
            .background(AppTheme.colors.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
    }
}


// ---------------------------- Upgrade Button

@ThemePreviews
@Composable
private fun UpgradeButtonPreview() {
    AppPreview {
    }
}

/**
 * Clickable button showing the "upgrade" label on the primary color.
 */
@Composable
fun UpgradeButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = {},
    shape: Shape = AppTheme.shapes.pillButton,
    shouldBeUpperCase: Boolean = true,
    padding: Dp = 10.dp,
) {
    // Clip comes first so the click ripple and background both follow the shape. A null onClick
    // still leaves the button clickable: it shows feedback but does nothing.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable { onClick?.invoke() }
            .background(AppTheme.colors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = if (shouldBeUpperCase) {
                // String.uppercase() ignores the device locale, so the label is upper-cased the
                // same everywhere.
                stringResource(R.string.actions_upgrade).uppercase()
            } else {
                stringResource(R.string.actions_upgrade)
            },
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = AppTheme.spaces.large,
                    top = padding,
                    end = AppTheme.spaces.large,
                    bottom = padding
                ),
            color = Color.White,
            style = AppTheme.typography.overLine1
        )
    }
}
