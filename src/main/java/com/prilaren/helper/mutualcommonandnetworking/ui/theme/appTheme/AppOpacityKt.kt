/*
 * Provides theme opacity values, falling back to AppOpacity() when nothing is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalOpacity = staticCompositionLocalOf<Opacity> { AppOpacity() }
