/*
 * Sets the five icon sizes a theme must supply, and a subclass has to override every one, as
 * AppIconSize does.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp

abstract class IconSize {
    abstract val iconXL: Dp
    abstract val iconL: Dp
    abstract val iconM: Dp
    abstract val iconBase: Dp
    abstract val iconSmall: Dp
}
