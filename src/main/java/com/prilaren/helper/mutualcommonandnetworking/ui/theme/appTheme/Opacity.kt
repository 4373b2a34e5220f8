/*
 * Sets the four opacity levels that AppOpacity and any other theme must supply.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp

abstract class Opacity {
    abstract val full: Dp
    abstract val scrim: Dp
    abstract val fade: Dp
    abstract val light: Dp
}
