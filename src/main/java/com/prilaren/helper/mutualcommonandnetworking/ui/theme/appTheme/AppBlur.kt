/*
 * Gives the default blur radii (heavy 20 dp, base 12 dp, light 8 dp), and copy(blurBase = 10.dp)
 * keeps the other two values.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppBlur(
    override val blurHeavy: Dp = 20.dp,
    override val blurBase: Dp = 12.dp,
    override val blurLight: Dp = 8.dp,
) : Blur()
