/*
 * Gives default icon sizes from 60 dp down to 16 dp, and a named argument changes a single size,
 * for example AppIconSize(iconBase = 24.dp).
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppIconSize(
    override val iconXL: Dp = 60.dp,
    override val iconL: Dp = 40.dp,
    override val iconM: Dp = 30.dp,
    override val iconBase: Dp = 20.dp,
    override val iconSmall: Dp = 16.dp,
) : IconSize()
