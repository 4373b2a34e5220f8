/*
 * Enum listing two text style options, bold and underline.
 */
package com.prilaren

enum class TextStyles {
    BOLD, UNDERLINE;
}
