/*
 * Lists the fixed set of button styles that a ButtonItem can carry in its buttonType field.
 */
package com.prilaren.composables

enum class ButtonTypes {
    PRIMARY, PRIMARY_BORDER, SECONDARY, SECONDARY_BORDER, ACCENT, ACCENT_BORDER, GREY_TEXT, LIGHT_GREY_TEXT, WHITE_TEXT,
    ACCENT_2, ACCENT_2_BORDER, NO_BUTTON, GOOGLE, PRIMARY_TEXT, ERROR, SPEED_DATING, WHITE
}
