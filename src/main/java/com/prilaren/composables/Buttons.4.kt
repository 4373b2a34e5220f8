package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

// Secondary, accent and grey button variants; each one forwards its colours to the shared
// InnerButtonBasedOnType button.
@Composable
internal fun SecondaryColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.SECONDARY_BORDER)
) {
    // Border variants pass one colour as both background and text default, and their default item
    // carries the matching border type; a caller-supplied item replaces that type, so it must set
    // the border type itself.
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = AppTheme.colors.secondary,
        defaultTextColor = AppTheme.colors.secondary,
    )
}

@Composable
internal fun AccentColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    // No text colour is passed, so text takes InnerButtonBasedOnType's default; AccentColor2Button
    // does the same.
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = AppTheme.colors.accent,
    )
}

@Composable
internal fun AccentColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.ACCENT_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = AppTheme.colors.accent,
        defaultTextColor = AppTheme.colors.accent,
    )
}

@Composable
internal fun AccentColor2Button(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = AppTheme.colors.accent2,
    )
}

@Composable
internal fun AccentColor2BorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.ACCENT_2_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = AppTheme.colors.accent2,
        defaultTextColor = AppTheme.colors.accent2,
    )
}

@Composable
internal fun GreyTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    // With a transparent background, only the secondary text colour is tinted.
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        defaultBgColor = Color.Transparent,
        defaultTextColor = AppTheme.colors.textSecondary,
    )
}
