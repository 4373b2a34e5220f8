/*
 * Provides theme icon sizes, falling back to AppIconSize() when nothing is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalIconSize = staticCompositionLocalOf<IconSize> { AppIconSize() }
