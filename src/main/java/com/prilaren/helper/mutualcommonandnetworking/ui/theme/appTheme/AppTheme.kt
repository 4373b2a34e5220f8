/*
 * Getters read their composition locals, yielding whatever the nearest enclosing provider supplied
 * to the calling composable.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.Composable

/**
 * Provides access to the current theme values.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalColors.current

    val spaces: AppSpaces
        @Composable
        get() = LocalSpaces.current

    val typography: AppTypography
        @Composable
        get() = LocalTypography.current

    val shapes: AppShapes
        @Composable
        get() = LocalShapes.current
}
