package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every spacing has a default, so AppSpaces() works as is and copy() can override single values
 * per screen.
 */
data class AppSpaces(
    val small : Dp = 4.dp,
    val medium : Dp = 8.dp,
    val large : Dp = 16.dp,
    val xL : Dp = 20.dp,
    val xxL : Dp = 24.dp,
    val commonComponentMargin : Dp = 22.dp,
    val commonComponentIconSize : Dp = 20.dp,
    val buttonHeight : Dp = 55.dp,
    val newMatchSize : Dp = 70.dp,
    val speedDatingHeight : Dp = 500.dp,
)
