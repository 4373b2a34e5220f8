/*
 * Declares the TextStyle slots a theme must fill, covering headings, subtitles, body text, lists,
 * buttons and overlines. It holds no styles itself, so a concrete subclass overrides every slot.
 * Callers take a style from that instance and can adjust it for a single use with TextStyle.copy
 * or merge, which leaves the theme unchanged.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme

import androidx.compose.ui.text.TextStyle

/**
 * Each added slot needs a name distinct from existing families such as h1 to h7 and body2 to
 * body7, because a duplicate property name will not compile.
 */
abstract class Typography {
    abstract val overLine1: TextStyle
    abstract val overLine2: TextStyle
    abstract val altTitle: TextStyle
    abstract val heading9: TextStyle
    abstract val heading8: TextStyle
    abstract val heading7: TextStyle
    abstract val heading6: TextStyle
    abstract val h1: TextStyle
    abstract val heading4_1: TextStyle
    abstract val h2: TextStyle
    abstract val subtitle3: TextStyle
    abstract val subtitle4: TextStyle
    abstract val subtitle5: TextStyle
    abstract val h3: TextStyle
    abstract val h4: TextStyle
    abstract val h5: TextStyle
    abstract val bulletList: TextStyle
    abstract val numberedList: TextStyle
    abstract val button: TextStyle
    abstract val buttonL: TextStyle
    abstract val buttonS: TextStyle
    abstract val h6: TextStyle
    abstract val bodyL: TextStyle
    abstract val heading1_2: TextStyle
    abstract val heading3: TextStyle
    abstract val bodyM: TextStyle
    abstract val heading4: TextStyle
    abstract val h7: TextStyle
    abstract val subtitle1: TextStyle
    abstract val subtitle2: TextStyle
    abstract val bodyBase: TextStyle
    abstract val body2: TextStyle
    abstract val body3: TextStyle
    abstract val bodyS: TextStyle
    abstract val body4: TextStyle
    abstract val body5: TextStyle
    abstract val body6: TextStyle
    abstract val body7: TextStyle
}
