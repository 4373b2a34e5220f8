/*
 * Wraps composable content in the app's Theme, handing it one colour palette plus shared spacing,
 * shape, opacity, blur, icon-size and typography values.
 */
package theme.appTheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.Theme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.lightColors
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.spaces
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.shapes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.opacity
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.blur
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.iconSize
import theme.mutualTypography

/**
 * Call this once near the root of the UI; darkTheme defaults to the system setting read during
 * composition.
 */
@Composable
fun MobileAndroidAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both branches use the light palette.
    val colors =
        if (darkTheme) lightColors() else lightColors()

    // Each local just names a top-level value, and nothing here alters it before it reaches Theme.
    val appSpaces = spaces
    val appTypography = mutualTypography
    val appShapes = shapes
    val appOpacity = opacity
    val appBlur = blur
    val appIconSize = iconSize

    // All arguments are passed by name, so their order here doesn't matter.
    Theme(
        spaces = appSpaces,
        shape = appShapes,
        opacity = appOpacity,
        blur = appBlur,
        iconSize = appIconSize,
        mutualTypography = appTypography,
        colorPalette = colors,
        content = content
    )
}
