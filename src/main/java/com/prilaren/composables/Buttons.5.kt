package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.errorColor

/**
 * The text buttons all use a transparent background and differ only in content colour.
 */
@Composable
private fun WhiteTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        background = Color.Transparent,
        content = Color.White,
    )
}

@Composable
internal fun LightGreyTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        background = Color.Transparent,
        content = AppTheme.colors.textDisabled,
    )
}

@Composable
internal fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        background = Color.Transparent,
        content = AppTheme.colors.primary,
    )
}

/**
 * The default item carries the Google label and the GOOGLE type, so a caller passing its own item
 * must set both.
 */
@Composable
internal fun GoogleButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(
        text = R.string.link_account_google,
        type = ButtonTypes.GOOGLE,
    ),
) {
    ImageButton(
        modifier = modifier,
        item = item,
        background = Color.White,
        content = AppTheme.colors.textPrimary,
        filled = true,
    )
}

@Composable
internal fun ErrorButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
) {
    // No content colour is passed, so the text colour comes from InnerButtonBasedOnType's default
    // rather than the theme.
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        background = errorColor,
    )
}

/**
 * The default type is SECONDARY_BORDER rather than ButtonItem's own default.
 */
@Composable
private fun WhiteButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(
        type = ButtonTypes.SECONDARY_BORDER,
    ),
) {
    InnerButtonBasedOnType(
        modifier = modifier,
        item = item,
        background = Color.White,
        content = AppTheme.colors.textPrimary,
    )
}
