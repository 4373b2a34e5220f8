/*
 * Wraps composable content in the shared Theme, passing the imported spaces, shapes and typography
 * together with a color set from mutualLightColors; darkTheme defaults to the system dark-mode
 * setting and selects the branch that builds the colors.
 */
package com.prilaren.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.mutualLightColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.shapes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.spaces
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.typography
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.Theme

@Composable
fun MobileAndroidAppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        mutualLightColors()
    } else {
        mutualLightColors()
    }

    Theme(spaces, shapes, typography, colors, content = content)
}
