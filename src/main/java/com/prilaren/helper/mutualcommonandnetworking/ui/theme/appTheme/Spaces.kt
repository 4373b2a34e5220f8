/*
 * Declares the Dp dimensions a theme must supply, mixing general spacing names with
 * component-specific names. It holds no values, so each concrete subclass overrides every slot,
 * and a new slot has to be added to all of them before they compile again.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp

abstract class Spaces {
    abstract val xS: Dp
    abstract val s: Dp
    abstract val small: Dp
    abstract val m: Dp
    abstract val medium: Dp
    abstract val l: Dp
    abstract val large: Dp
    abstract val extraLarge: Dp
    abstract val xL: Dp
    abstract val twoXL: Dp
    abstract val threeXL: Dp
    abstract val fourXL: Dp
    abstract val xxL: Dp
    abstract val avatarSize: Dp
    abstract val buttonHeight: Dp
    abstract val speedDatingHeight: Dp
    abstract val base: Dp
    abstract val newMatchSize: Dp
    abstract val individualChatMessageEnd: Dp
    abstract val commonComponentMargin: Dp
    abstract val commonComponentIconSize: Dp
}
