/*
 * Immutable bundle of an icon id, title and subtitle, and two optional buttons.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.composables.ButtonItem

data class BasicLayoutItem(
    val iconId: Int,
    val titleAndSubtitleItem: TitleSubtitleItem,
    val button1Item: ButtonItem?,
    val button2Item: ButtonItem?
)
