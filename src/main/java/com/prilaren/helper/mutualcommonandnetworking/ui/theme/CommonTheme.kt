/*
 * Wraps content in Theme with the shared spaces, typography and shapes. It chooses the colour set
 * from the stored is_ark flag, which it reads through the SharedPreferences that Pref gets
 * injected.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.Theme

@Composable
fun CommonTheme(
    pref: Pref = Pref(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Preferences are not read in previews
    val isArk = if (LocalInspectionMode.current) false else pref.pref.getBoolean("is_ark", false)

    // Picks arkLightColors when is_ark is true, else mutualLightColors; in previews isArk is
    // false, so mutualLightColors is used.
    val colors = when (darkTheme) {
        true -> {
            if (isArk) arkLightColors() else mutualLightColors()
        }
        else -> {
            if (isArk) arkLightColors() else mutualLightColors()
        }
    }


    val spacing = spaces
    val theme = typography
    val shape = shapes

    Theme(
        spaces = spacing,
        shapes = shape,
        typography = theme,
        colors = colors,
        content = content
    )
}
