/*
 * Holds the app's color palette as Compose snapshot state, so any composable that reads a color
 * recomposes when that color changes. Each palette entry is backed by mutableStateOf and has a
 * private setter, so outside code can change colors only by handing a whole palette to
 * updateColorsFrom, which overwrites this instance in place. copy instead builds a separate
 * instance with some entries replaced and leaves this one as it was. The role getters read the
 * state fields, or fixed constants, each time they are accessed. LocalColors passes an instance
 * down the composition and falls back to mutualLightColors() when none is provided.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.arkPrimary
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.arkPrimaryDark
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.errorColor
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.grey_b0b0b0
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.mutualLightColors

/**
 * The constructor values only seed the state holders below. Nothing reads them after construction,
 * so later changes go through the properties.
 */
class AppColors(
    primary: Color,
    primaryDark: Color,
    primaryLight: Color,
    secondary: Color,
    secondaryDark: Color,
    secondaryLight: Color,
    accent: Color,
    accentDark: Color,
    accentLight: Color,
    accent2: Color,
    accent2Dark: Color,
    accent2Light: Color,
    accent3: Color,
    iconHighlight: Color,
    iconTint: Color,
    grey1: Color,
    grey2: Color,
    grey50: Color,
    grey900: Color,
    grey600: Color,
    grey400: Color,
    grey200: Color,
    grey100: Color,
    background: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    textContrast: Color,
    textDisabled: Color,
    transparentPrimary: Color,
    isLight: Boolean
) {
    /**
     * Reading one of these delegated properties during composition subscribes the reader to that
     * one field. Writing a new value then invalidates only those readers.
     */
    var primary by mutableStateOf(primary)
        private set
    var primaryDark by mutableStateOf(primaryDark)
        private set
    var primaryLight by mutableStateOf(primaryLight)
        private set
    var secondary by mutableStateOf(secondary)
        private set
    var secondaryDark by mutableStateOf(secondaryDark)
        private set
    var secondaryLight by mutableStateOf(secondaryLight)
        private set
    var accent by mutableStateOf(accent)
        private set
    var accentDark by mutableStateOf(accentDark)
        private set
    var accentLight by mutableStateOf(accentLight)
        private set
    var accent2 by mutableStateOf(accent2)
        private set
    var accent2Dark by mutableStateOf(accent2Dark)
        private set
    var accent2Light by mutableStateOf(accent2Light)
        private set
    var accent3 by mutableStateOf(accent3)
        private set
    var iconHighlight by mutableStateOf(iconHighlight)
        private set
    var iconTint: Color by mutableStateOf(iconTint)
        private set
    var grey1 by mutableStateOf(grey1)
        private set
    var grey2 by mutableStateOf(grey2)
        private set
    var grey50 by mutableStateOf(grey50)
        private set
    var grey900 by mutableStateOf(grey900)
        private set
    var grey600 by mutableStateOf(grey600)
        private set
    var grey400 by mutableStateOf(grey400)
        private set
    var grey200 by mutableStateOf(grey200)
        private set
    var grey100 by mutableStateOf(grey100)
        private set
    var background by mutableStateOf(background)
        private set
    var textPrimary by mutableStateOf(textPrimary)
        private set
    var textSecondary by mutableStateOf(textSecondary)
        private set
    var textTertiary by mutableStateOf(textTertiary)
        private set
    var textContrast by mutableStateOf(textContrast)
        private set
    var textDisabled by mutableStateOf(textDisabled)
        private set
    var transparentPrimary by mutableStateOf(transparentPrimary)
        private set

    /**
     * isLight is a flag, not a color, but it is stored and updated the same way. Code that
     * branches on light or dark therefore stays in step with the palette it was copied from.
     */
    var isLight by mutableStateOf(isLight)
        private set

    /**
     * Roles that screens name but that follow from the palette above (or are fixed), so they
     * change with it and need no field of their own.
     */
    val brandColorPrimary: Color get() = primary
    val backgroundPrimary: Color get() = background
    val backgroundTransparent: Color get() = Color.Transparent
    /**
     * error, boostColor, boostDarkColor and grey300 read top-level constants rather than palette
     * fields. Because of that, copy and updateColorsFrom never change them.
     */
    val error: Color get() = errorColor
    val supporting: Color get() = secondary
    val bannerColor: Color get() = accent
    val chatBubble: Color get() = grey100
    val boostColor: Color get() = arkPrimary
    val boostDarkColor: Color get() = arkPrimaryDark
    val grey300: Color get() = grey_b0b0b0
    /**
     * Color.copy(alpha = 0.6f) replaces the alpha instead of multiplying it. An opaque grey600
     * becomes 60% opaque, and a grey600 already at alpha 0.3 also ends up at 0.6.
     */
    val grey_60: Color get() = grey600.copy(alpha = 0.6f)
    val cWhite: Color get() = Color.White
    val white: Color get() = Color.White
    val cBlack: Color get() = Color.Black
    /**
     * These aliases read the live state fields, so they follow any update to grey200, grey400,
     * grey600 and grey900.
     */
    val cGrey200: Color get() = grey200
    val cGrey400: Color get() = grey400
    val cGrey600: Color get() = grey600
    val cGrey900: Color get() = grey900

    /**
     * Each default is read when copy is called, so omitted arguments take the current values of
     * this instance. The result gets its own state holders, and later changes to either instance
     * do not reach the other.
     */
    fun copy(
        primary: Color = this.primary,
        primaryDark: Color = this.primaryDark,
        primaryLight: Color = this.primaryLight,
        secondary: Color = this.secondary,
        secondaryDark: Color = this.secondaryDark,
        secondaryLight: Color = this.secondaryLight,
        accent: Color = this.accent,
        accentDark: Color = this.accentDark,
        accentLight: Color = this.accentLight,
        accent2: Color = this.accent2,
        accent2Dark: Color = this.accent2Dark,
        accent2Light: Color = this.accent2Light,
        accent3: Color = this.accent3,
        iconHighlight: Color = this.iconHighlight,
        iconTint: Color = this.iconTint,
        grey1: Color = this.grey1,
        grey2: Color = this.grey2,
        grey50: Color = this.grey50,
        grey900: Color = this.grey900,
        grey600: Color = this.grey600,
        grey400: Color = this.grey400,
        grey200: Color = this.grey200,
        grey100: Color = this.grey100,
        background: Color = this.background,
        textPrimary: Color = this.textPrimary,
        textSecondary: Color = this.textSecondary,
        textTertiary: Color = this.textTertiary,
        textContrast: Color = this.textContrast,
        textDisabled: Color = this.textDisabled,
        transparentPrimary: Color = this.transparentPrimary,
        isLight: Boolean = this.isLight
    ): AppColors {
        // The arguments are positional and nearly all have type Color. Their order must match the
        // constructor exactly, because two swapped colors would still compile.
        return AppColors(
            primary,
            primaryDark,
            primaryLight,
            secondary,
            secondaryDark,
            secondaryLight,
            accent,
            accentDark,
            accentLight,
            accent2,
            accent2Dark,
            accent2Light,
            accent3,
            iconHighlight,
            iconTint,
            grey1,
            grey2,
            grey50,
            grey900,
            grey600,
            grey400,
            grey200,
            grey100,
            background,
            textPrimary,
            textSecondary,
            textTertiary,
            textContrast,
            textDisabled,
            transparentPrimary,
            isLight
        )
    }

    /**
     * The update mutates the existing instance instead of replacing it. The object provided
     * through LocalColors stays the same, and only composables that read a changed field
     * recompose. A state write with an equal value does not invalidate readers, so unchanged
     * colors cost nothing. For example, if only primary differs, only the readers of primary
     * update.
     */
    fun updateColorsFrom(other: AppColors) {
        primary = other.primary
        primaryDark = other.primaryDark
        primaryLight = other.primaryLight
        secondary = other.secondary
        secondaryDark = other.secondaryDark
        secondaryLight = other.secondaryLight
        accent = other.accent
        accentDark = other.accentDark
        accentLight = other.accentLight
        accent2 = other.accent2
        accent2Dark = other.accent2Dark
        accent2Light = other.accent2Light
        accent3 = other.accent3
        iconHighlight = other.iconHighlight
        iconTint = other.iconTint
        grey1 = other.grey1
        grey2 = other.grey2
        grey50 = other.grey50
        grey900 = other.grey900
        grey600 = other.grey600
        grey400 = other.grey400
        grey200 = other.grey200
        grey100 = other.grey100
        background = other.background
        textPrimary = other.textPrimary
        textSecondary = other.textSecondary
        textTertiary = other.textTertiary
        textContrast = other.textContrast
        textDisabled = other.textDisabled
        transparentPrimary = other.transparentPrimary
        isLight = other.isLight
    }
}

/**
 * staticCompositionLocalOf does not track reads. Providing a different instance recomposes the
 * whole provided subtree, which is why palette changes go through updateColorsFrom on one
 * instance. The lambda is used only where no value has been provided.
 */
val LocalColors = staticCompositionLocalOf { mutualLightColors() }
