package com.prilaren.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * Outlined style: the fill is the theme background, and color draws only the 1 dp border; when
 * disabled, the fill switches to textDisabled.
 */
@Composable
private fun BorderButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    color: Color = AppTheme.colors.primary,
    textColor: Color = AppTheme.colors.primary,
) {
    val enabled = item.enabled

    // Padding comes before clip and border, so the outline and the clipped shape sit inside the
    // horizontal inset, not at the full width.
    Button(
        onClick = { item.onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(horizontal = AppTheme.spaces.xxL)
            .clip(AppTheme.shapes.button)
            .border(
                width = 1.dp,
                color = color,
                shape = AppTheme.shapes.button
            ),
        enabled = enabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.background,
            disabledBackgroundColor = AppTheme.colors.textDisabled
        ),
    ) {
        // A non-null titleString is shown as is; titleId is looked up as a string resource only
        // when titleString is null.
        val text = item.titleString ?: stringResource(id = item.titleId)
        Text(
            text = text,
            color = textColor,
            style = AppTheme.typography.button,
        )
    }
}
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    item: ButtonItem = ButtonItem(),
    color: Color = AppTheme.colors.primary,
    textColor: Color = Color.White,
    shouldHaveElevation: Boolean = false,
    iconId: Int = R.drawable.ic_google_auth
) {

    Button(
        onClick = { item.onClick() },
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spaces.buttonHeight)
            .padding(horizontal = AppTheme.spaces.xxL),
        elevation = if (shouldHaveElevation) ButtonDefaults.elevation(
            defaultElevation = 10.dp
        ) else null,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            disabledBackgroundColor = AppTheme.colors.textDisabled
        ),
    ) {
        // A non-null item.iconId takes precedence over the iconId parameter, so the parameter only
        // sets the fallback icon.
        Image(
            painter = painterResource(item.iconId ?: iconId),
            contentDescription = null,
            // The Google auth icon is drawn without a gap before the title
            modifier = Modifier.padding(
                end = if (item.iconId != R.drawable.ic_google_auth) AppTheme.spaces.small else 0.dp
            ),
        )
        Text(
            text = item.titleString ?: stringResource(id = item.titleId),
            color = textColor,
            style = AppTheme.typography.button,
        )
    }
}

@Composable
private fun ButtonGroupPreview() {
    AppPreview {
        Column {
            GreenButton(item = ButtonItem(titleId = R.string.login_menu_facebook_login))
            Spacer(modifier = Modifier.height(AppTheme.spaces.small))
            // Shows the disabled state next to the enabled one, so both colour sets can be
            // compared.
            GreenButton(item = ButtonItem(titleId = R.string.login_menu_facebook_login, enabled = false))
            Spacer(modifier = Modifier.height(AppTheme.spaces.small))
            BorderButton(item = ButtonItem(titleId = R.string.login_menu_facebook_login))
            Spacer(modifier = Modifier.height(AppTheme.spaces.small))
            BorderButton(item = ButtonItem(titleId = R.string.login_menu_facebook_login))
            Spacer(modifier = Modifier.height(AppTheme.spaces.small))
        }
    }
}
