/*
 * Declares the Shape slots a theme must fill, holding no values itself, so every concrete subclass
 * has to override all of them. Adding a slot here stops each existing subclass from compiling
 * until it supplies that shape. Callers only reach these shapes through a subclass instance, since
 * this class cannot be created directly.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.graphics.Shape

abstract class Shapes {
    abstract val radiusSmall: Shape
    abstract val radiusMedium: Shape
    abstract val radiusPremium: Shape
    abstract val small: Shape
    abstract val topRoundedCornersCard: Shape
    abstract val bottomRoundedCornersCard: Shape
    abstract val radiusRound: Shape
    abstract val medium: Shape
    abstract val large: Shape
    abstract val radiusLarge: Shape
    abstract val radiusLargeBottom: Shape
    abstract val card: Shape
    abstract val button: Shape
    abstract val pillButton: Shape
    abstract val squarePillButton: Shape
    abstract val circle: Shape
    abstract val square: Shape
    abstract val radiusMediumTop: Shape
    abstract val radiusMediumBottom: Shape
    abstract val radiusSmallTop: Shape
    abstract val radiusSmallBottom: Shape
    abstract val radiusLargeTop: Shape
    abstract val radiusRoundTop: Shape
    abstract val radiusRoundBottom: Shape
}
