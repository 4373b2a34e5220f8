/*
 * Sets the three blur radii every theme must supply, and AppBlur implements all of them.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.unit.Dp

abstract class Blur {
    abstract val blurHeavy: Dp
    abstract val blurBase: Dp
    abstract val blurLight: Dp
}
