/*
 * Picks the dark or light palette, keeps one remembered colors object updated from it, and
 * provides theme values to content via composition locals.
 */
@file:JvmName("AppThemeKt")

package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * Defaults read AppTheme, so nested themes inherit omitted values.
 */
@Composable
fun Theme(
    spaces: AppSpaces = AppTheme.spaces,
    shapes: AppShapes = AppTheme.shapes,
    typography: AppTypography = AppTheme.typography,
    colors: AppColors = AppTheme.colors,
    darkColors: AppColors? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    // Remember is keyed on darkTheme and the colors, so the palette is picked again when they
    // change.
    val colorPalette = remember(darkTheme, colors, darkColors) { if (darkColors != null && darkTheme) darkColors else colors }

    // Unkeyed, so this object survives recompositions; only its first palette seeds it.
    val rememberColors = remember {
        colorPalette.copy()
    }

    // Runs every recomposition, passing the current palette into the retained object.
    rememberColors.updateColorsFrom(colorPalette)


    CompositionLocalProvider(
        LocalColors provides rememberColors,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalSpaces provides spaces,
        content = content
    )

}
