/*
 * Exposes a static composition local whose default is a fresh AppShapes.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalShapes = staticCompositionLocalOf<AppShapes> { AppShapes() }
