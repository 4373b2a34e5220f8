/*
 * Names the theme colour roles as plain constants with no values attached.
 */
package com.prilaren.dataobjects

enum class ThemeColors{
    PRIMARY,
    SECONDARY,
    ACCENT,
    ACCENT_2,
    ERROR,
    SPEED_DATING,
    TEXT_PRIMARY,
    WHITE,
    TEXT_SECONDARY,
    TEXT_DISABLED,
    TRANSPARENT,
    BRAND_PRIMARY,
    BOOST
}
