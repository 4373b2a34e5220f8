/*
 * Models a blank list entry whose only value of its own is a height, 24 dp by default.
 */
package com.prilaren.dataobjects

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class EmptyItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val height: Dp = 24.dp
) : ComposeCommonComponentListItem()
