/*
 * Gives the default opacity levels (full 100, scrim 65, fade 40, light 15), and each one can be
 * overridden by name or through copy().
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppOpacity(
    override val full: Dp = 100.dp,
    override val scrim: Dp = 65.dp,
    override val fade: Dp = 40.dp,
    override val light: Dp = 15.dp,
) : Opacity()
