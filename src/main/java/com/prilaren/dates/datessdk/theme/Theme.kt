/*
 * Wraps Compose content in the shared Theme with the dates color set. Dark or light colors follow
 * the darkTheme flag, which defaults to the system setting, while spacing, shapes and typography
 * come from shared values.
 */
package com.prilaren.dates.datessdk.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.Theme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.datesDarkColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.datesLightColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.shapes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.spaces
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.typography

@Composable
fun DatesTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    //CREATING COLORS
    var colors = datesLightColors()

    // Light colors are built first and replaced only when darkTheme is true.
    if(darkTheme) colors = datesDarkColors()

    Theme(spaces, shapes, typography, colors, content = content)
}
