/*
 * Sets default Dp spacings and sizes by overriding Spaces; copy() on this data class can change
 * single values.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Several defaults coincide: small and s are 4.dp, medium and m 8.dp, large and l 16.dp,
 * extraLarge and twoXL 32.dp. The fields none and mediumXXSmall are not overrides, so they can
 * only be read through an AppSpaces reference.
 */
data class AppSpaces(
    override val small : Dp = 4.dp,
    override val medium : Dp = 8.dp,
    override val large : Dp = 16.dp,
    override val xL : Dp = 20.dp,
    override val xxL : Dp = 24.dp,
    override val commonComponentMargin : Dp = 22.dp,
    override val commonComponentIconSize : Dp = 20.dp,
    override val buttonHeight : Dp = 55.dp,
    override val newMatchSize : Dp = 70.dp,
    override val speedDatingHeight : Dp = 500.dp,
    override val xS : Dp = 2.dp,
    override val s : Dp = 4.dp,
    override val m : Dp = 8.dp,
    override val l : Dp = 16.dp,
    override val extraLarge : Dp = 32.dp,
    override val twoXL : Dp = 32.dp,
    override val threeXL : Dp = 40.dp,
    override val fourXL : Dp = 48.dp,
    override val avatarSize : Dp = 40.dp,
    override val base : Dp = 12.dp,
    override val individualChatMessageEnd : Dp = 60.dp,
    val none : Dp = 0.dp,
    val mediumXXSmall : Dp = 4.dp,
) : Spaces()
