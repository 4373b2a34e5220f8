package com.prilaren.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prilaren.R
import com.prilaren.composables.ButtonTypes.*
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun ButtonBasedOnType(
    item: ButtonItem,
    modifier: Modifier = Modifier
) {
    // Types not listed fall to else and draw nothing, taking no space, unlike NO_BUTTON.
    when(item.buttonType) {
        PRIMARY -> PrimaryColorButton(modifier, item)
        PRIMARY_BORDER -> PrimaryColorBorderButton(modifier, item)
        SECONDARY -> SecondaryColorButton(modifier, item)
        SECONDARY_BORDER -> SecondaryColorBorderButton(modifier, item)
        ACCENT -> AccentColorButton(modifier, item)
        ACCENT_BORDER -> AccentColorBorderButton(modifier, item)
        ACCENT_2 -> AccentColor2Button(modifier, item)
        ACCENT_2_BORDER -> AccentColor2BorderButton(modifier, item)
        GREY_TEXT -> GreyTextButton(modifier, item)
        WHITE_TEXT -> WhiteTextButton(modifier, item)
        PRIMARY_TEXT -> PrimaryTextButton(modifier, item)
        LIGHT_GREY_TEXT -> LightGreyTextButton(modifier, item)
        // The Google icon always replaces any iconId the caller supplied.
        GOOGLE -> GoogleButton(modifier, item.copy(iconId = R.drawable.ic_google_auth))
        NO_BUTTON -> EmptyButton(modifier)
        ERROR -> ErrorButton(modifier, item)
        SPEED_DATING -> SpeedDatingButton(modifier, item)
        WHITE -> WhiteButton(modifier, item)
        else -> {}
    }
}

/**
 * Keeps a button's height so layouts stay aligned when no button is shown.
 */
@Composable
fun EmptyButton(
    modifier: Modifier
) {
    // Empty row that only takes up the height of a button
    Row(
        modifier = modifier.height(AppTheme.spaces.buttonHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

    }
}

@Composable
private fun InnerButtonBasedOnType(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    backgroundColor: Color = AppTheme.colors.primary,
    textColor: Color = Color.White,
    shouldHaveElevation: Boolean = false
) {
    // An icon takes precedence: a BORDER type with iconId set renders as ImageButton, not
    // BorderButton.
    if (item.iconId != null) {
        ImageButton(modifier, item, backgroundColor, textColor, shouldHaveElevation)
    } else if (item.buttonType.name.contains("BORDER")) {
        BorderButton(modifier, item, backgroundColor, textColor)
    } else {
        BaseButton(modifier, item, backgroundColor, textColor)
    }
}
