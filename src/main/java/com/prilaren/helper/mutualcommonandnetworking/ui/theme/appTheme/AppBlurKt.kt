/*
 * Provides theme blur values, falling back to AppBlur() when nothing is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalBlur = staticCompositionLocalOf<Blur> { AppBlur() }
