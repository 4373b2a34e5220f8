/*
 * Provides theme text styles, falling back to AppTypography() when nothing is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTypography = staticCompositionLocalOf<AppTypography> { AppTypography() }
