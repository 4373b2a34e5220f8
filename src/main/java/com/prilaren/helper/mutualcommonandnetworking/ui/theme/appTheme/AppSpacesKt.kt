/*
 * Provides theme spacing, falling back to AppSpaces() when nothing is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalSpaces = staticCompositionLocalOf<AppSpaces> { AppSpaces() }
