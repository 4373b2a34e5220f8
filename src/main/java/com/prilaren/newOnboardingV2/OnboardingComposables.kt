/*
 * Draws a screen header as a full-width column padded 36 dp from the top: a required or optional
 * label, then the screen's title when it has one. Both texts come from string resources and take
 * their colours and type styles from the app theme.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@Composable
fun TitleAndRequiredStatus(
    modifier: Modifier = Modifier,
    screen: ProfileScreen
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 36.dp)
    ) {
        // Both labels share the subtitle4 style, so required screens differ from optional ones
        // only by text and by colour, primary versus disabled.
        if (screen.required) {
            Text(
                text = stringResource(R.string.general_required),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.subtitle4
            )
        } else {
            Text(
                text = stringResource(R.string.general_optional),
                color = AppTheme.colors.textDisabled,
                style = AppTheme.typography.subtitle4
            )
        }
        // Read into a local val so the null check below can narrow its type; when it is null the
        // column holds only the label.
        val titleId = screen.titleId
        if (titleId != null) {
            Text(
                text = stringResource(titleId),
                modifier = Modifier.padding(top = 10.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle1
            )
        }
    }
}
