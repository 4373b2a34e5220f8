package com.prilaren.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.speedDatingBlue

@Composable
fun Button(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    with(item) {
        // The native style takes precedence over buttonType and passes on only title and
        // customOnClick, so the item's other fields have no effect on this path.
        if (showNativeButtonStyle) {
            NativeTextButton(
                modifier = modifier,
                buttonText = title, onClick = customOnClick
            )
        } else when (buttonType) {
            ButtonTypes.DESELECT -> SecondaryColorButton(
                modifier = modifier,
                item = item
            )
            ButtonTypes.PRIMARY -> PrimaryColorButton(
                modifier = modifier,
                item = item
            )
            ButtonTypes.PRIMARY_BORDER -> PrimaryColorBorderButton(
                modifier = modifier,
                item = item
            )
            // LIGHT and DESELECT render the same secondary-coloured button, so a visual change
            // here affects both types.
            ButtonTypes.LIGHT -> SecondaryColorButton(
                modifier = modifier,
                item = item
            )
            ButtonTypes.SPEED_DATING -> SpeedDatingButton(
                modifier = modifier,
                item = item
            )
        }
    }
}

@ComponentPreviews
@Composable
private fun SecondaryColorButtonPreview() {
    AppPreview {
        SecondaryColorButton(item = ButtonItem(buttonType = ButtonTypes.DESELECT))
    }
}

@Composable
private fun GreyTextButtonPreview() {
    AppPreview {
        TextButton(
            item = ButtonItem(
                textColor = Color.Gray,
                title = "Maybe later",
                fillMaxWidth = true,
                buttonPadding = PaddingValues(),
            )
        )
    }
}

@Composable
private fun PrimaryTextButtonPreview() {
    AppPreview {
        TextButton(
            item = ButtonItem(
                textColor = AppTheme.colors.primary,
                title = "Reset filters",
                fillMaxWidth = true,
                buttonPadding = PaddingValues(),
            )
        )
    }
}

@Composable
private fun LightGreyTextButtonPreview() {
    AppPreview {
        TextButton(
            item = ButtonItem(
                textColor = AppTheme.colors.grey_60,
                title = "Cancel",
                fillMaxWidth = true,
                buttonPadding = PaddingValues(),
            )
        )
    }
}

@Composable
private fun ErrorButtonPreview() {
    AppPreview {
        TextButton(
            item = ButtonItem(
                textColor = AppTheme.colors.error,
                title = "Log out",
                fillMaxWidth = true,
                buttonPadding = PaddingValues(),
            )
        )
    }
}

/**
 * No colour override is passed, so the colours come from InnerButtonBasedOnType's defaults.
 */
@Composable
internal fun PrimaryColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item
    )
}

/**
 * Unlike the other variants, the default item is already PRIMARY_BORDER. The border is always the
 * theme primary colour, and the fill is left to InnerButtonBasedOnType's default.
 */
@Composable
internal fun PrimaryColorBorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(buttonType = ButtonTypes.PRIMARY_BORDER)
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        borderColor = AppTheme.colors.primary
    )
}

@Composable
internal fun SecondaryColorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        buttonColor = AppTheme.colors.secondary
    )
}

/**
 * This variant is private, so it can only be reached through Button with ButtonTypes.SPEED_DATING.
 * Its fill is a fixed colour rather than a theme colour.
 */
@Composable
private fun SpeedDatingButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem()
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        buttonColor = speedDatingBlue
    )
}
